/*
 * Builds the pages of a ViewPager that shows a servicer's space from one ServicerSpaceInfo. One
 * page is a face-video page backed by a VideoSlideView; the other is either a new HomePageLayout
 * or the data-bound vdb_service_page_bottom layout filled section by section. Clicks on these
 * views go to the ServiceHomePageEventHandler, to Navigator screens, or to the photo browser. The
 * builders share the adapter's fields: the detail builder stores the binding that setBtnInfo and
 * setCommentScore then write into, and each builder replaces videoSlideView or mHomePageLayout,
 * which the public delegate methods forward to. Refreshes run in one of two modes chosen by
 * mIsFirst: after updateData every held page is rebuilt once, and after setRefreshPos only the
 * page whose view id equals currentPage is rebuilt.
 */
package com.cylebex.lanmei.servicer.servicespace;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxview.RxView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity;
import com.cylebex.lanmei.databinding.VdbItemSkillRectBinding;
import com.cylebex.lanmei.databinding.VdbServicePageBottomBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.order.DrawableCenterButton;
import com.cylebex.lanmei.servicer.model.BottomRightButton;
import com.cylebex.lanmei.servicer.model.MannerDetail;
import com.cylebex.lanmei.servicer.model.NewTag;
import com.cylebex.lanmei.servicer.model.ProfileDetail;
import com.cylebex.lanmei.servicer.model.QaRetItem;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.model.SkillRet;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.servicespace.tab.HomePageLayout;
import com.cylebex.lanmei.servicer.servicespace.widget.VideoSlideView;
import com.cylebex.lanmei.servicer.wish.model.WishButton;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Each object returned from instantiateItem is the page's root View, with its id and tag set to
 * its position; getItemPosition depends on that id being the position.
 */
public class ServiceHomePageAdapter extends PagerAdapter {
    private static final String TAG = "ServiceSpacePagerAdapter";
    /**
     * The most recently built HomePageLayout. It is null until a tab page is instantiated, and the
     * delegate methods near the end do nothing while it is null.
     */
    private HomePageLayout mHomePageLayout;

    /**
     * Selects the refresh mode of getItemPosition. It is false on construction, set true by
     * updateData and set false again by setRefreshPos.
     */
    private boolean mIsFirst;
    /**
     * Countdown of pages still to report as POSITION_NONE while mIsFirst is true. It is reloaded
     * from getCount on every notifyDataSetChanged.
     */
    private int mChildCount = 0;
    /**
     * Position whose page is rebuilt when mIsFirst is false. It is compared with the view id each
     * page builder sets, and it is 0 until setRefreshPos is first called.
     */
    private int currentPage;
    private boolean mIsSelf;
    /**
     * Set by setFaceVideo to the latest video page's view. destroyItem stops its video, and
     * updateWishBtn pushes wish state into it.
     */
    private VideoSlideView videoSlideView;
    /**
     * Binding of the most recently inflated detail page. setBtnInfo and setCommentScore write into
     * whatever binding is stored here, so a detail page must have been inflated before either
     * runs.
     */
    private VdbServicePageBottomBinding vdbServicePageBottomBinding;
    private ServicerSpaceInfo mServicerSpaceInfo;
    private Context mContext;
    private String mSid;
    private String mUid;
    private ServiceHomePageEventHandler mEventHandler;

    /**
     * Only stores the arguments. No view is built until the ViewPager calls instantiateItem, so
     * the shared view fields stay null until then.
     */
    public ServiceHomePageAdapter(Context context, boolean isSelf, String sid, String uid, ServicerSpaceInfo info,
                                  ServiceHomePageEventHandler handler) {
        mContext = context;
        mSid = sid;
        mUid = uid;
        mIsSelf = isSelf;
        mServicerSpaceInfo = info;
        mEventHandler = handler;
    }

    /**
     * Replaces the data and forces every held page to be rebuilt from it. For example, when the
     * new info gains a facevideo, position 0 is rebuilt as the video page instead of a tab page.
     */
    public void updateData(boolean isSelf, ServicerSpaceInfo info) {
        mServicerSpaceInfo = info;
        mIsSelf = isSelf;

        // Must be set before the notify so getItemPosition runs the countdown instead of comparing
        // view ids against currentPage.
        mIsFirst = true;
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Captured before super runs, because the ViewPager calls getItemPosition for each held
        // page during super's notification and the countdown must already hold the new count.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: with getCount() at 2, the first two pages queried are reported POSITION_NONE
        // and rebuilt, and any further query in the same pass falls through to the default answer.
        if (mIsFirst) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }

