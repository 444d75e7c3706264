/*
 * Shows one servicer skill page. The arguments choose the request (url, postData), whether the
 * order button appears (is_self) and whom it orders (coach_uid, from). onViewCreated wires the
 * button, then either redraws from the mInfo it already holds or loads it behind a progress
 * dialog. The reply is stored in mInfo, which feeds both showInfo and the action bar title in
 * rebindActionBar. Because mInfo outlives the view, a rebuilt view is filled without a second
 * request.
 */
package com.cylebex.lanmei.servicer.servicespace.professional;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.model.ServicerSkillInfo;
import com.cylebex.lanmei.utils.UploadPhotoUtil;
import com.cylebex.lanmei.video.VideoPlayActivity;

/**
 * A servicer's skill ("url" with "postData"): video, price, description and photos; visitors can
 * order the servicer ("coach_uid").
 */
public class ProfessionalSkillFragment extends BasePageFragment {

    /**
     * Factory holder; newInstance only attaches the given arguments, which onViewCreated later
     * reads through requireArguments.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ProfessionalSkillFragment newInstance(Bundle args) {
            ProfessionalSkillFragment fragment = new ProfessionalSkillFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Null until the first reply arrives; after that it is reused whenever the view is created
     * again.
     */
    private ServicerSkillInfo mInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_service_skill;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            // The title stays empty while loading and is set when the reply handler calls this
            // method again.
            mPageFragmentHost.setActionBarTitle(mInfo == null ? "" : mInfo.name);
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = requireArguments();
        View order = view.findViewById(R.id.btn_order);
        // Hidden when is_self is true; the click listener is still attached either way.
        order.setVisibility(args.getBoolean("is_self") ? View.GONE : View.VISIBLE);
        order.setOnClickListener(v -> Navigator.goToOrderNext(args.getString("coach_uid"), args.getString("from"), false));
        if (mInfo != null) {
            showInfo();
            return;
        }
        showProgressDialog();
        // On failure only a banner tip shows and mInfo stays null, so a later view creation
        // requests again.
        Apis.getServiceProfessionSkill(args.getString("url"), UploadPhotoUtil.addPostParam(args.getString("postData")),
                new ResponseListener<ServicerSkillInfo>() {
                    @Override
                    public void onResponse(ServicerSkillInfo response) {
                        dismissProgressDialog();
                        mInfo = response;
                        // The reply may land after the view is gone; then only mInfo is kept, and
                        // showInfo runs at the next onViewCreated.
                        if (getView() != null) {
                            showInfo();
                            rebindActionBar();
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        dismissProgressDialog();
                        showBannerTips(error.getMessage());
                    }
                });
    }

    private void showInfo() {
        ((TextView) findViewById(R.id.tv_name)).setText(mInfo.name);
        ((TextView) findViewById(R.id.tv_price)).setText(mInfo.price);
        ((TextView) findViewById(R.id.tv_desc)).setText(mInfo.desc == null ? null : TextUtils.join("\n", mInfo.desc));
        SimpleDraweeView cover = findViewById(R.id.sdv_cover);
        // The cover shows only when there is a video; tapping it plays video_url.
        cover.setVisibility(mInfo.video == null ? View.GONE : View.VISIBLE);
        if (mInfo.video != null) {
            Phoenix.with(cover).load(mInfo.video.big_img_url);
            cover.setOnClickListener(v -> VideoPlayActivity.start(mContext, mInfo.video.video_url, false));
        }
        LinearLayout photos = findViewById(R.id.ll_photos);
        // Cleared before the loop so that each call draws the photo row from scratch.
        photos.removeAllViews();
        if (mInfo.photo_list != null) {
            // Each photo is a square of space_photo_size pixels and loads its big image.
            int size = getResources().getDimensionPixelSize(R.dimen.space_photo_size);
            for (UpImgInfo photo : mInfo.photo_list) {
                SimpleDraweeView image = new SimpleDraweeView(mContext);
                photos.addView(image, new LinearLayout.LayoutParams(size, size));
                Phoenix.with(image).load(photo.big_img_url);
            }
        }
    }
}
