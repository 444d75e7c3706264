/*
 * Inflates and binds servicer-pool rows. Each bind sets the avatar, the name, an age-and-city line
 * and the checkbox from the item. It then installs one click handler on both the row and the
 * checkbox, reporting the item, its bound position and action 0 to the listener; the listener owns
 * the tick state.
 */
package com.cylebex.lanmei.vip.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.vip.model.ServicerPoolInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;

/**
 * Row of the servicer pool (vdb_servicer_item): avatar, name, age and city, and a tick. A tap
 * reports the row to the listener with action 0.
 */
public class ServicerPoolViewHolderProvider extends ViewHolderProvider<ServicerPoolInfo, ServicerPoolViewHolderProvider.ServicerPoolViewHolder> {

    public ServicerPoolViewHolderProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public ServicerPoolViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        return new ServicerPoolViewHolder(inflater.inflate(R.layout.vdb_servicer_item, parent, false), listener);
    }

    public static class ServicerPoolViewHolder extends BaseViewHolder<ServicerPoolInfo> {

        private final OnItemClickListener3<ServicerPoolInfo> mListener;
        private final SimpleDraweeView sdvAvatar;
        private final TextView tvNickname;
        private final TextView tvInfo;
        private final CheckBox cbCheck;

        ServicerPoolViewHolder(View itemView, OnItemClickListener3<ServicerPoolInfo> listener) {
            super(itemView);
            mListener = listener;
            sdvAvatar = findViewById(R.id.sdv_avatar);
            tvNickname = findViewById(R.id.tv_nickname);
            tvInfo = findViewById(R.id.tv_info);
            cbCheck = findViewById(R.id.cb_check);
        }

        @Override
        public void bind(final ServicerPoolInfo item, final int position) {
            // Without a face url the image is cleared, so a recycled row never keeps a previous
            // servicer's avatar.
            if (!TextUtils.isEmpty(item.face_url)) {
                Phoenix.with(sdvAvatar).load(item.face_url);
            } else {
                sdvAvatar.setImageURI((String) null);
            }
            tvNickname.setText(item.nickname);
            // Age and city join with " | ". Age "25" and a city give the formatted age, a bar and
            // the city; only a city gives just the city; neither gives an empty line.
            String info = TextUtils.isEmpty(item.age) ? "" : mContext.getString(R.string.lmz_age, item.age);
            if (!TextUtils.isEmpty(item.city_name)) {
                info = info.isEmpty() ? item.city_name : info + " | " + item.city_name;
            }
            tvInfo.setText(info);
            // Set from the item on every bind. A tap on the box toggles it visually before the
            // listener flips item.check and the fragment rebinds the row.
            cbCheck.setChecked(item.check);
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, and then clicks are ignored.
                    if (mListener != null) {
                        mListener.onClick(v, item, position, 0);
                    }
                }
            };
            itemView.setOnClickListener(click);
            cbCheck.setOnClickListener(click);
        }
    }
}