            // The default answer is POSITION_UNCHANGED. mIsFirst stays true afterwards, so each
            // later notify repeats the countdown from the fresh count.
            return super.getItemPosition(object);
        } else {
            // Every object this adapter hands out is a View whose id the page builder set to its
            // position, so the id can be read back as the page index.
            View view = (View) object;
            int currentPosition = Integer.valueOf(view.getId());

            // Example: after setRefreshPos(1) and a notify, the page with id 1 is destroyed and
            // rebuilt while the page with id 0 is kept as it is.
            if (currentPage == currentPosition) {
                return POSITION_NONE;
            } else {
                return POSITION_UNCHANGED;
            }
        }
    }

    /**
     * Returns 1 only when info is loaded and has neither a video list nor a face video; a null
     * info yields 2.
     */
    @Override
    public int getCount() {
        // Example: info with both videos and facevideo null gives 1. Info with only a video list
        // gives 2, and info that is still null also gives 2.
        if (mServicerSpaceInfo != null
                && mServicerSpaceInfo.videos == null
                && mServicerSpaceInfo.facevideo == null) {
            return 1;
        }
        return 2;
    }

    /**
     * Pages are stored as their root views, so the key object and the view are the same instance.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * The kind of page depends on facevideo first and position second. When info is null, position
     * 0 gets a bare video page and position 1 a tab page.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        // Without a face video, every position gets the same kind of page. A non-empty skill_ret
        // selects the tab layout; otherwise the detail layout is used.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.facevideo == null) {
            if (mServicerSpaceInfo.skill_ret != null && mServicerSpaceInfo.skill_ret.size() > 0) {
                view = setHomePageTab(container.getContext(), position);
                container.addView(view);
            } else {
                view = setUserDetail(container.getContext(), position);
                container.addView(view);
            }
        } else {
            // With a face video present, position 0 is the video page and every other position is
            // a tab page.
            if (position == 0) {
                view = setFaceVideo(container, position);
                container.addView(view);
            } else {
                view = setHomePageTab(container.getContext(), position);
                container.addView(view);
            }
        }
        return view;
    }

    /**
     * videoSlideView is not tied to a position, so removing any page, the tab page included, also
     * stops the video of the last built video page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (videoSlideView != null) {
            videoSlideView.onDestroyVideo();
        }

        // Removes the same root view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    /**
     * Creates a new HomePageLayout on every call and replaces mHomePageLayout with it, so the
     * delegate methods reach only the latest tab page.
     */
    private View setHomePageTab(Context context, int position) {
        mHomePageLayout = new HomePageLayout(context, mUid, mServicerSpaceInfo, mEventHandler);
        // The tab page always opens on tab index 0.
        mHomePageLayout.showTabs(0);
        View view = mHomePageLayout.getContentView();
        // getItemPosition reads this id back to decide which page to rebuild after setRefreshPos;
        // the tag carries the same position.
        view.setId(position);
        view.setTag(position);
        return view;
    }

    private View setUserDetail(final ViewGroup container, int position) {
        vdbServicePageBottomBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.vdb_service_page_bottom, null, false);
        View view = vdbServicePageBottomBinding.getRoot();

        if (mServicerSpaceInfo != null) {

            setBtnInfo(mIsSelf, mServicerSpaceInfo);

            if (mServicerSpaceInfo.skill_ret != null && mServicerSpaceInfo.skill_ret.size() > 0) {
                vdbServicePageBottomBinding.llSkill.setVisibility(View.VISIBLE);
                setProfessionalSkill(vdbServicePageBottomBinding.llSkill, mServicerSpaceInfo.skill_ret);
            } else {
                vdbServicePageBottomBinding.llSkill.setVisibility(View.GONE);
            }

            if (mServicerSpaceInfo.comment != null) {

                if (mServicerSpaceInfo.comment.profile_tags != null && mServicerSpaceInfo.comment.profile_tags.size() > 0) {
                    vdbServicePageBottomBinding.tagProfile.setVisibility(View.VISIBLE);
                    final LayoutInflater mInflater = LayoutInflater.from(mContext);
                    vdbServicePageBottomBinding.tagProfile.setAdapter(new TagAdapter<NewTag>(mServicerSpaceInfo.comment.profile_tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, NewTag newTag) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_servicer_grey_comment_tag,
                                    vdbServicePageBottomBinding.tagProfile, false);
                            if (newTag != null && !TextUtils.isEmpty(newTag.name)) {
                                tv.setText(newTag.name + "  " + newTag.num);
                            }
                            return tv;
                        }
                    });

                } else {
                    vdbServicePageBottomBinding.tagProfile.setVisibility(View.GONE);
                }

                if (mServicerSpaceInfo.comment.profile_detail != null && mServicerSpaceInfo.comment.profile_detail.size() > 0) {
                    for (ProfileDetail detail : mServicerSpaceInfo.comment.profile_detail) {
                        View childView = LayoutInflater.from(mContext).inflate(R.layout.item_profile_detail,
                                vdbServicePageBottomBinding.llProfileDetail, false);
                        ((TextView) childView.findViewById(R.id.tv_title)).setText(detail.title + " " + detail.num);
                        ((TextView) childView.findViewById(R.id.tv_title)).setTextColor(Color.parseColor(detail.num_color));
                        Phoenix.with((SimpleDraweeView) childView.findViewById(R.id.sdv_img)).load(detail.img);
                        vdbServicePageBottomBinding.llProfileDetail.addView(childView);
                    }
                } else {
                    vdbServicePageBottomBinding.llXiangsi.setVisibility(View.GONE);
                }

                if (mServicerSpaceInfo.comment.manner_detail != null && mServicerSpaceInfo.comment.manner_detail.size() > 0) {
                    for (MannerDetail detail : mServicerSpaceInfo.comment.manner_detail) {
                        View childView = LayoutInflater.from(mContext).inflate(R.layout.item_profile_detail,
                                vdbServicePageBottomBinding.llMannerDetail, false);
                        ((TextView) childView.findViewById(R.id.tv_title)).setText(detail.title + " " + detail.num);
                        ((TextView) childView.findViewById(R.id.tv_title)).setTextColor(Color.parseColor(detail.num_color));
                        Phoenix.with((SimpleDraweeView) childView.findViewById(R.id.sdv_img)).load(detail.img);
                        vdbServicePageBottomBinding.llMannerDetail.addView(childView);
                    }
                }

                if (mServicerSpaceInfo.comment.manner_tags != null) {
                    vdbServicePageBottomBinding.spaceAttitudeView.setData(mServicerSpaceInfo.comment.manner_tags);
                }

                if (mServicerSpaceInfo.comment.manner_tags == null && mServicerSpaceInfo.comment.manner_detail == null) {
                    vdbServicePageBottomBinding.rlAttitude.setVisibility(View.GONE);
                }

            }

            if (mServicerSpaceInfo.userinfo != null) {
                if (mServicerSpaceInfo.userinfo.isIdAuth) {
                    vdbServicePageBottomBinding.ivIdAuth.setVisibility(View.VISIBLE);
                } else {
                    vdbServicePageBottomBinding.ivIdAuth.setVisibility(View.GONE);
                }
            }

            if (mServicerSpaceInfo.userinfo != null) {
                if (!TextUtils.isEmpty(mServicerSpaceInfo.userinfo.service_declar)) {
                    vdbServicePageBottomBinding.tvBiography.setText(mServicerSpaceInfo.userinfo.service_declar);
                } else {
                    vdbServicePageBottomBinding.llDelar.setVisibility(View.GONE);
                }

                // 查看大图
                RxView.clicks(vdbServicePageBottomBinding.sdvHeader, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PhotoInfo info = new PhotoInfo();
                        info.originalUrl = mServicerSpaceInfo.userinfo.face_url;

                        PhotoX.with(mContext, PhotoBrowseActivity.class)
                                .setPhotoInfo(info).start();
                    }
                });

                try {
                    vdbServicePageBottomBinding.tvUid.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mServicerSpaceInfo.userinfo.uid)) {
                        vdbServicePageBottomBinding.tvUid.setVisibility(View.VISIBLE);
                        vdbServicePageBottomBinding.tvUid.setText("UID：" + mServicerSpaceInfo.userinfo.uid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 问答，只显示有回答的
            List<QaRetItem> homeQA = new ArrayList<>();
            if (mServicerSpaceInfo.home_qa != null && mServicerSpaceInfo.home_qa.qa_ret != null) {
                for (QaRetItem qa : mServicerSpaceInfo.home_qa.qa_ret) {
                    if (!TextUtils.isEmpty(qa.answer)) {
                        homeQA.add(qa);
                    }
                }
            }

            if (homeQA.size() == 0) {
                vdbServicePageBottomBinding.llQa.setVisibility(View.GONE);
            } else {
                vdbServicePageBottomBinding.llQa.setVisibility(View.VISIBLE);
                setQA(vdbServicePageBottomBinding.llQa, homeQA, false);
            }


            vdbServicePageBottomBinding.setInfo(mServicerSpaceInfo);

            if (mServicerSpaceInfo.wx_sell != null) {
                if (TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.title)) {
                    vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.tvWeixin.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.btn)) {
                        vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.VISIBLE);
                        vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                        vdbServicePageBottomBinding.tvWexinBuy.setText(mServicerSpaceInfo.wx_sell.btn);
                        if (!TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.action)) {
                            RxView.clicks(vdbServicePageBottomBinding.tvWexinBuy, new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (mEventHandler != null) {
                                        if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "copy")) {
                                            mEventHandler.onCopyWx(mServicerSpaceInfo.wx_sell.title);
                                        } else if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "buy")) {
                                            mEventHandler.onBuyWx(mServicerSpaceInfo.wx_sell.buy_btn);
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                        vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                vdbServicePageBottomBinding.tvWeixin.setVisibility(View.GONE);
            }
        }

        view.setId(position);
        view.setTag(position);
        vdbServicePageBottomBinding.setInfo(mServicerSpaceInfo);
        return view;
    }

    /**
     * Inflates the video page against the container without attaching it, and instantiateItem then
     * attaches it. With a null info, only the inflation, id and tag are done, so the views get no
     * data or listeners.
     */
    private View setFaceVideo(final ViewGroup container, final int position) {
        View topView = LayoutInflater.from(container.getContext()).inflate(R.layout.service_page_top2, container, false);
        videoSlideView = topView.findViewById(R.id.vsv);
        FrameLayout leftIcon = topView.findViewById(R.id.toolbar_left_icon);
        RelativeLayout toolbar = topView.findViewById(R.id.head_toolbar);
        FrameLayout rightIcon = topView.findViewById(R.id.toolbar_right_icon);
        ImageView rightImg = topView.findViewById(R.id.iv_right_icon);

        // Everything that reads info, the click listeners included, is set up only inside this
        // block.
        if (mServicerSpaceInfo != null) {
            List<Video> videoList = mServicerSpaceInfo.videos;
            Video faceVideo = mServicerSpaceInfo.facevideo;
            // The info-level playVideo flag is copied onto each listed video and onto the face
            // video before they are handed to the VideoSlideView.
            if (videoList != null && videoList.size() > 0) {
                for (Video item : videoList) {
                    item.playVideo = mServicerSpaceInfo.playVideo;
                }
            }
            if (faceVideo != null) {
                faceVideo.playVideo = mServicerSpaceInfo.playVideo;
            }

            // video_free_time is passed along with the list and the face video. The button setup
            // follows with the same self flag used for the detail page.
            videoSlideView.setVideoList(videoList, faceVideo, mServicerSpaceInfo.video_free_time);
            videoSlideView.setBtnInfo(mIsSelf, mServicerSpaceInfo);

            // Most callbacks forward directly to the event handler when one is set and do nothing
            // without it. The choose-button and wish callbacks are resolved here first.
            videoSlideView.setOnViewClickListener(new VideoSlideView.OnViewClickListener() {

                @Override
                public void onVideoListClick() {
                    if (mEventHandler != null) {
                        mEventHandler.onVideoListClick();
                    }
                }

                @Override
                public void onChooseBtnClick() {
                    // Resolves the bottom button's type through onBtnClick. This is the same
                    // dispatch the detail page's enabled choose button uses for statuses other
                    // than 1.
                    onBtnClick(mServicerSpaceInfo.bottom_button.type);
                }

                @Override
                public void onJumpClick() {
                    if (mEventHandler != null) {
                        mEventHandler.onJumpClick();
                    }
                }

                @Override
                public void onShare() {
                    if (mEventHandler != null) {
                        mEventHandler.onShare();
                    }
                }

                @Override
                public void onShoucang() {
                    if (mEventHandler != null && mServicerSpaceInfo != null) {
                        // A non-empty wish url takes precedence: it opens the web page and puts 1
                        // into AppConfig.shareType. Otherwise status 1 sends 1 to onWishBtnClick
                        // and any other status sends 0, the same rule setBottomWishBtn applies.
                        if (!TextUtils.isEmpty(mServicerSpaceInfo.wish_btn.url)) {
                            Navigator.goToWebFragment(mServicerSpaceInfo.wish_btn.url);
                            AppConfig.shareType.put(1);
                        } else {
                            MLog.i("wish_btn.status = " + mServicerSpaceInfo.wish_btn.status);
                            if (mServicerSpaceInfo.wish_btn.status == 1) {
                                mEventHandler.onWishBtnClick(1);
                            } else {
                                mEventHandler.onWishBtnClick(0);
                            }
                        }
                    }
                }

                @Override
                public void callVideo() {
                    if (mEventHandler != null) {
                        mEventHandler.onCallVideo();
                    }
                }

                @Override
                public void onPublishOrder() {

                    if (mEventHandler != null) {
                        mEventHandler.onPublishOrder();
                    }
                }

                @Override
                public void onShowGiftPanel() {
                    if (mEventHandler != null) {
                        mEventHandler.onShowGiftPanel();
                    }
                }

                @Override
                public void onClickChat() {
                    if (mEventHandler != null) {
                        mEventHandler.onClickChat();
                    }
                }
            });

            // The stored uid from AppConfig is turned into a string and compared with this space's
            // uid. A match shows the edit image on the right icon; otherwise the more image is
            // shown.
            if (TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid)) {
                rightImg.setImageResource(R.drawable.space_edit_selector);
            } else {
                rightImg.setImageResource(R.drawable.pub_more_bai);
            }

            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The back and right icons forward to onActionBack and onActionRight; without a
            // handler the taps do nothing.
            leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEventHandler != null) {
                        mEventHandler.onActionBack();
                    }
                }
            });

            rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEventHandler != null) {
                        mEventHandler.onActionRight();
                    }
                }
            });

        }
        // Set even when info is null, so getItemPosition can still identify this page.
        topView.setId(position);
        topView.setTag(position);
        return topView;
    }

    /**
     * Builds the detail page. It inflates the data-bound layout with no parent, stores its binding
     * in the shared field, then fills each section from info, hiding sections whose data is
     * missing or empty. With a null info, the page is only inflated, tagged and bound to null.
     */
    private View setUserDetail(Context context, int position) {
        // The binding stored here is what setBtnInfo and setCommentScore, called further down,
        // write into.
        vdbServicePageBottomBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.vdb_service_page_bottom, null, false);
        View view = vdbServicePageBottomBinding.getRoot();

        if (mServicerSpaceInfo != null) {

            if (mServicerSpaceInfo.userinfo != null) {
                try {
                    vdbServicePageBottomBinding.tvUid.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mServicerSpaceInfo.userinfo.uid)) {
                        vdbServicePageBottomBinding.tvUid.setVisibility(View.VISIBLE);
                        vdbServicePageBottomBinding.tvUid.setText("UID：" + mServicerSpaceInfo.userinfo.uid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // is_star is compared with the string "1"; any other value, null included, hides the
            // icon.
            if (TextUtils.equals("1", mServicerSpaceInfo.is_star)) {
                vdbServicePageBottomBinding.isStarIcon.setVisibility(View.VISIBLE);
            } else {
                vdbServicePageBottomBinding.isStarIcon.setVisibility(View.GONE);
            }

            // Must come after the inflation above, because it writes into the binding field that
            // was just replaced.
            setBtnInfo(mIsSelf, mServicerSpaceInfo);

            // 审核状态下隐藏技能和评价
            if (AppConfig.hasReview.get()) {
                // While AppConfig.hasReview is set, the skills, profile tags, profile-detail
                // block, attitude block and their divider lines are all hidden, and no comment
                // score is written.
                vdbServicePageBottomBinding.llSkill.setVisibility(View.GONE);
                vdbServicePageBottomBinding.tagProfile.setVisibility(View.GONE);
                vdbServicePageBottomBinding.llXiangsi.setVisibility(View.GONE);
                vdbServicePageBottomBinding.rlAttitude.setVisibility(View.GONE);
                vdbServicePageBottomBinding.vServiceAttitudeLine.setVisibility(View.GONE);
                vdbServicePageBottomBinding.vXiangsiLine.setVisibility(View.GONE);
            } else {
                // Skill cards are added only for a non-empty skill_ret; a null or empty list hides
                // the skill block.
                if (mServicerSpaceInfo.skill_ret != null && mServicerSpaceInfo.skill_ret.size() > 0) {
                    vdbServicePageBottomBinding.llSkill.setVisibility(View.VISIBLE);
                    setProfessionalSkill(vdbServicePageBottomBinding.llSkill, mServicerSpaceInfo.skill_ret);
                } else {
                    vdbServicePageBottomBinding.llSkill.setVisibility(View.GONE);
                }

                if (mServicerSpaceInfo.comment != null) {

                    // A null or empty profile_tags list hides the tag flow. Otherwise the adapter
                    // inflates each tag when the flow layout asks for it.
                    if (mServicerSpaceInfo.comment.profile_tags != null && mServicerSpaceInfo.comment.profile_tags.size() > 0) {
                        vdbServicePageBottomBinding.tagProfile.setVisibility(View.VISIBLE);
                        final LayoutInflater mInflater = LayoutInflater.from(mContext);
                        // The tag view is inflated against the binding field read when getView
                        // runs, so it uses whichever detail binding is stored at that moment.
                        vdbServicePageBottomBinding.tagProfile.setAdapter(new TagAdapter<NewTag>(mServicerSpaceInfo.comment.profile_tags) {
                            @Override
                            public View getView(FlowLayout parent, int position, NewTag newTag) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.item_servicer_grey_comment_tag,
                                        vdbServicePageBottomBinding.tagProfile, false);
                                // Color.parseColor throws IllegalArgumentException for text it
                                // cannot parse, and a null tag throws on field access. Both are
                                // caught here, leaving the tag with whatever was set before the
                                // failure.
                                try {
                                    tv.setText(newTag.name + "  " + newTag.num);
                                    tv.setTextColor(Color.parseColor(newTag.color));
                                    // Only these two exact color strings select a matching border
                                    // drawable. Any other value, including the same hex in a
                                    // different letter case, gets the 545455 border.
                                    if (TextUtils.equals("#EB5C60", newTag.color)) {
                                        tv.setBackgroundResource(R.drawable.btn_border_eb5c60);
                                    } else if (TextUtils.equals("#FF9119", newTag.color)) {
                                        tv.setBackgroundResource(R.drawable.btn_border_ff9119);
                                    } else {
                                        tv.setBackgroundResource(R.drawable.btn_border_545455);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return tv;
                            }
                        });

                    } else {
                        vdbServicePageBottomBinding.tagProfile.setVisibility(View.GONE);
                    }

                    // Adds one row per detail, with "title num" text colored by num_color and an
                    // image loaded from img. A null or empty list hides the whole llXiangsi block
                    // instead.
                    if (mServicerSpaceInfo.comment.profile_detail != null && mServicerSpaceInfo.comment.profile_detail.size() > 0) {
                        for (ProfileDetail detail : mServicerSpaceInfo.comment.profile_detail) {
                            View childView = LayoutInflater.from(mContext).inflate(R.layout.item_profile_detail,
                                    vdbServicePageBottomBinding.llProfileDetail, false);
                            ((TextView) childView.findViewById(R.id.tv_title)).setText(detail.title + " " + detail.num);
                            ((TextView) childView.findViewById(R.id.tv_title)).setTextColor(Color.parseColor(detail.num_color));
                            Phoenix.with((SimpleDraweeView) childView.findViewById(R.id.sdv_img)).load(detail.img);
                            vdbServicePageBottomBinding.llProfileDetail.addView(childView);
                        }
                    } else {
                        vdbServicePageBottomBinding.llXiangsi.setVisibility(View.GONE);
                    }

                    if (mServicerSpaceInfo.comment != null) {
                        // Reached only when comment is non-null and review mode is off, so the
                        // grade text and stars are set on this path alone.
                        setCommentScore(mServicerSpaceInfo.comment.comment_grade);

                        if (mServicerSpaceInfo.comment.manner_tags != null) {
                            vdbServicePageBottomBinding.spaceAttitudeView.setData(mServicerSpaceInfo.comment.manner_tags);
                        }

                        // The attitude block is hidden only when both lists are null; an empty but
                        // non-null manner_tags or manner_detail keeps it visible.
                        if (mServicerSpaceInfo.comment.manner_tags == null && mServicerSpaceInfo.comment.manner_detail == null) {
                            vdbServicePageBottomBinding.rlAttitude.setVisibility(View.GONE);
                        }
                    }
                }
            }

            if (mServicerSpaceInfo.userinfo.isIdAuth) {
                vdbServicePageBottomBinding.ivIdAuth.setVisibility(View.VISIBLE);
            } else {
                vdbServicePageBottomBinding.ivIdAuth.setVisibility(View.GONE);
            }

            // An empty or null service_declar hides the whole declaration row instead of showing
            // an empty text.
            if (!TextUtils.isEmpty(mServicerSpaceInfo.userinfo.service_declar)) {
                vdbServicePageBottomBinding.tvBiography.setText(mServicerSpaceInfo.userinfo.service_declar);
            } else {
                vdbServicePageBottomBinding.llDelar.setVisibility(View.GONE);
            }

            // 查看大图
            RxView.clicks(vdbServicePageBottomBinding.sdvHeader, new Consumer<Object>() {
                // face_url is read from the info field at tap time, so after updateData the same
                // header opens the new image.
                @Override
                public void accept(Object o) throws Exception {
                    PhotoInfo info = new PhotoInfo();
                    info.originalUrl = mServicerSpaceInfo.userinfo.face_url;

                    PhotoX.with(mContext, PhotoBrowseActivity.class)
                            .setPhotoInfo(info).start();
                }
            });

            // 问答，只显示有回答的
            List<QaRetItem> homeQA = new ArrayList<>();
            // Keeps only questions with a non-empty answer. An absent home_qa or qa_ret gives an
            // empty list, which hides the QA block.
            if (mServicerSpaceInfo.home_qa != null && mServicerSpaceInfo.home_qa.qa_ret != null) {
                for (QaRetItem qa : mServicerSpaceInfo.home_qa.qa_ret) {
                    if (!TextUtils.isEmpty(qa.answer)) {
                        homeQA.add(qa);
                    }
                }
            }

            if (homeQA.size() == 0) {
                vdbServicePageBottomBinding.llQa.setVisibility(View.GONE);
            } else {
                vdbServicePageBottomBinding.llQa.setVisibility(View.VISIBLE);
                // Passing false renders the rows without the dot and without click handling.
                setQA(vdbServicePageBottomBinding.llQa, homeQA, false);
            }

            // Binding the info lets the layout's own binding expressions fill the fields not set
            // by hand here.
            vdbServicePageBottomBinding.setInfo(mServicerSpaceInfo);

            // There are three outcomes. A null wx_sell or an empty title hides the icon, the buy
            // button and the label. A non-empty btn shows the button and puts the title in the
            // label. An empty btn shows the icon with the bare title.
            if (mServicerSpaceInfo.wx_sell != null) {
                if (TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.title)) {
                    vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.tvWeixin.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.btn)) {
                        vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.VISIBLE);
                        vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                        vdbServicePageBottomBinding.tvWexinBuy.setText(mServicerSpaceInfo.wx_sell.btn);
                        vdbServicePageBottomBinding.tvWeixin.setText("微信号：" + mServicerSpaceInfo.wx_sell.title);
                        // The click handler is registered only when action is non-empty. An action
                        // other than "copy" or "buy" makes the click do nothing.
                        if (!TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.action)) {
                            RxView.clicks(vdbServicePageBottomBinding.tvWexinBuy, new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (mEventHandler != null) {
                                        // "copy" passes the title to the handler, while "buy"
                                        // passes buy_btn instead.
                                        if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "copy")) {
                                            mEventHandler.onCopyWx(mServicerSpaceInfo.wx_sell.title);
                                        } else if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "buy")) {
                                            mEventHandler.onBuyWx(mServicerSpaceInfo.wx_sell.buy_btn);
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // Without a button text, the label shows the title with no prefix and the
                        // icon takes the button's place.
                        vdbServicePageBottomBinding.tvWeixin.setText(mServicerSpaceInfo.wx_sell.title);
                        vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                        vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                vdbServicePageBottomBinding.tvWeixin.setVisibility(View.GONE);
            }
        }

        // The id and tag carry the position for getItemPosition, as in the other builders.
        view.setId(position);
        view.setTag(position);
        vdbServicePageBottomBinding.setInfo(mServicerSpaceInfo);
        return view;
    }

    /**
     * Adds one skill card per entry to the parent, in list order, after any views the parent
     * already holds.
     */
    private void setProfessionalSkill(LinearLayout parent, List<SkillRet> skillRet) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        for (final SkillRet skillRet1 : skillRet) {
            VdbItemSkillRectBinding vdbItemSkillButtonBinding = VdbItemSkillRectBinding.inflate(inflater, parent, false);
            // The entry is captured as final, so each card navigates with its own callback_data
            // url and postData, plus this adapter's sid, uid, self flag and the "serviceSpace"
            // source string.
            vdbItemSkillButtonBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转技能链接
                    Navigator.goToServiceSkillFragment(mIsSelf, skillRet1.callback_data.url,
                            skillRet1.callback_data.postData, mSid, mUid, "serviceSpace");
                }
            });
            vdbItemSkillButtonBinding.setModel(skillRet1);
            // Applies the model to the views now rather than on the next frame, so the card is
            // filled before it is added.
            vdbItemSkillButtonBinding.executePendingBindings();
            // Each card spans the parent's width and wraps its content height.
            parent.addView(vdbItemSkillButtonBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Appends one item_qa row per entry. isNeedJump both shows the dot and makes the row open the
     * item's url, so the two always appear together.
     */
    private void setQA(LinearLayout container, List<QaRetItem> qaRetItems, boolean isNeedJump) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (final QaRetItem qaRetItem : qaRetItems) {
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_qa, container, false);

            TextView tvQuestion = view.findViewById(R.id.tv_question);
            TextView tvAnswer = view.findViewById(R.id.tv_answer);
            ImageView ivDian = view.findViewById(R.id.tv_dian);

            if (isNeedJump) {
                ivDian.setVisibility(View.VISIBLE);
            } else {
                ivDian.setVisibility(View.GONE);
            }

            tvQuestion.setText(qaRetItem.question);
            // An empty answer hides the answer line, so the row shows only the question.
            if (TextUtils.isEmpty(qaRetItem.answer)) {
                tvAnswer.setVisibility(View.GONE);
            } else {
                tvAnswer.setVisibility(View.VISIBLE);
                tvAnswer.setText(qaRetItem.answer);
            }

            if (isNeedJump) {

                RxView.clicks(view, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Navigator.goToWebFragment(qaRetItem.url);
                    }
                });

            }

            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Configures the detail page's bottom buttons from info. It writes into the stored binding, so
     * a detail page must already be inflated. For the space owner, every bottom row and button is
     * hidden.
     */
    public void setBtnInfo(boolean isSelf, ServicerSpaceInfo info) {
        if (isSelf) {
            vdbServicePageBottomBinding.llBottomBtn.setVisibility(View.GONE);
            vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.GONE);
            vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
            vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.GONE);
            vdbServicePageBottomBinding.bottomView.setVisibility(View.GONE);
        } else {
            // For visitors, both rows start visible and both full-width buttons start hidden; the
            // branches below then choose which single buttons appear.
            vdbServicePageBottomBinding.bottomView.setVisibility(View.VISIBLE);
            vdbServicePageBottomBinding.llBottomBtn.setVisibility(View.VISIBLE);
            vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.VISIBLE);
            vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
            vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.GONE);

            // 邀约
            if (info.left_button != null) {
                // A left button takes the first slot and hides the wish button. When disabled, it
                // gets red text on a white background and no click handler.
                vdbServicePageBottomBinding.btnNextOrder.setVisibility(View.VISIBLE);
                vdbServicePageBottomBinding.btnBottomWish.setVisibility(View.GONE);
                vdbServicePageBottomBinding.btnNextOrder.setText(info.left_button.text);
                if (info.left_button.disabled) {
                    vdbServicePageBottomBinding.btnNextOrder.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    vdbServicePageBottomBinding.btnNextOrder.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_50_white_5));
                } else {
                    vdbServicePageBottomBinding.btnNextOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    vdbServicePageBottomBinding.btnNextOrder.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_yellow_100));
                    // An enabled left button publishes an order through the handler.
                    RxView.clicks(vdbServicePageBottomBinding.btnNextOrder, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mEventHandler != null) {
                                mEventHandler.onPublishOrder();
                            }
                        }
                    });
                }
            } else {
                // Without a left button, the first slot holds the wish button if wish_btn exists;
                // otherwise the slot stays empty.
                vdbServicePageBottomBinding.btnNextOrder.setVisibility(View.GONE);
                // 收藏
                if (info.wish_btn != null) {
                    vdbServicePageBottomBinding.btnBottomWish.setVisibility(View.VISIBLE);
                    setBottomWishBtn(info.wish_btn, vdbServicePageBottomBinding.btnBottomWish);
                } else {
                    vdbServicePageBottomBinding.btnBottomWish.setVisibility(View.GONE);
                }
            }

            // 选点掌柜
            if (info.bottom_button != null && (info.wish_btn != null || info.left_button != null)) {
                // The half-width choose button is shown when there is a bottom button and
                // something beside it. Example: bottom_button and left_button set with wish_btn
                // null gives the order button plus this one.
                vdbServicePageBottomBinding.btnBottomChooseUser.setVisibility(View.VISIBLE);
                setBottomChooseBtn(info.bottom_button, vdbServicePageBottomBinding.btnBottomChooseUser);
            } else {
                vdbServicePageBottomBinding.btnBottomChooseUser.setVisibility(View.GONE);
                // A bottom button without a wish button reaches here only when left_button is also
                // null. The two-button row is then swapped for the full-width choose button.
                if (info.bottom_button != null && info.wish_btn == null) {
                    vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.VISIBLE);
                    setBottomChooseBtn(info.bottom_button, vdbServicePageBottomBinding.btnBottomChooseUserAll);
                } else if (info.bottom_button == null && info.wish_btn != null) {
                    // With no bottom button but a wish button, the two-button row is swapped for
                    // the full-width wish button, even when a left button exists. With neither a
                    // bottom nor a wish button, no branch runs and the rows stay as set above.
                    vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.VISIBLE);
                    setBottomWishBtn(info.wish_btn, vdbServicePageBottomBinding.btnBottomWishAll);
                }
            }
        }
    }

    // 设置缘单按钮
    private void setBottomWishBtn(final WishButton info, final DrawableCenterButton btnBottomWish) {

        // Status 1 shows the weijiaru icon; any other status shows the yijiaru icon.
        if (info.status == 1) {
            setTextViewPic(btnBottomWish, R.drawable.gerenzhuye_xinyuandan_weijiaru);
        } else {
            setTextViewPic(btnBottomWish, R.drawable.gerenzhuye_xinyuandan_yijiaru);
        }
        btnBottomWish.setText(info.content);
        // While there is no event handler, a click does nothing, even when a url is present.
        RxView.clicks(btnBottomWish, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mEventHandler != null) {
                    // 可跳转
                    if (!TextUtils.isEmpty(info.url)) {
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                    } else {
                        // Without a url, status 1 is reported as 1 and every other status as 0.
                        if (info.status == 1) {
                            mEventHandler.onWishBtnClick(1);
                        } else {
                            mEventHandler.onWishBtnClick(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Puts the drawable on the left side of the button; a resId of 0 removes all four compound
     * drawables.
     */
    private void setTextViewPic(DrawableCenterButton view, int resId) {
        Resources resources = mContext.getResources();
        if (resId == 0) {
            view.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = resources.getDrawable(resId);
            // setCompoundDrawables draws using the drawable's own bounds, which start empty. They
            // are set to its minimum size first, otherwise the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }
    }

    // 设置选择掌柜按钮
    private void setBottomChooseBtn(final BottomRightButton info, Button bottomChoose) {
        // A disabled button gets the grey background and no click handler. Its text and visibility
        // are still set below in both cases.
        if (info.disabled) {
            // 不可点
            bottomChoose.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            bottomChoose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_grey_100));
        } else {
            bottomChoose.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            bottomChoose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_red_100));
            // A non-empty url opens the web page and sets AppConfig.shareType to 1, and then no
            // status is checked.
            RxView.clicks(bottomChoose, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // 可跳转
                    if (!TextUtils.isEmpty(info.url)) {
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                    } else {
                        // Status 1 starts a video call through the handler; without a handler it
                        // does nothing.
                        if (info.status == 1) { // 立即视频
                            if (mEventHandler != null) {
                                mEventHandler.onCallVideo();
                            }
                        } else if (info.status == 2) {
                            // Status 2 and every other status take the same onBtnClick path with
                            // the button's type.
                            onBtnClick(info.type);
                        } else {
                            onBtnClick(info.type);
                        }
                    }
                }
            });
        }
        // Set for both states, so a disabled button still shows its text and is made visible.
        bottomChoose.setText(info.text);
        bottomChoose.setVisibility(View.VISIBLE);
    }

    /**
     * Null until a video page has been built; after that it returns the latest one.
     */
    public VideoSlideView getVideoSlideView() {
        return videoSlideView;
    }

    /**
     * Null until a tab page has been built; after that it returns the latest one.
     */
    public HomePageLayout getHomePageLayout() {
        return mHomePageLayout;
    }

    /**
     * This and the following delegates do nothing until a tab page exists, and they act only on
     * the latest one.
     */
    public void setTabTitle(int interactCount) {
        if (mHomePageLayout != null) {
            mHomePageLayout.setTabTitle(interactCount);
        }
    }

    public void changeLike(long momentsId, int isLike) {
        if (mHomePageLayout != null) {
            mHomePageLayout.changeLike(momentsId, isLike);
        }
    }

    public void changeFollow(long trueUid, int isFollow) {
        if (mHomePageLayout != null) {
            mHomePageLayout.changeFollow(trueUid, isFollow);
        }
    }

    public void deleteFeed(long momentsId) {
        if (mHomePageLayout != null) {
            mHomePageLayout.deleteFeed(momentsId);
        }
    }

    public void addFavor() {
        if (mHomePageLayout != null) {
            mHomePageLayout.addFavor();
        }
    }

    /**
     * Writes the grade text and five star images into the stored binding; each star gets the
     * xing_dianliang, xing_yiban or xing_hui image. Example: 3.7 falls in [3.5, 4), giving three
     * dianliang stars, a yiban fourth and a hui fifth.
     */
    private void setCommentScore(float grade) {
        // Below 0.5 the text becomes "暂无评价" and all five stars get the hui image.
        if (grade < 0.5) {
            vdbServicePageBottomBinding.tvGrade.setText("暂无评价");
            vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
        } else {
            // String.valueOf(float) prints the grade as given; for example, 4.5 is shown as "4.5".
            vdbServicePageBottomBinding.tvGrade.setText(String.valueOf(grade));
            // The bands go in steps of 0.5 up to 4, then [4, 4.4), [4.4, 4.8) and 4.8 upward. A
            // NaN grade fails every comparison, so the text shows "NaN" and the star images are
            // left as they were.
            if (grade < 1) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 1 && grade < 1.5) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 1.5 && grade < 2) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 2 && grade < 2.5) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 2.5 && grade < 3) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 3 && grade < 3.5) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 3.5 && grade < 4) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 4 && grade < 4.4) {
                // From 4 upward the band width shrinks to 0.4. For example, 4.3 still shows four
                // dianliang stars and a hui fifth.
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (grade >= 4.4 && grade < 4.8) {
                // Example: 4.5 lands here, giving four dianliang stars and a yiban fifth.
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_yiban);
            } else if (grade >= 4.8) {
                // Any grade of 4.8 or more, including values above 5, shows all five dianliang
                // stars.
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
            }
        }
    }

    /**
     * A null or empty type, and every listed type except "grab_list", "rocket" and "top", goes to
     * onYueBtnClick. "grab_list" and "rocket" go to onChooseBtnClick, "top" goes to
     * onOfflineUserClick, and an unlisted type does nothing. Without a handler, no type has any
     * effect.
     */
    private void onBtnClick(String type) {

        // TextUtils.isEmpty also covers null, so the equals calls below never run on a null type.
        if (TextUtils.isEmpty(type)) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else {
            if (type.equals("wish")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("grab_list")) {
                // "grab_list" and "rocket" are the only types routed to onChooseBtnClick.
                if (mEventHandler != null) {
                    mEventHandler.onChooseBtnClick();
                }
            } else if (type.equals("rocket")) {
                if (mEventHandler != null) {
                    mEventHandler.onChooseBtnClick();
                }
            } else if (type.equals("banner")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("homepage_layer")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("notification")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("chat")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("orderlist")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("orderdetail")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("top")) {
                // "top" is the only type routed to onOfflineUserClick.
                if (mEventHandler != null) {
                    mEventHandler.onOfflineUserClick();
                }
            } else if (type.equals("top_list")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("wish_search")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            }
        }
    }

    /**
     * Pushes the new wish state to whichever of the latest video page and tab page exist.
     */
    public void updateWishBtn(WishButton wishBtn) {
        if (videoSlideView != null) {
            videoSlideView.setWishBtn(wishBtn);
        }
        if (mHomePageLayout != null) {
            mHomePageLayout.updateWishBtn(wishBtn);
        }
    }

    /**
     * Call before notifyDataSetChanged. It switches getItemPosition out of the updateData
     * countdown, so only the page whose view id equals position is rebuilt. The mode lasts until
     * the next updateData.
     */
    public void setRefreshPos(int position) {
        currentPage = position;
        mIsFirst = false;
    }

    /**
     * Asks the latest tab page to reload its data; does nothing when no tab page has been built.
     */
    public void refreshMyStatusData() {
        if (mHomePageLayout != null) {
            mHomePageLayout.refreshData();
        }
    }
}
