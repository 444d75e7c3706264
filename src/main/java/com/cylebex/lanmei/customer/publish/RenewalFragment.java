/*
 * Shows the renewal screen for an existing order: the order number arrives in the arguments, the
 * view model loads an OrderLongerInfo that comes back through setData, and the page is drawn in
 * one of two layouts chosen by isCarefully. The user must pick a duration in the time wheel before
 * the price wheel will open. Each duration pick is written back into the shared OrderLongerInfo
 * and re-priced through the view model, while the chosen price is kept in mPriceData. Publishing
 * validates both choices, copies the order number and price into the info and hands it to the view
 * model for payment; onPaid then posts a bus event and leaves the page.
 */
package com.cylebex.lanmei.customer.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity;
import com.cylebex.lanmei.customer.common.dialog.TimeDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.WheelDialogFragment;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.customer.publish.view.RenewalView;
import com.cylebex.lanmei.customer.publish.viewmodel.RenewalViewModel;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.order.model.OrderLongerInfo;
import com.cylebex.lanmei.servicer.model.Photo;
import com.cylebex.lanmei.video.VideoPlayActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class RenewalFragment extends MvvmPageFragment<OrderLongerInfo, RenewalView, RenewalViewModel>
        implements RenewalView {

    private static final String TAG = "RenewalFragment";

    private FrameLayout mToolbarLeftIcon;
    private SimpleDraweeView mSdvBackground;
    private SimpleDraweeView mSdvImage;
    private TextView tvPublishDating;
    private TextView tvPrice;
    private TextView tvTime;
    private ImageView mIvTag;
    private RelativeLayout mRlTime;
    private ImageView mIvTimeArrow;
    private TextView mTvTimeDesc;
    private RelativeLayout rlPrice;
    private ImageView mIvPriceArrow;

    /**
     * Price row picked in the price wheel; null until the user picks one, and validationInput
     * refuses to publish while it is null. Its pricePos reopens the wheel at the same row.
     */
    private SelectionEntity mPriceData;
    /**
     * Order being renewed. Once it is set, loadData redraws from it instead of asking the view
     * model again, and showTimeDialog writes the picked duration into its defineDurationStr.
     */
    private OrderLongerInfo mOrderLongerInfo;

    private LinearLayout mContainerView;
    private String mOrderNo;

    public static RenewalFragment newInstance(Bundle bundle) {
        RenewalFragment instance = new RenewalFragment();
        instance.setArguments(bundle);
        // The field is filled here for immediate use, but a fragment rebuilt by the system loses
        // it, which is why onCreate reads the same key back from the arguments. The bundle must
        // not be null.
        instance.mOrderNo = bundle.getString("order_no");
        return instance;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_renewal_publish;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar; this page uses its own toolbar back icon, wired in
        // setViewOnClicks.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected RenewalViewModel createViewModel() {
        return new RenewalViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills the order number when newInstance did not, as after the system rebuilt the
        // fragment through the no-argument constructor.
        if (mOrderNo == null && getArguments() != null) {
            mOrderNo = getArguments().getString("order_no");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MLog.i(TAG, "onViewCreated");

        mContainerView = findViewById(R.id.ll_container);
        mToolbarLeftIcon = findViewById(R.id.toolbar_left_icon);
        mSdvBackground = findViewById(R.id.sdv_background);
        mSdvImage = findViewById(R.id.sdv_image);
        tvPublishDating = findViewById(R.id.tv_publish_dating);
        mIvTag = findViewById(R.id.iv_tag);
        mRlTime = mContainerView.findViewById(R.id.rl_time);
        tvTime = mContainerView.findViewById(R.id.tv_time);
        rlPrice = mContainerView.findViewById(R.id.rl_price);
        tvPrice = mContainerView.findViewById(R.id.tv_price);
        mTvTimeDesc = mContainerView.findViewById(R.id.tv_time_desc);
        mIvTimeArrow = mContainerView.findViewById(R.id.iv_time_arrow);
        mIvPriceArrow = mContainerView.findViewById(R.id.iv_price_arrow);

        // The click handlers use the views found above, so this runs last.
        setViewOnClicks();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i(TAG, "onActivityCreated");
        if (mPageFragmentHost != null) {
            // Turned on here and turned off again in onDestroyView, so the setting stays tied to
            // this page's view.
            mPageFragmentHost.translucentStatusBar(true);
        }
        // Resets the time hint to grey; validationInput and the price click turn it red when no
        // duration is chosen.
        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
        loadData(false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        MLog.i(TAG, "loadData");
        // With an order already cached, as when the view is rebuilt, the page is redrawn from it;
        // otherwise the view model fetches it by order number.
        if (mOrderLongerInfo != null) {
            setData(mOrderLongerInfo);
        } else {
            viewModel.loadData(mOrderNo);
        }
    }

    @Override
    public void setData(OrderLongerInfo infoResult) {
        mOrderLongerInfo = infoResult;

        if (mOrderLongerInfo != null) {
            // A non-empty carefully_id selects the cover-based layout; otherwise the speedy_bg
            // layout is used.
            if (isCarefully()) {
                setCarefully();
            } else {
                setNormal();
            }
        }
    }

    /**
     * Draws the cover layout: full-screen background, the card image with a tag shown only for
     * video covers, any preset duration and any price already picked. Fields left empty on the
     * order keep whatever the layout shows by default.
     */
    private void setCarefully() {
        // Sizes the background to the full display in pixels by changing the params object in
        // place.
        ViewGroup.LayoutParams layoutParams = mSdvBackground.getLayoutParams();
        layoutParams.width = DensityUtil.getDisplayWidth(mContext);
        layoutParams.height = DensityUtil.getDisplayHeight(mContext);

        if (!TextUtils.isEmpty(mOrderLongerInfo.cover.background_img_path)) {
            Phoenix.with(mSdvBackground)
                    .load(mOrderLongerInfo.cover.background_img_path);
        }

        if (!TextUtils.isEmpty(mOrderLongerInfo.cover.card_img_path)) {
            setImageBanner(mOrderLongerInfo.cover.card_img_path);
            // cover type 2 is a video cover
            mIvTag.setVisibility(mOrderLongerInfo.cover.type == 2 ?
                    View.VISIBLE : View.GONE);
        }

        if (!TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)) {
            setTime(mOrderLongerInfo.defineDurationStr);
        }

        // Restores a previously picked price when the page is redrawn from the cached order.
        if (mPriceData != null) {
            MLog.i(TAG, "mPriceData");
            if (!TextUtils.isEmpty(mPriceData.price)) {
                String showText = "每人" + mPriceData.price + "元";
                tvPrice.setText(showText);
            }
        }
    }

    /**
     * Same steps as setCarefully, but the images come from speedy_bg and no video tag is shown.
     */
    private void setNormal() {
        ViewGroup.LayoutParams layoutParams = mSdvBackground.getLayoutParams();
        layoutParams.width = DensityUtil.getDisplayWidth(mContext);
        layoutParams.height = DensityUtil.getDisplayHeight(mContext);

        if (!TextUtils.isEmpty(mOrderLongerInfo.speedy_bg.background)) {
            Phoenix.with(mSdvBackground)
                    .load(mOrderLongerInfo.speedy_bg.background);
        }

        if (!TextUtils.isEmpty(mOrderLongerInfo.speedy_bg.small_img)) {
            setImageBanner(mOrderLongerInfo.speedy_bg.small_img);
        }

        if (!TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)) {
            setTime(mOrderLongerInfo.defineDurationStr);
        }

        if (mPriceData != null) {
            MLog.i(TAG, "mPriceData");
            if (!TextUtils.isEmpty(mPriceData.price)) {
                String showText = "每人" + mPriceData.price + "元";
                tvPrice.setText(showText);
            }
        }
    }

    @Override
    protected void recordState(@NonNull Bundle outState) {
        MLog.i(TAG, "recordState");
    }

    @Override
    protected void restoreState(@NonNull Bundle savedInstanceState) {
        MLog.i(TAG, "restoreState savedInstanceState: " + savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Undoes the translucent status bar set in onActivityCreated before the view goes away.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        super.onDestroyView();
        MLog.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Clears the picked price before the fragment is torn down.
        clearOnOffData();
        super.onDestroy();
        MLog.i(TAG, "onDestroy");
    }

    private void setViewOnClicks() {
        RxView.clicks(mToolbarLeftIcon, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });

        RxView.clicks(tvPublishDating, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了发单");
                onClickPublish();
            }
        });

        RxView.clicks(mRlTime, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了选择时间");
                showTimeDialog();
            }
        });

        RxView.clicks(rlPrice, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了谈钱不伤感情");

                // Clicks that arrive before the order has loaded are ignored.
                if (mOrderLongerInfo == null) {
                    return;
                }
                // The price wheel only opens once a duration is set. Without one, the time row
                // shakes and its hint turns red instead.
                if (TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)) {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    mRlTime.startAnimation(shake);
                    tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                showPriceDialog();
            }
        });

        RxView.clicks(mSdvImage, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOrderLongerInfo == null) {
                    return;
                }
                // In the cover layout, image covers open the photo browser at the first photo, and
                // other cover types play cover.video if it has one. In the speedy layout, the
                // order's img_path images are browsed, or, if there are none, the single
                // speedy_bg.big_img.
                if (isCarefully()) {
                    // cover type 1 is an image cover
                    if (mOrderLongerInfo.cover.type == 1) {
                        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                .setPhotoList(getPhotos())
                                .setCurrentPosition(0)
                                .start();
                    } else if (!TextUtils.isEmpty(mOrderLongerInfo.cover.video)) {
                        VideoPlayActivity.start(mContext, mOrderLongerInfo.cover.video, true);
                    }
                } else {
                    ArrayList<UpImgInfo> list = mOrderLongerInfo.img_path;
                    if (list != null && list.size() > 0) {
                        ArrayList<PhotoInfo> photos = new ArrayList<>();
                        for (UpImgInfo info : list) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.originalUrl = info.big_img_url;
                            photos.add(photoInfo);
                        }
                        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                .setPhotoList(photos)
                                .setCurrentPosition(0)
                                .start();
                    } else {
                        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                .setOriginalUrl(mOrderLongerInfo.speedy_bg.big_img)
                                .start();
                    }
                }
            }
        });
    }

    /**
     * Builds the browser list from cover.photos, skipping entries without a big image URL, so an
     * index here can differ from the same photo's index in cover.photos. Example: photos whose big
     * URLs are a, empty, c give two entries, a at 0 and c at 1. Needs mOrderLongerInfo and its
     * cover photo list to be non-null.
     */
    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> list = new ArrayList<>();
        for (int i = 0; i < mOrderLongerInfo.cover.photos.size(); i++) {
            Photo info = mOrderLongerInfo.cover.photos.get(i);
            if (!TextUtils.isEmpty(info.big_img_url)) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.thumbnailUrl = info.small_img_url;
                photoInfo.originalUrl = info.big_img_url;
                list.add(photoInfo);
            }
        }
        return list;
    }

    /**
     * Shows a chosen duration in hours: the view model turns it into a price string for the
     * description line, and the time row switches to its filled style. If no price has been picked
     * yet, the price arrow appears and shakes as a prompt. The duration must parse as a float,
     * such as "2" or "1.5", or Float.valueOf throws NumberFormatException.
     */
    public void setTime(String duration) {
        String price = viewModel.updateTimeInterval(mOrderLongerInfo,
                Float.valueOf(duration));

        String desc = String.format(mContext.getResources().getString(R.string._order_longer_description_str), price);
        if (!TextUtils.isEmpty(desc)) {
            // The label joins the renew string, the raw duration text and the hour_per string, so
            // "2" shows between the two resource texts.
            String timeShow = getString(R.string.renew) + duration + getString(R.string.hour_per);
            tvTime.setText(timeShow);
            mTvTimeDesc.setText(desc);
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvTimeArrow.setVisibility(View.INVISIBLE);
            mTvTimeDesc.setVisibility(View.VISIBLE);
        }

        if (mPriceData == null) {
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
            mIvPriceArrow.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
            mIvPriceArrow.startAnimation(shake);
        }
    }

    /**
     * Opens the price wheel on carefully_config.price_list for cover orders, and on the order's
     * own price_list otherwise. The first open starts at row 1; later opens start at the row
     * picked last time. The pick is stored through setPrice.
     */
    private void showPriceDialog() {
        if (mOrderLongerInfo != null) {
            int mSelectPos = 1;
            if (mPriceData != null) {
                mSelectPos = mPriceData.pricePos;
            }

            WheelDialogFragment fragment = WheelDialogFragment.createInstance(isCarefully() ? mOrderLongerInfo.carefully_config.price_list : mOrderLongerInfo.price_list, "每人", "元", mSelectPos, false);
            fragment.setChooseListener(new WheelDialogFragment.OnChooseListener() {
                @Override
                public void onItemSelected(SelectionEntity entity) {
                    MLog.i(TAG, entity.toString());
                    mPriceData = entity;
                    setPrice(mPriceData);
                }
            });
            fragment.show(getChildFragmentManager(), "PriceDialogFragment");
        }

    }

    /**
     * Opens the hour wheel over steps that TimeDialogFragment.getStepList builds from
     * defineDuration and duration, starting on the current duration text, or "1" when none is set.
     * indexOf needs an exact string match: if the current text, such as "1.0", is not in the list,
     * it gives -1 and the wheel starts at row 0. A picked String is written into defineDurationStr
     * and drawn by setTime; anything else is ignored.
     */
    private void showTimeDialog() {
        if (mOrderLongerInfo != null) {
            String str = "1";
            if (!TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)) {
                str = mOrderLongerInfo.defineDurationStr;
            }

            ArrayList<String> list = TimeDialogFragment.getStepList(Float.valueOf(mOrderLongerInfo.defineDuration), mOrderLongerInfo.duration);

            int pos = 0;
            if (list != null && list.size() > 0) {
                pos = list.indexOf(str);
            }

            WheelDialogFragment fragment = WheelDialogFragment.createInstance(list, "小时", pos == -1 ? 0 : pos);
            fragment.show(getChildFragmentManager(), "TimeDialogFragment");
            fragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (item != null && item instanceof String) {
                        mOrderLongerInfo.defineDurationStr = (String) item;
                        setTime(mOrderLongerInfo.defineDurationStr);
                    }
                }

                @Override
                public void onCanceled() {
                }
            });
        }
    }

    /**
     * Stores the pick even when its price text is empty; only a non-empty price updates the label
     * and hides the arrow.
     */
    public void setPrice(SelectionEntity data) {
        MLog.i(TAG, data);
        mPriceData = data;

        if (!TextUtils.isEmpty(mPriceData.price)) {
            String showText = "每人" + mPriceData.price + "元";
            tvPrice.setText(showText);
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvPriceArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks duration before price and stops at the first gap, so only one row shakes per tap.
     * Also returns false while the order has not loaded.
     */
    public boolean validationInput() {
        if (mOrderLongerInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)) {
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            mRlTime.startAnimation(shake);
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        if (mPriceData == null) {
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlPrice.startAnimation(shake);
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        return true;
    }

    @Override
    public void onPaid() {
        // The order detail reloads on 1056, so it shows the new duration.
        RxBus.get().post(1056, mOrderNo);
        Navigator.goBack();
    }

    public void onClickPublish() {

        if (!validationInput()) {
            return;
        }
        // validationInput guarantees that mOrderLongerInfo and mPriceData are non-null here. The
        // order number and chosen price are copied onto the shared info object before it goes to
        // payment.
        mOrderLongerInfo.orderNo = mOrderNo;
        mOrderLongerInfo.price = mPriceData.price;
        viewModel.payOrderLonger(mOrderLongerInfo);
    }

    @Override
    public boolean onMenuBackClick(MenuItem item) {
        return true;
    }

    /**
     * Loads the card image at display width minus 24dp, by 150dp. Example: a 1080px-wide screen at
     * density 3 gives 1080 - 72 = 1008 by 450 pixels.
     */
    private void setImageBanner(String url) {
        MLog.i(TAG, "setImageBanner");
        Phoenix.with(mSdvImage)
                .setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24.0f))
                .setHeight(DensityUtil.dipToPixels(mContext, 150.0f))
                .load(url);
    }

    private void clearOnOffData() {
        mPriceData = null;
    }

    /**
     * Requires mOrderLongerInfo to be non-null; every caller checks this first or runs only after
     * setData stored a non-null order.
     */
    private boolean isCarefully() {
        return !TextUtils.isEmpty(mOrderLongerInfo.carefully_id);
    }
}
