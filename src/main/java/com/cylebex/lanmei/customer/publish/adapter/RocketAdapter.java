/*
 * Shows each Rocket as avatar, name and caption, and opens the servicer's homepage by coach_uid on
 * tap. HotListRocketAdapter overrides only getCaption, which gets the position so ranked lists can
 * number rows. TopProfessionalAdapter reuses UserHolder with the same layout.
 */
package com.cylebex.lanmei.customer.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.Rocket;
import com.cylebex.lanmei.nav.Navigator;

import java.util.List;

/**
 * Horizontal strip of servicers on the rocket list; a tap opens the servicer's homepage.
 */
public class RocketAdapter extends BaseAdapter<Rocket> {

    public RocketAdapter(Context context, List<Rocket> data) {
        super(context, data);
    }

    /**
     * The line under the name.
     */
    protected String getCaption(Rocket rocket, int position) {
        // The default caption is login_str; the position is ignored here.
        return rocket.login_str;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder(mLayoutInflater.inflate(R.layout.publish_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tapped Rocket is captured on each bind, so a recycled row opens the servicer it
        // currently shows.
        final Rocket rocket = mData.get(position);
        ((UserHolder) holder).bind(rocket.face_url, rocket.nickname, getCaption(rocket, position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToServiceSpaceFragment(rocket.coach_uid);
            }
        });
    }

    /**
     * Avatar, name and one line of text.
     */
    static class UserHolder extends RecyclerView.ViewHolder {

        /**
         * Views are found once when the holder is created and reused on every bind.
         */
        private final SimpleDraweeView mAvatar;
        private final TextView mName;
        private final TextView mCaption;

        UserHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.sdv_avatar);
            mName = itemView.findViewById(R.id.tv_name);
            mCaption = itemView.findViewById(R.id.tv_caption);
        }

        void bind(String face, String name, String caption) {
            Phoenix.with(mAvatar).load(face);
            mName.setText(name);
            mCaption.setText(caption);
        }
    }
}
