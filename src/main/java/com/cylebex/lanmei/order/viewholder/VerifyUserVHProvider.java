/*
 * Builds one checkbox per servicer of a VerifyUsers model and keeps, per holder, the list of users
 * currently ticked. A new model resets the list to every user. Rebinding the same model keeps the
 * user's ticks. Each change posts a copy of the ticked list on RxBus event 55 for the page to
 * read.
 */
package com.cylebex.lanmei.order.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderDetailUser;
import com.cylebex.lanmei.order.model.VerifyUsers;

import java.util.ArrayList;

/**
 * The servicers of an entrusted order, all chosen at first; while it can be paid (show_pay),
 * ticking one on or off posts the chosen ones (RxBus 55).
 */
public class VerifyUserVHProvider extends ViewHolderProvider<VerifyUsers, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        return new BaseViewHolder<VerifyUsers>(inflater, R.layout.vdb_verify_item_users, parent) {

            // mUsers and mChosen live in the holder, so the ticks survive rebinds only while the
            // holder keeps showing the same VerifyUsers object.
            private VerifyUsers mUsers;
            private final ArrayList<OrderDetailUser> mChosen = new ArrayList<>();

            @Override
            public void bind(VerifyUsers users, int position) {
                // Compared by identity: rebinding the same instance keeps earlier ticks, while a
                // different instance, even with equal content, starts again with everyone chosen.
                if (users != mUsers) {
                    mUsers = users;
                    mChosen.clear();
                    if (users.user_list != null) {
                        mChosen.addAll(users.user_list);
                    }
                }
                LinearLayout box = findViewById(R.id.ll_verify_users);
                // The checkboxes are rebuilt on every bind, so the old ones must go first or rows
                // would pile up.
                box.removeAllViews();
                // A null user list leaves the box empty and chosen list empty.
                if (users.user_list == null) {
                    return;
                }
                for (final OrderDetailUser user : users.user_list) {
                    CheckBox check = new CheckBox(mContext);
                    check.setText(user.nickname);
                    // contains relies on OrderDetailUser equality, so the tick state follows the
                    // user objects kept in mChosen.
                    check.setChecked(mChosen.contains(user));
                    // When show_pay is 0 the boxes are shown but cannot be changed, so no event 55
                    // is posted.
                    check.setEnabled(users.show_pay != 0);
                    // The listener is attached after setChecked, so restoring the saved state does
                    // not post an event.
                    check.setOnCheckedChangeListener((view, checked) -> {
                        if (checked) {
                            mChosen.add(user);
                        } else {
                            mChosen.remove(user);
                        }
                        // A fresh copy is posted so receivers never see later changes to mChosen.
                        RxBus.get().post(55, new ArrayList<>(mChosen));
                    });
                    box.addView(check);
                }
            }
        };
    }
}
