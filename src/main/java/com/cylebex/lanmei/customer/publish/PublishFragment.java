/*
 * Runs the order-publishing page as a fragment. The form itself is built by a PublishClient, while
 * the page collects each piece of the order in its own fields: category, address, time,
 * requirements, price, coupon, images and hidden-from users. Those fields are filled from the
 * fragment arguments, from cached ReleaseInfo, from RxBus events keyed by numeric codes and from
 * callbacks of the form and its panels. onActivityCreated lays the page out by category kind
 * (video, sport/game or other), restores earlier input, then calls setData, which pushes the
 * stored fields back into the PublishClient. Publishing validates input and hands the fields to
 * PublishViewModel along an online path (type 3 or video) or an offline path. Images go from the
 * album or camera, through cropping, to upload.
 */
package com.cylebex.lanmei.customer.publish;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.norveza.beyond.widgets.SwitchButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.album.photo.OptAnimationLoader;
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.common.model.RequireInfo;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.common.widget.RequireLayout;
import com.cylebex.lanmei.customer.event.OnViewClickListener;
import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.customer.model.CancelAlert;
import com.cylebex.lanmei.customer.model.DatingAddress;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.customer.model.ForMoneyBlock;
import com.cylebex.lanmei.customer.model.ProfessionalData;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.model.ReleaseInfo;
import com.cylebex.lanmei.customer.model.Rocket;
import com.cylebex.lanmei.customer.model.RocketList;
import com.cylebex.lanmei.customer.model.TopProfessionalData;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.customer.model.UseCouponInfo;
import com.cylebex.lanmei.customer.publish.adapter.HotListRocketAdapter;
import com.cylebex.lanmei.customer.publish.adapter.PublishBannerAdapter;
import com.cylebex.lanmei.customer.publish.adapter.PublishImageAdapter;
import com.cylebex.lanmei.customer.publish.adapter.RocketAdapter;
import com.cylebex.lanmei.customer.publish.adapter.TopProfessionalAdapter;
import com.cylebex.lanmei.customer.publish.girl.UserGirlInfo;
import com.cylebex.lanmei.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.cylebex.lanmei.customer.publish.listener.OfflineUserClickListener;
import com.cylebex.lanmei.customer.publish.strategy.PublishClient;
import com.cylebex.lanmei.customer.publish.strategy.PublishHost;
import com.cylebex.lanmei.customer.publish.view.PublishView;
import com.cylebex.lanmei.customer.publish.viewmodel.PublishViewModel;
import com.cylebex.lanmei.dialog.ConfinePublishDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.VideoChatFirstPayDialog;
import com.cylebex.lanmei.dialog.VideoChatFirstPayOffLineDialog;
import com.cylebex.lanmei.guide.highlight.GuideManager;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.sharedpref.ReleaseManager;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.KeyboardStatusDetector;
import com.cylebex.lanmei.utils.PermissionUtil;
import com.cylebex.lanmei.widgets.banner.BannerFrameLayout;
import com.cylebex.lanmei.widgets.banner.BannerScrollView;
import com.cylebex.lanmei.widgets.banner.listener.OnClickBannerListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The instance is the PublishViewModel's view and also the listener for the form, the banner, the
 * require panel, the keyboard detector and the gender dialog, so all of those report back into the
 * same fields.
 */
public class PublishFragment extends MvvmPageFragment<ReleaseConfig, PublishView, PublishViewModel> implements PublishView, AnonymousOnCheckedChangeListener, PublishHost, OnViewClickListener, OnClickBannerListener, RequireLayout.OnRequireResult, KeyboardStatusDetector.KeyboardVisibilityListener, OfflineUserClickListener, SelectGenderFragment.onChooseGenderListener {

	/**
	 * Request code passed to startActivityForResult by both camera methods and matched again in
	 * onActivityResult.
	 */
	private static final int INTENT_REQUEST_CODE_CAMERA = 0x65;

	private static final String TAG = "PublishFragment";

	/**
	 * Bundle key under which recordState saves mUploadPhotoPath and restoreState reads it back, so
	 * onActivityResult can still find the captured file when the page is rebuilt while the camera
	 * is in front.
	 */
	private static final String UPLOAD_PHOTO_PATH_KEY = "UploadPhotoPath";

	/**
	 * Bundle key for mIsTakePhoto, kept for the same reason as the photo path.
	 */
	private static final String IS_TAKE_PHOTO_KEY = "IsTakePhoto";

	private BannerScrollView mBsvContent;

	private LinearLayout mContainerView;
	private FrameLayout mToolbarLeftIcon;
	private SimpleDraweeView mSdvBackground;

    private ImageView mLoadIvg;//旋转的加载图标
    private View mLiRocketView;
    private TextView mRocketEmptyTv;
    /**
     * Last rocket block received. loadRocketData re-renders it without a new request, and
     * setRocketData treats a non-null value as "already loaded" to choose the delayed refresh
     * path.
     */
    private RocketList mRocketBlock;

    private PublishClient mPublishClient;
	private ReleaseConfig mReleaseConfig;
    private LinearLayout mGaoShoull;
    private LinearLayout mMorell;
	private PublishImageAdapter mViewsAdapter;

	private ImageView mIvAddImages;
 	private BannerFrameLayout mBannerView;

    private RecyclerView rvThemeImages;
    private RelativeLayout mRlImagesTips;
    private ImageView mIvCloseImagesTips;

	private RecyclerView mRecyclerView;
    private RecyclerView mHotRecyclerView;
    private RecyclerView mGaoShouRecyclerView;
    private RocketAdapter mAdapter;
    private HotListRocketAdapter mHotAdapter;
    private TopProfessionalAdapter mGaoshouAdapter;
    /**
     * These lists are handed to the adapters once and are then cleared and refilled in place, so
     * notifyDataSetChanged is enough for the lists on screen to follow.
     */
    private List <Rocket> mRocketList = new ArrayList<>();
    private List <Rocket> mHotRocketList = new ArrayList<>();
	private ArrayList <ProfessionalData> mGaoShouList = new ArrayList<>();
	private ArrayList <CategoryInfo> mMultiSelectCategory = new ArrayList<>();
	 
	/**
	 * Current category; null means none is chosen, which validationInput rejects. type 3 sends
	 * restore, clear and coupon calls down the online path, and saveInputData writes typed theme
	 * text into this object.
	 */
	private CategoryInfo mCategoryInfo;
	private DatingAddress mAddress;
	private UseCouponInfo mUseCouponInfo;
	/**
	 * Chosen price; a non-empty price triggers a coupon lookup keyed by category id and price.
	 */
	private SelectionEntity mPriceData;
	private String mUploadPhotoPath;
	private Animation mLoadAnimation;
	
	/**
	 * True until the first onResume finishes; only later resumes may hide the expert row.
	 */
	private boolean isFirst=true;
	
	/**
	 * Set when a multi-category pick arrives; the next setData then drops date, price and
	 * requirements, and clearDatePriceRequireData resets the flag.
	 */
	private boolean addMultiSelectCategory;
	private boolean isAnonymous;
	private boolean mShowSoftKeyboard;

	private boolean mAutoExtendRanges;
	/**
	 * True after the camera is used and false after the album is used; uploadOriginalImages uses
	 * it to choose which source file to send.
	 */
	private boolean mIsTakePhoto;
	/**
	 * Chooses between the editable image grid and the read-only banner in showImages.
	 */
	private boolean mEditImages;
	private KeyboardStatusDetector mKeyboardStatusDetector;
	private PublishViewModel mPublishViewModel;
	/**
	 * Album picks; only the first entry is cropped and uploaded.
	 */
	private ArrayList<LocalMedia> mLocalMedias;
	private ConfirmDialog mAnonymousDialog;
	private ConfinePublishDialog mConfinePublishDialog;
	private WhiteListDialogFragment mPhotoSelectDialog;
	private Bundle mDateBundle;
	private Bundle mRequireBundle;
	private VideoChatFirstPayOffLineDialog videoChatFirstPayOfflineDialog;
	private boolean mHistory;
	private View mVCardMask;
	private SimpleDraweeView mSdvImage;
	private RelativeLayout rlDatingTheme;
	private TextView tvTheme;
	private TextView tvPublishDating;//发单
	private ImageView mSelectGender; //性别选择
    private View vPublishDatingMask;
    private FrameLayout mPublishContainerView;
    private GuideManager mGuideManager;
    private TopProfessionalData mTopProfessionalData;

    private View contentView;
    private VideoChatFirstPayDialog videoChatFirstPayDialog;
	private ConfirmDialog mFirstBuyVipDialog;

	private RequireInfo mRequireInfo;
	private RequireLayout requireContentPanel;
	private FrameLayout flRequirePanel;
	/**
	 * Set while the require panel is open, so setData can reopen it when the form is rebuilt.
	 */
	private boolean hasRequirePanel;

	private ConfirmDialog mVisibilityDialog;
	private ArrayList<UserGirlInfo> selectVisibilityUser = new ArrayList<>();
	private SelectGenderFragment mSelectGenderFragment;
	/**
	 * Sort and sex filters passed unchanged to selectProfession and to the expert list page.
	 */
	private int defaultSex = 0;
	private int defaultOrder = 1;
	private RelativeLayout mRlSportGameMultiSelectTips;//多选的提示信息
	/**
	 * Starts at -1; onActivityCreated sets it for video categories and the gender dialog
	 * overwrites it, and every rocket list request sends it.
	 */
	private int mGender = -1;  //获取排行榜数据的时候为了刷新列表，需要告诉上流性别是男的还是女的。

	/**
	 * Copies the known arguments into fields and also keeps the whole bundle as arguments, so
	 * onCreate can read the same keys again after the system recreates the fragment.
	 */
	public static PublishFragment newInstance(Bundle bundle) {
		PublishFragment fragment = new PublishFragment();
		if (bundle != null) {
			if (bundle.containsKey("categoryInfo")) {
				CategoryInfo categoryInfo = bundle.getParcelable("categoryInfo");
				if (categoryInfo != null) {
					fragment.mCategoryInfo = categoryInfo;
				}
			}
			if (bundle.containsKey("releaseConfig")) {
				ReleaseConfig config = bundle.getParcelable("releaseConfig");
				if (config != null) {
					fragment.mReleaseConfig = config;
				}
			}
			if (bundle.containsKey("history")) {
				fragment.mHistory = bundle.getBoolean("history", false);
			}
		}
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Hides the host's action bar; the page's own toolbar icon handles going back.
	 */
	@Override
	public void rebindActionBar() {
		if (mPageFragmentHost != null) {
			mPageFragmentHost.toggleActionBar(false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			mCategoryInfo = args.getParcelable("categoryInfo");
			mReleaseConfig = args.getParcelable("releaseConfig");
			mHistory = args.getBoolean("history", false);
		}
		// Created in onCreate so the client exists before onViewCreated asks it to build the form.
		mPublishClient = new PublishClient(this);
		// A gender dialog recreated by the system with this page reports to it again.
		mSelectGenderFragment = (SelectGenderFragment) getFragmentManager().findFragmentByTag("SelectGenderFragment");
		if (mSelectGenderFragment != null) {
			mSelectGenderFragment.setChooseGenderListener(this);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        MLog.i(TAG, "onViewCreated");
		mContainerView = (LinearLayout) findViewById(R.id.ll_container);
		mBsvContent = (BannerScrollView) findViewById(R.id.bsv_content);

        mRlSportGameMultiSelectTips = (RelativeLayout) findViewById(R.id.rl_multi_select_tips);

		mBannerView = (BannerFrameLayout) findViewById(R.id.bfl_banner);
		mToolbarLeftIcon = (FrameLayout) findViewById(R.id.toolbar_left_icon);
		mSdvBackground = (SimpleDraweeView) findViewById(R.id.sdv_background);

		mVCardMask = findViewById(R.id.v_card_mask);
		mSdvImage = (SimpleDraweeView) findViewById(R.id.sdv_image);
		mRlImagesTips = (RelativeLayout) findViewById(R.id.rl_images_tips);
		mIvCloseImagesTips = (ImageView) findViewById(R.id.iv_close_images_tips);
		mIvAddImages = (ImageView) findViewById(R.id.iv_add_images);
		rvThemeImages = (RecyclerView) findViewById(R.id.rv_theme_images);
        mPublishContainerView = (FrameLayout) findViewById(R.id.pub_view);
		tvPublishDating = (TextView) findViewById(R.id.tv_publish_dating);
		vPublishDatingMask = findViewById(R.id.v_publish_dating_mask);

		rlDatingTheme = (RelativeLayout) findViewById(R.id.rl_dating_theme);

		tvTheme = (TextView) findViewById(R.id.tv_theme);
		mSelectGender = (ImageView)findViewById(R.id.select_gender);
		mLoadIvg = (ImageView)findViewById(R.id.iv_load);
		mLiRocketView = findViewById(R.id.ll_li_rocket);
        mRocketEmptyTv = (TextView)findViewById(R.id.tv_rocket_empty);
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mHotRecyclerView = (RecyclerView)findViewById(R.id.hot_recycler_view);
		mGaoShoull = (LinearLayout) findViewById(R.id.gaoshoull);
		mGaoShouRecyclerView = (RecyclerView) findViewById(R.id.gaoshou_recycler_view);
		mMorell = (LinearLayout) findViewById(R.id.gaoshou_morell);

		// 需要概况对话框
		flRequirePanel = (FrameLayout) findViewById(R.id.fl_require_panel);
		requireContentPanel = (RequireLayout) findViewById(R.id.require_content_panel);
		// The page receives both the panel's final result and its anonymous switch changes.
		requireContentPanel.setOnRequireResult(this);
		requireContentPanel.setOnCheckedChangeListener(this);

        // Spin animation started when the rocket refresh icon is tapped and cleared when data or
        // an error arrives.
        mLoadAnimation = OptAnimationLoader.loadAnimation(view.getContext(), R.anim.rote_load);
		// The client gets the category and any expert data kept from an earlier view before
		// createdView runs, and createdView is told whether a category is set.
		mPublishClient.setCategoryInfo(mCategoryInfo);
		if (mTopProfessionalData != null && mTopProfessionalData.top_list != null){
			mPublishClient.setTopGaoShou(mTopProfessionalData.top_list);
		}

		contentView = mPublishClient.createdView(mContainerView.getContext(), mCategoryInfo != null);
		mContainerView.addView(contentView);
		// Click handlers are bound only after every view above has been looked up.
		setViewOnClicks();
	}

	@Override
	public void setRocketData(final RocketList response,boolean isRefresh) {
		if (response.list.size() > 0 || response.hot_list.size() > 0) {
			mLiRocketView.setVisibility(View.VISIBLE);
            mRocketEmptyTv.setVisibility(View.GONE);
            if (isRefresh && mRocketBlock!=null){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadIvg.clearAnimation();
                        updateRocketAdapter(response);
                        mRecyclerView.scrollToPosition(0);
                        mHotRecyclerView.scrollToPosition(0);
                    }
                },2000);
            }else {
                mLoadIvg.clearAnimation();
                updateRocketAdapter(response);
            }
		}else {
            mLoadIvg.clearAnimation();
            mRocketEmptyTv.setVisibility(View.VISIBLE);
            mLiRocketView.setVisibility(View.GONE);//隐藏布局
        }

		mRocketBlock = response;
	}

    @Override
    public void setRocketError() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLoadIvg != null){
                    mLoadIvg.clearAnimation();
                    mLiRocketView.setVisibility(View.GONE);//隐藏布局
                    mRocketEmptyTv.setVisibility(View.VISIBLE);
                }

            }
        }, 500);
    }

    @Override
	public void setProfessionData(TopProfessionalData data) {
        this.mTopProfessionalData = data;
		mPublishClient.setTopGaoShou(data.top_list);

        if (mTopProfessionalData!=null && mTopProfessionalData.top_list!=null && mTopProfessionalData.top_list.size()>0 && mCategoryInfo.is_group_order==1){
            mRlSportGameMultiSelectTips.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);
        } else {
            mRlSportGameMultiSelectTips.setVisibility(View.GONE);
        }
		// Cleared before refilling because the adapter holds this same list.
		mGaoShouList.clear();

		if (data.top_list != null && data.top_list.size() > 0) {
			mGaoShoull.setVisibility(View.VISIBLE);
            mPublishClient.setBackgroundView(R.drawable.video_chat_shape_bg);
			if (data.top_list.size() >= 4) {
				mMorell.setVisibility(View.VISIBLE);
				ArrayList<ProfessionalData> list = new ArrayList<>();
				for (int index=0; index < 3; index++) {
					list.add(data.top_list.get(index));
				}
				mGaoShouList.addAll(list);

				// The adapter is created here when onActivityCreated did not create one.
				if (mGaoshouAdapter != null) {
					mGaoshouAdapter.notifyDataSetChanged();
				} else {
					LinearLayoutManager manager = new LinearLayoutManager(mContext);
					manager.setOrientation(RecyclerView.HORIZONTAL);
					mGaoShouRecyclerView.setLayoutManager(manager);
					mGaoshouAdapter = new TopProfessionalAdapter(mContext, mGaoShouList,mCategoryInfo);
					mGaoShouRecyclerView.setAdapter(mGaoshouAdapter);
					mGaoshouAdapter.notifyDataSetChanged();
				}
			} else {
				mGaoShouList.addAll(data.top_list);
				mGaoshouAdapter.notifyDataSetChanged();
			}
		} else {
            mPublishClient.setBackgroundView(R.drawable.shape_do_bottom_bg);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        MLog.i(TAG, "onActivityCreated");

		if (mPageFragmentHost != null) {
			mPageFragmentHost.translucentStatusBar(true);
		}
		if ((mPublishClient.isVideoType())) {
			// Maps the stored user sex to the ranking gender: a stored 2 gives 1, and any other
			// value (1, 0, unset) gives 2.
			mGender = AppConfig.sex.get() != 2 ? 2 : 1;
			findViewById(R.id.divider).setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
			mSelectGender.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            mHotRecyclerView.setLayoutManager(manager);
            mHotAdapter = new HotListRocketAdapter(mContext,mHotRocketList);
            mHotRecyclerView.setAdapter(mHotAdapter);

            LinearLayoutManager rocketManager = new LinearLayoutManager(mContext);
            rocketManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecyclerView.setLayoutManager(rocketManager);
            mAdapter = new RocketAdapter(mContext,mRocketList);
            mRecyclerView.setAdapter(mAdapter);

		} else {
			findViewById(R.id.divider).setVisibility(View.GONE);
            mHotRecyclerView.setVisibility(View.GONE); //首页排行
            mRecyclerView.setVisibility(View.GONE);   //最热排行
			mSelectGender.setVisibility(View.GONE);  //性别选择按钮

			// Sport and game categories get a horizontal expert list bound to mGaoShouList and
			// hide the rocket block.
			if (mPublishClient.isGameType() || mPublishClient.isSportType()){
				mGaoShouRecyclerView.setVisibility(View.VISIBLE);
				LinearLayoutManager manager = new LinearLayoutManager(mContext);
				manager.setOrientation(RecyclerView.HORIZONTAL);
				mGaoShouRecyclerView.setLayoutManager(manager);
				mGaoshouAdapter = new TopProfessionalAdapter(mContext, mGaoShouList,mCategoryInfo);
				mGaoShouRecyclerView.setAdapter(mGaoshouAdapter);
				mLiRocketView.setVisibility(View.GONE);
			}else {
                mRlSportGameMultiSelectTips.setVisibility(View.GONE);
            }

		}

		if (mReleaseConfig != null) {
			viewModel.setReleaseConfig(mReleaseConfig);
			MLog.i("mHistory = " + mHistory);

			// 恢复刚刚使用过的这个主题的发单信息
			if (mHistory) {
				// The history flag is consumed here so the earlier order is restored only once.
				mHistory = false;
                mPublishClient.setShowAnimation(false);
				if (mCategoryInfo.type == 3) {
					restoreOnLineDataHistory();
				} else {
					restoreOffLineDataHistory();
				}
			} else {
                // Cached input is read only when nothing has been picked yet, so returning to the
                // page keeps choices made in this session.
                if (mAddress == null && mDateBundle == null && mRequireBundle == null && mPriceData == null) {
                    mPublishClient.setShowAnimation(false);
                    restoreOffLineData();
                }
            }
			// Runs after the restore so the restored fields reach the form.
			setData(mReleaseConfig);

			// Custom-type categories (type 2) post bus code 29 while its flag is set; all others
			// show the publish guide on first use.
			if (mCategoryInfo != null && mCategoryInfo.type==2) {
				if (AppConfig.showCustomThemeDialog.get()) {
					RxBus.get().post(29, "");
				}
			} else {
				if (AppConfig.showVideoChatDialog.get()) {
					showFirstYinDialog();
				}
			}
		}

		// A category id of -1 skips loading rockets and experts.
		if (mCategoryInfo != null && mCategoryInfo.category_id != -1) loadRocketData(mCategoryInfo.category_id);
	}

	/**
	 * Waits for the first layout pass of the publish button so the highlighted mask has its final
	 * position. It removes the listener so it runs once, then shows the guide 300 ms later.
	 */
	private void showFirstYinDialog() {
		ViewTreeObserver vto = tvPublishDating.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				tvPublishDating.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						showGuide();
					}
				}, 300);
			}
		});
	}

	/**
	 * 线上主题 在这里进行数据恢复
	 */
	private void restoreOnLineDataHistory() {
        // Rebuilds the address, requirements and price of an earlier online order from fields
        // carried on mCategoryInfo.
        if (mCategoryInfo == null) {
            return;
        }

		mAddress = new DatingAddress();
		mAddress.provName  = mCategoryInfo.prov_name;
		mAddress.cityName  = mCategoryInfo.city_name;

		mAutoExtendRanges = mCategoryInfo.additional == 1;
		mAddress.address = mCategoryInfo.city_name;

        // address
        if (TextUtils.isEmpty(mCategoryInfo.city_name))  mAddress.address = mCategoryInfo.prov_name;

        mRequireBundle = new Bundle();
		// "sex" is put only for want_sex above -1, so readers of the bundle see it as absent
		// otherwise.
		if (mCategoryInfo.want_sex > -1)
		mRequireBundle.putInt("sex", mCategoryInfo.want_sex);
		isAnonymous = mCategoryInfo.is_hide_identity == 1;
		mRequireBundle.putBoolean("isAnonymous", isAnonymous);
		mRequireBundle.putInt("push_mode", mCategoryInfo.push_mode);
		mRequireBundle.putInt("show_push_mode", mCategoryInfo.show_push_mode);

		if (mReleaseConfig != null && mReleaseConfig.speedyData!=null && mReleaseConfig.speedyData.category_list!= null) {
			for (CategoryInfo info : mReleaseConfig.speedyData.category_list) {
				if (mCategoryInfo.category_id == info.category_id) {

					// The price position is the index of the old price in the matching category's
					// price_list. It stays 0 for an empty or null list and becomes -1 when the
					// price is no longer listed.
					int select = 0;
					ArrayList<String> priceList = info.price_list;
					if (priceList != null && priceList.size() > 0) {
						select = priceList.indexOf(mCategoryInfo.price);
					}

					mPriceData = new SelectionEntity(select, mCategoryInfo.price);
					mCategoryInfo.price_list = priceList;
					if (mCategoryInfo.speedy_bg == null) {
						mCategoryInfo.speedy_bg = info.speedy_bg;
					}
					break;
				}
			}
		}
	}

	public void restoreOffLineDataHistory() {
        // Rebuilds an earlier offline order from mCategoryInfo: description, requirements,
        // address, price, images, hidden users and extra categories.
        if (mCategoryInfo == null) {
            return;
        }

	    mCategoryInfo.category_desc = mCategoryInfo.want_desc;
        isAnonymous = mCategoryInfo.is_hide_identity == 1;

        // restore require
		if (mCategoryInfo.want_sex > -1) {

			mRequireBundle = new Bundle();
			mRequireBundle.putInt("sex", mCategoryInfo.want_sex);
			mRequireBundle.putInt("peopleCount", mCategoryInfo.coach_num);
            mRequireBundle.putBoolean("isDrink", mCategoryInfo.is_drink==1);
            mRequireBundle.putBoolean("isOpenDrink", mCategoryInfo.is_open_drink==1);
			mRequireBundle.putBoolean("isAnonymous", isAnonymous);

			// For skill_type 4, want_area is a position in the addition list, turned into the game
			// area text. When the category has no list, it borrows the one from the matching
			// config category; for example, want_area "2" with a 3-entry list gives entry 2.
			if (mCategoryInfo.skill_type == 4){
				if (mCategoryInfo.addition != null) {
                    if (!TextUtils.isEmpty(mCategoryInfo.want_area)) {
						String gameArea = mCategoryInfo.addition.get(Integer.parseInt(mCategoryInfo.want_area));
                        mRequireBundle.putString("gameArea", gameArea);
                    }
				} else {
					if (mReleaseConfig != null && mReleaseConfig.speedyData != null && mReleaseConfig.speedyData.category_list != null) {
						for (CategoryInfo info : mReleaseConfig.speedyData.category_list) {
							if (mCategoryInfo.category_id == info.category_id) {
								mCategoryInfo.addition = info.addition;
								break;
							}
						}
					}

					if (mCategoryInfo.addition != null) {
						if (!TextUtils.isEmpty(mCategoryInfo.want_area)) {
							int index = Integer.parseInt(mCategoryInfo.want_area);
							if (index < mCategoryInfo.addition.size()) {
								String gameArea = mCategoryInfo.addition.get(index);
								mRequireBundle.putString("gameArea", gameArea);
							}
						}
					}
				}
			}
		}

        // address
		mAddress = new DatingAddress();
        mAddress.gymId = mCategoryInfo.shop_id;
		mAddress.cityName  = mCategoryInfo.city_name;
		mAddress.address   = mCategoryInfo.addr;
		mAddress.gymName   = mCategoryInfo.shop_name;
		mAddress.longLat   = mCategoryInfo.long_lat;
		mAddress.addressRemarks = mCategoryInfo.addr_desc;

		int select = 0;

        if (mReleaseConfig != null && mReleaseConfig.speedyData!=null && mReleaseConfig.speedyData.category_list!= null) {
            for (CategoryInfo info : mReleaseConfig.speedyData.category_list) {
                if (mCategoryInfo.category_id == info.category_id) {
					mCategoryInfo.tempName = info.name;
					ArrayList<String> priceList = info.price_list;
					if (priceList != null && priceList.size() > 0) {
						select = priceList.indexOf(mCategoryInfo.price);
					}

                    mPriceData = new SelectionEntity(select, mCategoryInfo.price);
                    mCategoryInfo.price_list = priceList;
					if (mCategoryInfo.speedy_bg == null) {
						mCategoryInfo.speedy_bg = info.speedy_bg;
					}
                    break;
                }
            }
        }

        // Uploaded image records are handed to the view model, which showImages later reads.
        if (viewModel != null && mCategoryInfo.img_path != null && mCategoryInfo.img_path.size() > 0) {
            viewModel.restoreUpImgList(mCategoryInfo.img_path);
        }

		if (!TextUtils.isEmpty(mCategoryInfo.invisible)) {

			// Ids and nicknames are paired by position. Ids beyond the nickname count get no
			// nickname; for example, "11,12" with "a" gives user 11 named a and user 12 unnamed.
			String[] ids   = mCategoryInfo.invisible.split(",");
			String[] nicks = mCategoryInfo.invisible_nickname.split(",");

			if (selectVisibilityUser.size() > 0) {
				selectVisibilityUser.clear();
			}

			int len1 = ids.length;
			int len2 = nicks.length;
			if (len1 > 0) {
				for (int index = 0; index < len1; index++) {
					UserGirlInfo info = new UserGirlInfo();
					info.setCoach_uid(Long.valueOf(ids[index]));
					if (index < len2) {
						info.setNickname(nicks[index]);
					}
					selectVisibilityUser.add(info);
				}
			}

			MLog.i("selectVisibilityUser.size() = " + selectVisibilityUser.size());
		}

		restoreOffLineMultiSelectCategory();
	}

	@Override
	public void onResume() {
		super.onResume();

        MLog.i(TAG, "onResume");
		if (mCategoryInfo != null) {
            mPublishClient.restoreInput(mCategoryInfo);
		}

		if (mPublishClient.isSportType() || mPublishClient.isGameType()){
			if (mTopProfessionalData != null && mTopProfessionalData.top_list!=null && mTopProfessionalData.top_list.size()>0 ) {
				mGaoShoull.setVisibility(View.VISIBLE);
				mPublishClient.setBackgroundView(R.drawable.video_chat_shape_bg);
			} else {
				if (!isFirst) {
					mGaoShoull.setVisibility(View.GONE);
					mPublishClient.setBackgroundView(R.drawable.shape_do_bottom_bg);
				}
			}
        }

		isFirst=false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Another page (place, category...) covers this one: keep what was typed, which
		// onResume puts back.
		saveInputData();

		MLog.i(TAG, "onPause");
	}

	@Override
	public void loadData(boolean pullToRefresh) {
		MLog.i(TAG, "loadData");
	}

	@Override
	public void setData(ReleaseConfig config) {
        MLog.i(TAG, "setData");
		mReleaseConfig = config;
		mPublishClient.setOnCheckedChangeListener(this);
        mPublishClient.setSpeedyData(mReleaseConfig.speedyData);

		if (mCategoryInfo != null) {

            MLog.i(TAG, "mCategoryInfo");

			tvTheme.setText(mCategoryInfo.name);
			// The background image is sized to the full display before it loads.
			ViewGroup.LayoutParams sdvBgParams = mSdvBackground.getLayoutParams();
			sdvBgParams.width = DensityUtil.getDisplayWidth(mContext);
			sdvBgParams.height = DensityUtil.getDisplayHeight(mContext);

            if (mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.background)) {
                Phoenix.with(mSdvBackground)
                        .load(mCategoryInfo.speedy_bg.background);
            }

            if (mPublishClient.isVideoType()) {
                mIvAddImages.setVisibility(View.GONE);
                mRlImagesTips.setVisibility(View.GONE);

                rlDatingTheme.setVisibility(View.GONE);
                mSdvImage.setVisibility(View.GONE);
                mLoadIvg.setVisibility(View.VISIBLE);
                if (mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
                    setImageBanner(mCategoryInfo.speedy_bg.small_img);
                }

                if (mAddress != null) {
                    MLog.i(TAG, "mAddress");
                    mPublishClient.setAutoExtendRanges(mAutoExtendRanges);
                    mPublishClient.setAddress(mAddress);
                }

                if (mRequireBundle != null) {
                    MLog.i(TAG, "mRequireBundle");
                    mPublishClient.setShowAnimation(false);
                    mPublishClient.setRequire(mRequireBundle);
                }

                if (mPriceData != null) {
                    MLog.i(TAG, "mPriceData");
                    mPublishClient.setPrice(mPriceData);
                }

                MLog.i(TAG, "setupViews");
                mPublishClient.setupViews();

                // For video categories, a coupon is looked up only when the category has no
                // free_icon; the request tag is null here and "offline" in the other branch.
                if (TextUtils.isEmpty(mCategoryInfo.free_icon)) {
                    if (mUseCouponInfo != null) {
                        MLog.i(TAG, "mUseCouponInfo");
                        mPublishClient.setUseCouponInfo(mUseCouponInfo);
                    } else {
                        if (viewModel != null && mCategoryInfo != null) {
                            if (mPriceData != null && !TextUtils.isEmpty(mPriceData.price)) {
                                viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, null);
                            }
                        }
                    }
                }
            } else {
                rlDatingTheme.setVisibility(View.GONE);
                mSdvImage.setVisibility(View.GONE);
                mLoadIvg.setVisibility(View.GONE);
                boolean isCustomTheme = mPublishClient.isCustomType();
                if (isCustomTheme) {
					findViewById(R.id.rl_off).setVisibility(View.VISIBLE);
                    mSdvImage.setVisibility(View.VISIBLE);
                }

                // 1. 显示图片
                showImages();

                // 2. 显示主题, 地点, 要求, 时间
                MLog.i(TAG, "setupViews");
                mPublishClient.setupViews();

                // 3. 选择多主题的集合
                mPublishClient.setSelectCategory(mMultiSelectCategory, addMultiSelectCategory);
                MLog.i(TAG, "addMultiSelectCategory = " + addMultiSelectCategory);
                // A new multi-category pick invalidates date, price and requirements. The tip
                // shows only if one of them was set, and clearing happens before they would be
                // re-applied below, so none reaches the form.
                if (addMultiSelectCategory) {
                    if (mDateBundle != null || mPriceData != null || mRequireBundle != null) {
                        showBannerTips("请重新选择时间、要求、打赏");
                    }
                    clearDatePriceRequireData();
                }

                if (mAddress != null) {
                    MLog.i(TAG, "mAddress");
                    mPublishClient.setShowAnimation(false);
                    mPublishClient.setAddress(mAddress);
                }
                // 4 .时间
                if (mDateBundle != null) {
                    MLog.i(TAG, "mDateBundle");
                    mPublishClient.setTime(mDateBundle);
                }
                // 5. 要求
                if (mRequireBundle != null) {
                    MLog.i(TAG, "mRequireBundle");
                    mPublishClient.setRequire(mRequireBundle);
                }
                // 6. 打赏
                if (mPriceData != null) {
                    MLog.i(TAG, "mPriceData");
                    mPublishClient.setPrice(mPriceData);
                    if (mUseCouponInfo != null) {
                        MLog.i(TAG, "mUseCouponInfo");
                        mPublishClient.setUseCouponInfo(mUseCouponInfo);
                    } else {

                        if (viewModel != null && mCategoryInfo != null) {
                            if (!TextUtils.isEmpty(mPriceData.price)) {
                                viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, "offline");
                            }
                        }
                    }
                }

                rvThemeImages.setLayoutManager(new GridLayoutManager(mContext, 3));
            }

			// The button label follows isAnonymous, which the anonymous switch toggles.
			tvPublishDating.setText(isAnonymous ? "匿名\n发单" : "发单");
			// Reopens the require panel with its last info and hidden-user text if it was open
			// when the form was rebuilt.
			if (hasRequirePanel) {
				flRequirePanel.setVisibility(View.VISIBLE);
				if (mRequireInfo != null) {
					requireContentPanel.setRequireInfo(mRequireInfo);
				}
				requireContentPanel.setVisibilityUser(getVisibilityUser());
			} else {
				flRequirePanel.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected PublishViewModel createViewModel() {
        MLog.i(TAG, "createViewModel");
		if (null == mPublishViewModel) {
			mPublishViewModel = new PublishViewModel();
            MLog.i(TAG, "new createViewModel()");
		}
		return mPublishViewModel;
	}

	@Override
	protected void recordState(Bundle outState) {
		MLog.i(TAG, "recordState");

		// 切换到其它页面时保存已输入数据
        saveInputData();

		if (!TextUtils.isEmpty(mUploadPhotoPath)) {
			outState.putString(UPLOAD_PHOTO_PATH_KEY, mUploadPhotoPath);
		}
		outState.putBoolean(IS_TAKE_PHOTO_KEY, mIsTakePhoto);
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {
        MLog.i(TAG, "restoreState savedInstanceState: " + savedInstanceState);
		if (savedInstanceState.containsKey(UPLOAD_PHOTO_PATH_KEY)) {
			mUploadPhotoPath = savedInstanceState.getString(UPLOAD_PHOTO_PATH_KEY);
		}
		if (savedInstanceState.containsKey(IS_TAKE_PHOTO_KEY)) {
			mIsTakePhoto = savedInstanceState.getBoolean(IS_TAKE_PHOTO_KEY);
		}
	}

	@Override
	public void onDestroyView() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if (videoChatFirstPayDialog != null) {  // 首次通话 支付  弹框
            videoChatFirstPayDialog.dismiss();
            videoChatFirstPayDialog = null;
        }

		if (videoChatFirstPayOfflineDialog != null) {
			videoChatFirstPayOfflineDialog.dismiss();
			videoChatFirstPayOfflineDialog = null;
		}

		if (mConfinePublishDialog != null) { //限制发单时长
			mConfinePublishDialog.dismiss();
			mConfinePublishDialog = null;
		}

		if (mPhotoSelectDialog != null) {
			mPhotoSelectDialog.dismiss();
			mPhotoSelectDialog = null;
		}

		if (mVisibilityDialog != null) {
			mVisibilityDialog.dismiss();
			mVisibilityDialog = null;
		}

		if (mAnonymousDialog != null) {
			mAnonymousDialog.dismiss();
			mAnonymousDialog = null;
		}

		if (mFirstBuyVipDialog != null) {
			mFirstBuyVipDialog.dismiss();
			mFirstBuyVipDialog = null;
		}

		if (mGuideManager!=null) {
			mGuideManager.dismiss();
			AppConfig.showVideoChatDialog.put(false);
			mGuideManager = null;
		}

        if (mPublishClient != null) {
            mPublishClient.destroyView();
        }

		if(mLoadIvg!=null){
			mLoadIvg.clearAnimation();
		}

        super.onDestroyView();

        MLog.i(TAG, "onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		AppConfig.showAddImageTips.put(false);
		mHistory = false;

		if (mRocketBlock != null) {
            mRocketBlock = null;
        }

		if (mUseCouponInfo != null) {
			mUseCouponInfo = null;
		}

        MLog.i(TAG, "onDestroy");
	}

	@Subscribe(code = 1053, threadMode = ThreadMode.MAIN)
	public void onCallbackOfflinMultiCategory(CategoryInfo categoryInfo) {
        MLog.i(TAG, categoryInfo);
		mMultiSelectCategory.add(categoryInfo);
		addMultiSelectCategory = true;
		refreshForm();
	}

	/**
	 * This page keeps its view while a picker covers it: a pick shows at once.
	 */
	private void refreshForm() {
		// Needs both a view and a config; otherwise the fields are only stored and are used when
		// onActivityCreated runs setData.
		if (getView() != null && mReleaseConfig != null) {
			mPublishClient.setCategoryInfo(mCategoryInfo);
			setData(mReleaseConfig);
		}
	}

	private void setViewOnClicks() {
		// An empty click listener makes the panel's backdrop take taps so they do not reach the
		// form underneath.
		flRequirePanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		// Closing the tip stores the flag so the tip stays hidden next time.
		RxView.clicks(mRlSportGameMultiSelectTips, lifecycleScopeProvider(), new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				mRlSportGameMultiSelectTips.setVisibility(View.GONE);
				AppConfig.multiSelectTips.put(false);
			}
		});

		RxView.clicks(mMorell, lifecycleScopeProvider(), new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// Opens the full expert list with the same sort, sex and filter used here and the
				// three experts already shown.
				Navigator.goToProfessionalList(mCategoryInfo.category_id, defaultOrder, defaultSex, mTopProfessionalData.filter, mGaoShouList,mCategoryInfo);
			}
		});

		RxView.clicks(mSelectGender,lifecycleScopeProvider(), new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
                // A new instance has no dialog yet, so the show branch runs. Its tag matches the
                // lookup in onCreate, which rewires the listener after recreation.
                mSelectGenderFragment = new SelectGenderFragment(mGender,PublishFragment.this);
                if (mSelectGenderFragment.getDialog() != null && mSelectGenderFragment.getDialog().isShowing()) {
                    mSelectGenderFragment.dismiss();
                } else {
                    mSelectGenderFragment.show(getFragmentManager(), "SelectGenderFragment");
                }
			}
		});

		RxView.clicks(mIvCloseImagesTips, lifecycleScopeProvider(), new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
                mRlImagesTips.setVisibility(View.GONE);
                AppConfig.showAddImageTips.put(false);
			}
		});

		RxView.clicks(mIvAddImages, lifecycleScopeProvider(), new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				AppConfig.showAddImageTips.put(false);
                mRlImagesTips.setVisibility(View.GONE);

                // Switches to edit mode, redraws, then scrolls to the top after the layout pass so
                // the image grid is in view.
                mEditImages = true;
				showImages();

				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mBsvContent.fullScroll(View.FOCUS_UP);
					}
				});
			}
		});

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

        RxView.clicks(mLoadIvg, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Starts the spinner and requests with the refresh flag, which leads setRocketData
                // to its delayed path.
                mLoadIvg.startAnimation(mLoadAnimation);
                if (mPublishClient.isVideoType()) {
                    viewModel.getRocketList(mGender, true);
                }
            }
        });
	}

	@Subscribe(code = 1019, threadMode = ThreadMode.MAIN)
	public void onCallbackTheme(CategoryInfo category) {
        MLog.i(TAG, "onCallbackTheme: " + category);
 		mCategoryInfo = category;
		if (mCategoryInfo != null) {
			if (mUseCouponInfo != null) {
				mUseCouponInfo = null;
			}
			if (mCategoryInfo.type==3) {
				restoreOnLineData();
			} else {
				if (mCategoryInfo.type == 2) {
					if (AppConfig.showCustomThemeDialog.get()) {
						RxBus.get().post(29, "");
					}
				}
				restoreOffLineData();
			}
			refreshForm();
		}
	}

	@Subscribe(code = 3, threadMode = ThreadMode.MAIN)
	public void onCallBackTime(Bundle data) {
        MLog.i(TAG, "onCallBackTime");
        if (null != data) {
            MLog.i(TAG, "callBackTime: " + data.toString());
            MLog.i(TAG, data.toString());
        }
		mDateBundle = data;
		if (mPublishClient != null){
			mPublishClient.setTime(data);
		}
	}

	@Subscribe(code = 2, threadMode = ThreadMode.MAIN)
	public void onCallBackAddress(DatingAddress data) {
        MLog.i(TAG, "onCallBackAddress: " + data);
		mAddress = data;
        if (mPublishClient != null){
        	mPublishClient.setShowAnimation(true);
            mPublishClient.setAddress(data);
        }

		//如果定位城市
		if (mAddress != null && TextUtils.isEmpty(mAddress.cityName) && !TextUtils.isEmpty(mAddress.longLat)
				&& mAddress.longLat.split(",").length > 1) {
		}
	}

	/**
	 * Changes only the city of the current address, and only when both an address and a non-empty
	 * city exist.
	 */
	public void setCity(String cityData) {
		MLog.i(TAG, "setCity city : " + cityData);
		if (mAddress != null && !TextUtils.isEmpty(cityData)) {
			mAddress.cityName = cityData;
			if (mReleaseConfig != null && mReleaseConfig.speedyData != null && mReleaseConfig.speedyData.select_city != null) {
				ArrayList<String> openCityList = mReleaseConfig.speedyData.select_city;
				MLog.i(TAG, "setCity openCityList : " + openCityList);
				if (openCityList.size() > 0 ) {
					for (String city : openCityList) {
					}
				}
			}
			if (mPublishClient != null){
				mPublishClient.setAddress(mAddress);
			}
		}
	}

	@Subscribe(code = 5, threadMode = ThreadMode.MAIN)
	public void onCallBackRequire(Bundle data) {
        MLog.i(TAG, "onCallBackRequire");
        if (null != data) {
            MLog.i(TAG, data.toString());
        }
		mRequireBundle = data;

        if (mPublishClient != null) {
            mPublishClient.setRequire(data);
        }
	}

	//视频通话选择要求回调
	@Subscribe(code = 1050, threadMode = ThreadMode.MAIN)
	public void onCallBackVideoChatRequire(Bundle data) {
        MLog.i(TAG, "onCallBackRequire");
        if (null != data) {
            MLog.i(TAG, data.toString());
        }
		mRequireBundle = data;
        if (mPublishClient != null) {
            mPublishClient.setRequire(data);
        }
	}

	@Override
	public void setPrice(SelectionEntity data) {
		MLog.i(TAG, data);
		mPriceData = data;
		if (viewModel != null && mCategoryInfo != null) {
			if (mPriceData != null && !TextUtils.isEmpty(mPriceData.price)) {
				if (mCategoryInfo.type == 3) {
					viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, null);
				} else {
					viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, "offline");
				}
			}
		}
	}

	@Override
	public void onUseCoupon(UseCouponInfo useCouponInfo) {
		mUseCouponInfo = useCouponInfo;
        if (mPublishClient != null) {
            mPublishClient.setUseCouponInfo(useCouponInfo);
        }
	}

	@Override
	public void showFirstPayDialog(FirstPayAlert alert) {
		videoChatFirstPayDialog = new VideoChatFirstPayDialog(mContext, alert);
		videoChatFirstPayDialog.show();
	}

	@Override
	public void showFirstPayOffLineDialog(FirstPayAlert alert) {
		videoChatFirstPayOfflineDialog = new VideoChatFirstPayOffLineDialog(mContext, alert);
		videoChatFirstPayOfflineDialog.setOnClickListener(new VideoChatFirstPayOffLineDialog.OnClickListener() {
			@Override
			public void onConfirm() {
				viewModel.publishOffLineSpeedy();
			}
		});
		videoChatFirstPayOfflineDialog.show();
	}

	@Subscribe(code = 1034, threadMode = ThreadMode.MAIN)
	public void onCallBackUseCoupon(UseCouponInfo useCouponInfo) {
        MLog.i(TAG, useCouponInfo);
		if (useCouponInfo != null && mUseCouponInfo != null) {
			mUseCouponInfo.id    = useCouponInfo.id;
			mUseCouponInfo.text  = useCouponInfo.text;
			mUseCouponInfo.price = useCouponInfo.price;
		}
	}

	@Override
	public void setAddress(DatingAddress address) {
		mAddress = address;
	}

	@Override
	public void setRequire(Bundle require) {
		mRequireBundle = require;
	}

	@Override
	public void setAutoExtendRanges(boolean autoExtendRanges) {
		mAutoExtendRanges = autoExtendRanges;
	}

	@Subscribe(code = 1014, threadMode = ThreadMode.MAIN)
	public void onCallBackImages(ArrayList<LocalMedia> result) {
        MLog.i(TAG, result);

        mLocalMedias = result;
		if (mLocalMedias != null && mLocalMedias.size() > 0) {
			Navigator.goToCropRectImage(mLocalMedias.get(0).path, false, 2039);
		}
	}

	@Subscribe(code = 2039, threadMode = ThreadMode.MAIN)
	public void onCroppedPhoto(String path) {
		if (viewModel != null && !TextUtils.isEmpty(path)) {
			showProgressDialog();

			viewModel.uploadImage(path, false, mIsTakePhoto);
		}
	}

	@Override
	public void uploadOriginalImages() {
		if (mIsTakePhoto) {
			viewModel.uploadImage(mUploadPhotoPath, true, mIsTakePhoto);
		} else {
			if (mLocalMedias != null && mLocalMedias.size() > 0) {
				viewModel.uploadImage(mLocalMedias.get(0).path, true, mIsTakePhoto);
			}
		}
	}

	@Subscribe(code = 31, threadMode = ThreadMode.MAIN)
	public void onCallBackCity(Bundle data) {
        MLog.i(TAG, "onCallBackCityRange");
        if (null != data) {
            MLog.i(TAG, data.toString());
        }
		if (mPublishClient != null) {
			if (data != null) {
				String prov = data.getString("prov");
				String city = data.getString("city");

				MLog.i(TAG, "prov = " + prov);
				MLog.i(TAG, "city = " + city);

				mAddress = new DatingAddress();
				mAddress.provName = prov;
				mAddress.cityName = city;

				if (TextUtils.equals(prov, city)) {
					mAddress.address = city;
				} else {
					if (TextUtils.equals("不限地区", city)) {
						mAddress.address = prov;
					} else {
						mAddress.address = prov + "," + city;
					}
				}

				if (!TextUtils.isEmpty(prov) && !prov.contains("不限")) {
					mAutoExtendRanges = false;
					mPublishClient.setAutoExtendRanges(false);
				}

				mPublishClient.setAddress(mAddress);
			}
		}
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_publish;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public boolean onMenuBackClick(MenuItem item) {
		return true;
	}

	/**
	 * 提示主题标题
	 */
	@Override
	public void shakeThemeTextTip() {
    }

	/**
	 * Fails without a category; otherwise the form decides. It passes when no client exists.
	 */
	public boolean validationInput() {
		if (mCategoryInfo == null) {
			shakeThemeTextTip();
			return false;
		}

        if (mPublishClient != null) {
            return mPublishClient.validationInput();
        }

        return true;
	}

	/**
	 * Video categories clear hasFreeVideo, read the latest requirements from the form and go
	 * through publishOnLineBefore. Other categories first copy typed text into the model objects
	 * so the offline order carries it.
	 */
	public void onClickPublish() {
		if (!validationInput()) return;

        if (mPublishClient != null && mPublishClient.isVideoType()) {
            AppConfig.hasFreeVideo.put(false);

            if (viewModel != null) {
                // 发单之前设置 UseCouponInfo 对象
				mRequireBundle = mPublishClient.getRequireBundle();
                viewModel.setPublishData(mCategoryInfo, mAddress, mRequireBundle, mPriceData, isAnonymous, mAutoExtendRanges, mUseCouponInfo);
                viewModel.publishOnLineBefore();
            }
        } else {
            saveInputData();
            publishOffLineOrder();
        }
	}

	//发布线下约会
	private void publishOffLineOrder() {
		if (viewModel != null) {
			if (mLocalMedias != null) {
				mLocalMedias.clear();
				mLocalMedias = null;
			}

			viewModel.setPublishData(mCategoryInfo, mDateBundle, mAddress, mRequireBundle, mPriceData, isAnonymous, mUseCouponInfo);
			viewModel.setSelectCategory(mMultiSelectCategory);
			viewModel.setVisibilityUser(selectVisibilityUser);
			viewModel.publishOffLineBefore();
		}
	}

	@Override
	public void onClickBrowseBigImage(int position) {
		if (viewModel != null) {
			PhotoX.with(getActivity(), PhotoBrowseActivity.class)
					.setPhotoList(viewModel.getPhotos())
					.setCurrentPosition(position)
					.start();
		}
	}

	@Override
	public void onClickAddImage() {
		showPhotoMenu();
	}

	@Override
	public void onClickDeletedImage(UpImgInfo info) {
		if (null != viewModel) {
			viewModel.deletedImage(info.small_img_url);
		}
	}

	@Override
	public void showPhotoMenu() {
		Bundle bundle = new Bundle();
		String[] items = new String[]{getString(R.string.photo_capture_title), getString(R.string.photo_album_title)};
		bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, items);
		mPhotoSelectDialog = WhiteListDialogFragment.createInstance(bundle);
		mPhotoSelectDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
			@Override
			public void OnItemClicked(int position) {
				if (position == 0) {
					mHandler.postDelayed(new Runnable() {
						public void run() {
							PublishFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(PublishFragment.this);
						}
					},300);

				} else if (position == 1) {
                    PublishFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(PublishFragment.this);
				}
			}

			@Override
			public void onCancelClicked() {
			}
		});
		mPhotoSelectDialog.show(getChildFragmentManager(), "photoSelectDialog");
	}

	/**
	 * Has four cases. In edit mode with uploads, the grid shows them and the large image is the
	 * first cropped big URL. In edit mode without uploads, the list is reset and the category's
	 * small image is used. In view mode with uploads, the cropped images become a banner. In view
	 * mode without uploads, the category's small image is shown and tapping it opens the
	 * category's big image. The cases without uploads read mCategoryInfo.
	 */
	public void showImages() {
		MLog.i(TAG, "showImages");
		if (null != viewModel) {

			MLog.i(TAG, "showImages mEditImages = " + mEditImages);
			MLog.i(TAG, "showImages viewModel.getSelectedCount() = " + viewModel.getSelectedCount());

			if (mEditImages) {
				rvThemeImages.setVisibility(View.VISIBLE);
				mIvAddImages.setVisibility(View.GONE);
				mBannerView.setVisibility(View.GONE);
				mVCardMask.setVisibility(View.VISIBLE);

				if (viewModel.getSelectedCount() > 0) {
                    setImages(viewModel.getUpImgList());

                    ArrayList<UpImgInfo> infos = viewModel.getUpCropImgList();
                    if (infos != null && infos.size() > 0) {
						UpImgInfo firstInfo = infos.get(0);
                        if (!TextUtils.isEmpty(firstInfo.big_img_url)) {
                            setImageBanner(firstInfo.big_img_url);
                        }
                    }

				} else {
                    setImages(viewModel.resetUpImgList());
					if (mCategoryInfo.speedy_bg != null) {
						if(!TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
							setImageBanner(mCategoryInfo.speedy_bg.small_img);
						}
					}
                }

				mSdvImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

					}
				});
			} else {
				rvThemeImages.setVisibility(View.GONE);
				mVCardMask.setVisibility(View.GONE);

                if (viewModel.getSelectedCount() > 0) {
                    ArrayList<UpImgInfo> upCropImgList = viewModel.getUpCropImgList();
                    if (upCropImgList != null && upCropImgList.size() > 0) {
                        setupBannerViews(upCropImgList);
                    }
                } else {
					if (mCategoryInfo.speedy_bg != null) {
						if(!TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
							setImageBanner(mCategoryInfo.speedy_bg.small_img);
						}
					}
                }

				mSdvImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if ((mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.big_img))) {
							PhotoX.with(getActivity(), PhotoBrowseActivity.class)
									.setOriginalUrl(mCategoryInfo.speedy_bg.big_img)
									.start();
						}
					}
				});
			}
		}
	}

	/**
	 * Prefers card_img_url over big_img_url and skips entries with neither. Cycling and the
	 * indicator turn on only for more than one item; for example, 3 entries with one lacking both
	 * URLs give 2 cycling banners.
	 */
	private void setupBannerViews(ArrayList<UpImgInfo> upCropImgList) {
		List<BannerInfo> bannerInfos = new ArrayList<>();
		for (UpImgInfo bigImgInfo : upCropImgList) {
			if (!TextUtils.isEmpty(bigImgInfo.card_img_url)) {
				bannerInfos.add(new BannerInfo(bigImgInfo.card_img_url));
			} else if (!TextUtils.isEmpty(bigImgInfo.big_img_url)) {
				bannerInfos.add(new BannerInfo(bigImgInfo.big_img_url));
			}
		}
		int size = bannerInfos.size();
		MLog.i(TAG, "showImages bannerInfos.size() = " + size);
		if (size > 0) {
			mBannerView.setVisibility(View.VISIBLE);
			mBannerView.setAdapter(new PublishBannerAdapter(mContext, bannerInfos), this);
			mBannerView.setCycleDisplay(size > 1);
			mBannerView.setIndicator(size > 1);
		} else {
			mBannerView.setVisibility(View.GONE);
		}
	}

	private void setImages(List<UpImgInfo> imgList) {
		// A new adapter is made on each call, so the grid always shows the list passed in.
		mViewsAdapter = new PublishImageAdapter(mContext, imgList, this);
		rvThemeImages.setAdapter(mViewsAdapter);
	}

	/**
	 * Loads at display width minus 24 dp and 150 dp high; on a 1080 px display at density 3, that
	 * is 1008 × 450 px.
	 */
	private void setImageBanner(String imageUrl) {
		MLog.i(TAG, "setImageBanner");
		Phoenix.with(mSdvImage)
			.setWidth(DensityUtil.getDisplayWidth(mContext)-DensityUtil.dipToPixels(mContext, 24))
			.setHeight(DensityUtil.dipToPixels(mContext, 150))
			.load(imageUrl);
	}

	@Override
	public void cancelEditImages() {
		MLog.i(TAG, "cancelEditImages mEditImages = " + mEditImages);

		if (!mEditImages) return;
		mEditImages = false;
		showImages();
	}

	@Override
	public boolean isShowSoftKeyboard() {
		return mShowSoftKeyboard;
	}

	@Override
	public void onClickBrowseBigImage() {
		if ((mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.big_img))) {
			PhotoX.with(getActivity(), PhotoBrowseActivity.class)
					.setOriginalUrl(mCategoryInfo.speedy_bg.big_img)
					.start();
		}
	}

	@Override
	public void updateImages(ArrayList<UpImgInfo> upCropImgList) {
        MLog.i(TAG, "updateImages:" + upCropImgList);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showImages();
			}
		}, 150);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
			// The path is set before the camera starts and restored by restoreState, so null means
			// there is no file to look for.
			if (mUploadPhotoPath == null) {
				MLog.i(TAG, "用户取消了拍摄或者拍照失败");
				return;
			}
			// After a 100 ms delay, the file is checked to exist before cropping. The crop flag
			// true marks the image as coming from the camera, and 2039 is the code onCroppedPhoto
			// listens on.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					File file = new File(mUploadPhotoPath);
					if (file.exists()) {
						MLog.i(TAG, "照片拍摄成功");
						MLog.i(TAG, "mUploadPhotoPath = " + mUploadPhotoPath);

						if (viewModel != null) {
							showProgressDialog();
							Navigator.goToCropRectImage(mUploadPhotoPath, true, 2039);
						}
					}
				}
			}, 100);
		}
	}

	@Override
	public void onConfinePublish(CancelAlert alert) {
		mConfinePublishDialog = new ConfinePublishDialog(mContext, alert);
		mConfinePublishDialog.show();
	}

	/**
	 * Built once and reused; the single button only closes it.
	 */
	private void showAnonymousDialog() {
		if (mAnonymousDialog == null) {
			mAnonymousDialog = new ConfirmDialog(mContext);
			mAnonymousDialog.setTitle("匿名将隐藏你的信息");
			mAnonymousDialog.setMessage("匿名发单后报名对象将看不到你的昵称、头像，约会达成后将取消匿名。")
					.setLeftTitle("我知道了")
					.onlyShowOK()
					.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
						@Override
						public void onConfirm(ConfirmDialog dialog) {
							dialog.dismiss();
						}
					});
		}
		mAnonymousDialog.show();
	}

	/**
	 * 取消发单后 两小时 不能再发单
	 */
	@Override
	public void showCancelLastTime() {
		ConfirmDialog dialog = new ConfirmDialog(mContext);
		dialog.setMessage("你已多次有用户报名的情况下取消发单，若本次仍因个人原因未选择用户，2小时内将无法发单。")
				.setLeftTitle(getString(R.string.confirm_publish_order))
				.setRightTitle("再想想")
				.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
					@Override
					public void onCancel(ConfirmDialog dialog) {
						dialog.dismiss();
					}
				})
				.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
					@Override
					public void onConfirm(ConfirmDialog dialog) {
						dialog.dismiss();
						if (viewModel != null) {
							viewModel.publishOffLineSpeedy();
						}
					}
				});
		dialog.show();
	}

	@Override
	public void showOnLineCancelLastTime() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage("你已多次有用户报名的情况下取消发单，若本次仍因个人原因未选择用户，2小时内将无法发单。")
            .setLeftTitle(getString(R.string.confirm_publish_order))
            .setRightTitle("再想想")
            .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            })
            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    publishOnLineOrder();
                }
            });
        dialog.show();
    }

	@Override
	public void publishOnLineOrder() {
        MLog.i(TAG, "publishOnLineOrder");
		if (viewModel != null) {
			viewModel.publishOnLineSpeedy();
		}
	}

	@Override
	public void onPublishOnLineOrderResult(ForMoneyBlock data) {
        RxBus.get().post(41, "speeding");
		((DatingPageHost)mPageFragmentHost).showWaitGrabPage(false);
	}

	/**
	 * Loads cached online input for the category id. The range flag is taken only together with a
	 * cached address. Cached data saved under a different category id, or no cache at all, clears
	 * all online fields.
	 */
	public void restoreOnLineData() {
		if (mCategoryInfo != null) {
			String categoryId = String.valueOf(mCategoryInfo.category_id);

			ReleaseInfo info = ReleaseManager.get().getReleaseInfo(categoryId);
			if (info != null) {
				MLog.i(TAG, info);
				if (info.address != null) {
					mAddress = info.address;
					mAutoExtendRanges = info.showRange;
				}

				mRequireBundle = new Bundle();
				if (info.wanSex > -1)
					mRequireBundle.putInt("sex", info.wanSex);
				isAnonymous = info.isAnonymous;
				mRequireBundle.putBoolean("isAnonymous", isAnonymous);
				mRequireBundle.putInt("push_mode", info.push_mode);
				mRequireBundle.putInt("show_push_mode", info.show_push_mode);

				if (!TextUtils.isEmpty(info.price)) {
					mPriceData = new SelectionEntity(info.pricePosition, info.price);

				}

				if (info.categoryInfo!=null && mCategoryInfo.type == 3) { //选择不同的品类进行检查
					if (mCategoryInfo.category_id != info.categoryInfo.category_id) {
						clearOnLineData();
					}
				}
			} else {
				MLog.i(TAG, "该品类无数据可恢复"); // clear invalid data
				clearOnLineData();
			}
		}
	}

	/**
	 * Loads cached offline input for the category id. Existing date, requirement, address and
	 * price fields are replaced only when the cache has a value for them. Cached data whose
	 * category id differs or is -1 is treated as stale, and everything is cleared.
	 */
	public void restoreOffLineData() {
		if (mCategoryInfo != null) {
			String categoryId = String.valueOf(mCategoryInfo.category_id);
			MLog.i(TAG, "categoryId : " + categoryId);
			ReleaseInfo info = ReleaseManager.get().getReleaseInfo(categoryId);
			if (info != null) {
				MLog.i(TAG, "缓存品类： " + "releaseInfo: " + info);

				if (!TextUtils.isEmpty(info.beginTime)) {
					mDateBundle = new Bundle();
					mDateBundle.putString("beginTime", info.beginTime);
					mDateBundle.putString("duration", info.duration);
					mDateBundle.putString("showDateStr", info.showTimeData);
				}

				if (info.wanSex > -1) {
					mRequireBundle = new Bundle();
					mRequireBundle.putInt("sex", info.wanSex);
					mRequireBundle.putInt("peopleCount",info.serviceCount);
					mRequireBundle.putBoolean("isDrink", mCategoryInfo.is_drink ==1);
					mRequireBundle.putBoolean("isOpenDrink", mCategoryInfo.is_open_drink == 1);
					mRequireBundle.putBoolean("isAnonymous", info.isAnonymous);
					mRequireBundle.putString("gameArea",info.gameArea);
				}

				if (info.address != null) {
					mAddress = info.address;
				}

				if (!TextUtils.isEmpty(info.price)) {
					mPriceData = new SelectionEntity(info.pricePosition, info.price);
				}

				isAnonymous = info.isAnonymous;

				// restore images
				if (viewModel != null && info.mUpImgList != null && info.mUpImgList.size() > 0) {
					viewModel.restoreUpImgList(info.mUpImgList);
				}

				// restore multi select
				if (info.mMultiSelectCategory != null && info.mMultiSelectCategory.size() > 0) {
					mMultiSelectCategory.clear();
					mMultiSelectCategory.addAll(info.mMultiSelectCategory);
				}

				if (info.categoryInfo != null && mCategoryInfo.type != 3) { //选择不同的品类进行检查
					if (!TextUtils.isEmpty(info.categoryInfo.want_to)) {
						mCategoryInfo.want_to = info.categoryInfo.want_to;
					}

					if (!TextUtils.isEmpty(info.categoryInfo.category_desc)) {
						mCategoryInfo.category_desc = info.categoryInfo.category_desc;
					}

					if (mCategoryInfo.category_id != info.categoryInfo.category_id || info.categoryInfo.category_id == -1) {
						MLog.i(TAG, "之前存储的信息已失效");
						mDateBundle = null;
						mAddress    = null;
						mRequireBundle = null;
						mPriceData = null;
						isAnonymous = false;
						if (mPublishClient != null) {
							mPublishClient.resetInput();
						}
					}
				}
			} else {
				MLog.i(TAG, "该品类无数据可恢复");
				// && binds tighter than ||, so the tip shows for an address with a gym id, a
				// requirement with peopleCount above 0, or any price.
				if (mAddress != null && mAddress.address != null && !TextUtils.isEmpty(mAddress.gymId)
						|| (mRequireBundle != null && mRequireBundle.getInt("peopleCount") > 0)
						|| mPriceData != null) {
					showBannerTips("请重新选择地点、要求和价格");
				}

				clearOnOffData();
				// For custom categories (type 2), a description equal to the default text is
				// dropped so it is not kept as user input.
				if (mCategoryInfo.type == 2 && TextUtils.equals(mCategoryInfo.category_desc, "你可以自定义约会内容")) {
					mCategoryInfo.category_desc = null;
				}

			}
		}
	}

	/**
	 * 保存用户的输入
	 */
	private void saveInputData() {
		if (mPublishClient != null && mCategoryInfo != null) {
			// get theme data
			String themeTitle = mPublishClient.getThemeTitle();
			MLog.i(TAG, "themeTitle = " + themeTitle);
			if (!TextUtils.isEmpty(themeTitle) && mCategoryInfo != null) {
				mCategoryInfo.want_to = themeTitle;
			}

			String themeDesc = mPublishClient.getThemeRemarks();
			MLog.i(TAG, "themeDesc = " + themeDesc);
			if (!TextUtils.isEmpty(themeDesc) && mCategoryInfo != null) {
				mCategoryInfo.category_desc = themeDesc;
			}

			// get address remarks data
			String remarks = mPublishClient.getAddressRemarks();
			MLog.i(TAG, "remarks = " + remarks);
			if (!TextUtils.isEmpty(remarks) && mAddress != null) {
				mAddress.addressRemarks = remarks;
			}
		}
	}

	/**
	 * Clears the fields the online form uses; date and images are kept.
	 */
	private void clearOnLineData() {
		mAddress        = null;
		mRequireBundle = null;

		isAnonymous       = false;
		mAutoExtendRanges = false;

		mPriceData = null;
		if (mUseCouponInfo != null) {
			mUseCouponInfo = null;
		}
	}

	/**
	 * Clears every offline field, including the view model's images, and resets the form's input.
	 */
	private void clearOnOffData() {
		mDateBundle = null;
		mAddress    = null;
		mRequireBundle = null;

		mPriceData      = null;
		isAnonymous = false;
		if (mUseCouponInfo != null) {
			mUseCouponInfo = null;
		}

		if (viewModel != null) {
			viewModel.clearImages();
		}

		if (mPublishClient != null) {
			mPublishClient.resetInput();
		}
	}

	/**
	 * Clears by category type, then drops the category, so validationInput fails until a new one
	 * is chosen.
	 */
	public void clearData() {
        MLog.i(TAG, "clearData");
		if (mCategoryInfo != null) {
			if (mCategoryInfo.type == 3) {
                MLog.i(TAG, "clearData clearOnLineData");
				clearOnLineData();
			} else {
                MLog.i(TAG, "clearData clearOnOffData");
				clearOnOffData();
			}
			mCategoryInfo = null;
		}
	}

	@Subscribe(code = 39, threadMode = ThreadMode.MAIN)
	public void onCallVideo(String test) {
		MLog.i(TAG, "拨打视频");
		if (viewModel != null) {
			viewModel.setPublishData(mCategoryInfo, mAddress, mRequireBundle, mPriceData, isAnonymous, mAutoExtendRanges, mUseCouponInfo);
			viewModel.publishOnLineSpeedy();
		}
	}

	@Override
	public void onAnonymousCheckedChanged(SwitchButton buttonView, boolean isChecked) {
		if (AppConfig.showAnonymousDialog.get()) {
			if (isChecked) {
				AppConfig.showAnonymousDialog.put(false);
				showAnonymousDialog();
			}
		}

		// The flag is flipped on each call rather than copied from isChecked, and the label is
		// then taken from the new value.
		tvPublishDating.setText((isAnonymous ^= true) ? "匿名\n发单" : "发单");
	}

	@Override
	public void onClickBanner(BannerInfo info, int position) {
		if (viewModel != null) {
			PhotoX.with(getActivity(), PhotoBrowseActivity.class)
					.setPhotoList(viewModel.getPhotos())
					.setCurrentPosition(position)
					.start();
		}
	}

	/**
	 * Records the capture path before starting the camera, so onActivityResult and restoreState
	 * can find it. Below Android N, a file Uri is passed; from N on, a MediaStore row is inserted
	 * with that path and its content Uri is passed, since file Uris may not be shared there.
	 */
	public void cameraPermission() {
		if (PermissionUtil.againCameraVerify()) {
			mIsTakePhoto = true;

			Activity activity = getActivity();
			if (activity != null) {
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
				} else {
					ContentValues contentValues = new ContentValues(1);
					contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
					Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				}

				startActivityForResult(cameraIntent, INTENT_REQUEST_CODE_CAMERA);
			}
		}
	}

	/**
	 * Does the same as cameraPermission; it is the method the permission dispatcher is pointed at
	 * from the photo menu.
	 */
	void cameraStoragePermission() {
        if (PermissionUtil.againCameraVerify()) {
            mIsTakePhoto = true;

            Activity activity = getActivity();
            if (activity != null) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }

                startActivityForResult(cameraIntent, INTENT_REQUEST_CODE_CAMERA);
            }
        }
    }
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so the dispatcher can run the granted or denied method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishFragmentPermissionsDispatcher.onRequestPermissionsResult(PublishFragment.this, requestCode, grantResults);
    }

	public void cameraNeverAskPermission() {
		RxBus.get().post(14, String.valueOf(61));
	}

	/**
	 * Opens the album with code 1014, which onCallBackImages subscribes to.
	 */
	public void storagePermission() {
		if (viewModel != null) {
			mIsTakePhoto = false;

			// 跳转到照片选择界面
			Navigator.goToPhotoAlbum(1014);
		}
	}

	public void storageNeverAskPermission() {
		RxBus.get().post(14, String.valueOf(65));
	}

	@Subscribe(code = 68, threadMode = ThreadMode.MAIN)
	public void setRemarksPadding(String padding) {
		MLog.i(TAG, "padding: " + padding);

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mBsvContent.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	private void addOnGlobalLayoutListener() {
		try {
			mKeyboardStatusDetector = new KeyboardStatusDetector();
			FragmentActivity activity = getActivity();
			if (activity != null) {
				mKeyboardStatusDetector.registerActivity(activity).setSoftKeyVisibilityListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void removeOnGlobalLayoutListener() {
		try {
			FragmentActivity activity = getActivity();
			if (activity != null) {
				mKeyboardStatusDetector.unregisterActivity(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onVisibilityChanged(int visibilityMoveToTop) {
		if (visibilityMoveToTop > 0) {
			mShowSoftKeyboard = true;
		} else {
			mShowSoftKeyboard = false;
		}

		try {
			if (mPublishClient!=null) {
				mPublishClient.showSoftKeyboard(mShowSoftKeyboard);
				mPublishClient.setPaddingBySoftKeyboardStatus(mShowSoftKeyboard, visibilityMoveToTop);
			}

			if (mPublishContainerView != null) {
				if (visibilityMoveToTop > 0) {
					contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 90));
				} else {
					contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 80));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A held rocket block is re-rendered for video categories without a request; otherwise video
	 * categories fetch one. Other categories first fill the expert gender setting when it is -1: a
	 * stored sex of 1 gives 2, 2 gives 1, and anything else leaves it at -1. Sport and game
	 * categories reuse held expert data (at most three shown) or request it.
	 */
	private void loadRocketData(int categoryId) {
        if (mRocketBlock != null) {
            if (mPublishClient.isVideoType()) {
                setRocketData(mRocketBlock,false);
            }

        } else {
			if (mPublishClient.isVideoType()) {
                viewModel.getRocketList(mGender,false);

            } else { // 如果是线下约会类型的数据，加载高手数据

				// 获取维度sex
				if (AppConfig.gaoShouSelectGender.get() == -1) {
					if (AppConfig.sex.get() == 1) {
						AppConfig.gaoShouSelectGender.put(2);
					} else if (AppConfig.sex.get() == 2) {
						AppConfig.gaoShouSelectGender.put(1);
					}
				}

				if (mPublishClient.isSportType() || mPublishClient.isGameType()) {
					if (mTopProfessionalData != null && mTopProfessionalData.top_list != null && mGaoshouAdapter != null) {
						mGaoShouList.clear();
						if (mTopProfessionalData.top_list.size() >= 4) {
							mMorell.setVisibility(View.VISIBLE);
							for (int index = 0; index < 3; index++) {
								ProfessionalData item = mTopProfessionalData.top_list.get(index);
								mGaoShouList.add(item);
							}
						} else {
							mGaoShouList.addAll(mTopProfessionalData.top_list);
						}

						if (mGaoshouAdapter != null) {
							mGaoshouAdapter.notifyDataSetChanged();
						}
					} else {
						viewModel.selectProfession(categoryId,defaultOrder, defaultSex, 1);
					}
				}

			}
        }
	}

	/**
	 * Each list is refilled only if its adapter exists, which is the case only after the video
	 * setup in onActivityCreated.
	 */
	private void updateRocketAdapter(RocketList block) {
		if (mAdapter != null) {
			mRocketList.clear();
			mRocketList.addAll(block.list);
			mAdapter.notifyDataSetChanged();
		}

		if (mHotAdapter !=null) {
            mHotRocketList.clear();
            mHotRocketList.addAll(block.hot_list);
            mHotAdapter.notifyDataSetChanged();
        }
	}

	/**
	 * Rebuilds the multi-selection from the comma-separated ids, in id order, by looking each up
	 * in the config. For example, "5,9" gives the entries for 5 then 9, and ids not in the config
	 * are dropped.
	 */
	private void restoreOffLineMultiSelectCategory() {
		String ids = mCategoryInfo.ext_category_ids;
		if (!TextUtils.isEmpty(ids)) {
			if (mReleaseConfig != null && mReleaseConfig.speedyData.category_list != null) {
				mMultiSelectCategory.clear();

				String[] categoryIds = ids.split(",");
				for (int index = 0; index < categoryIds.length; index++) {
					int categoryId = Integer.valueOf(categoryIds[index]);

					ArrayList<CategoryInfo> categoryList = mReleaseConfig.speedyData.category_list;
					int len = categoryList.size();
					for (int i = 0; i < len; i++) {
						CategoryInfo info = categoryList.get(i);
						if (categoryId == info.category_id) {
							mMultiSelectCategory.add(info);
						}
					}
				}
			}
		}
	}

	@Override
	public void clearDatePriceRequireData() {
		addMultiSelectCategory = false;
		if (null != mDateBundle)     mDateBundle = null;
		if (null != mPriceData)      mPriceData = null;
		if (null != mRequireBundle)  mRequireBundle = null;
	}

	@Override
	public void onOfflineUserClick(String uid) {
		if (null != mCategoryInfo && null != mReleaseConfig) {
				Navigator.goToServiceSpaceFragment(uid, mCategoryInfo, mReleaseConfig, "top");
		}
	}

	@Override
	public void selectGender(int gender) {
		this.mGender = gender;
		viewModel.getRocketList(this.mGender, false);
	}

	/**
	 * Highlights the publish mask in a circle with a hint layout placed beside it, and touching
	 * outside does not close it. Tapping stores the shown flag, and for type 2 categories it also
	 * posts bus code 29.
	 */
	private void showGuide() {
		if (vPublishDatingMask == null || mContext == null) {
			return;
		}
		LinearLayout container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.publish_mask2_dialog, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(params);

		mGuideManager = new GuideManager(mContext);
		mGuideManager.highlightViewInCircle(vPublishDatingMask);
		mGuideManager.addViewRelativeTo(container, vPublishDatingMask, 4, DensityUtil.dip2px(mContext, 15));
		mGuideManager.setCanceledOnTouch(false);
		mGuideManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppConfig.showVideoChatDialog.put(false);
				if (mGuideManager != null) {
					mGuideManager.dismiss();
				}
                if (mCategoryInfo!=null && mCategoryInfo.type==2) {
					if (AppConfig.showCustomThemeDialog.get()) {
						RxBus.get().post(29, "");
					}
                }
			}
		});
		mGuideManager.show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showRequirePanel(RequireInfo requireInfo) {
		MLog.e("==================showRequirePanel=====================");
		mRequireInfo = requireInfo;

		hasRequirePanel = true;
		flRequirePanel.setVisibility(View.VISIBLE);
		requireContentPanel.setRequireInfo(requireInfo);

		if (selectVisibilityUser != null && selectVisibilityUser.size() > 0) {
			requireContentPanel.setVisibilityUser(getVisibilityUser());
		}

		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_in);
		requireContentPanel.startAnimation(animation);
	}

	@Override
	public void onRequireCancel() {
		hasRequirePanel = false;
		hideRequirePanel();
	}

	@Override
	public void onRequireResult(Bundle data) {
        MLog.i(TAG, "onRequireResult");
		mRequireBundle = data;

        if (mPublishClient != null) {
            mPublishClient.setRequire(data);
        }

		hasRequirePanel = false;
		hideRequirePanel();
	}

	@Override
	public void onCallbackRequireResult(RequireInfo data) {
		if (mRequireInfo != null) {
			mRequireInfo.isDrink     = data.isDrink;
			mRequireInfo.isOpenDrink = data.isOpenDrink;
			mRequireInfo.selCount    = data.selCount;
			mRequireInfo.isAnonymous = data.isAnonymous;
			mRequireInfo.sex         = data.sex;
		}

	}

	@Override
	public void gotoVisibilityUsers() {
		MLog.e("-->gotoVisibilityUsers");

		if (AppConfig.showVisibilityUsersDialog.get()) {
			showVisibilityDialog();
		} else {
			Navigator.goToWomanList(selectVisibilityUser);
		}
	}

	/**
	 * Returns at once if the panel is already hidden. GONE is set only when the slide-out ends, so
	 * the animation stays visible.
	 */
	private void hideRequirePanel() {
		if (flRequirePanel.getVisibility() == View.GONE) {
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_out);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				flRequirePanel.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		requireContentPanel.startAnimation(animation);
	}

	@Subscribe(code = 1102, threadMode = ThreadMode.MAIN)
	public void onSelectVisibleServerUser(Bundle bundle) {
		if (bundle != null) {
			ArrayList<UserGirlInfo> checkUsers = bundle.getParcelableArrayList("checkUsers");

			if (checkUsers != null) {
				if (selectVisibilityUser.size() > 0) {
					selectVisibilityUser.clear();
				}

				int len = checkUsers.size();
				if (len > 0) {
					for (int index = 0; index < len; index++) {
						UserGirlInfo info = checkUsers.get(index);
						if (!addVisibilityUser(info)){
							selectVisibilityUser.add(info);
						}
					}
				}

				MLog.i("selectVisibilityUser.size() = " + selectVisibilityUser.size());
			}
		}
	}

	/**
	 * Returns true when a user with the same coach_uid is already selected. A null uid never
	 * matches, so such users are always added.
	 */
	private boolean addVisibilityUser(UserGirlInfo info) {
		int len = selectVisibilityUser.size();
		Long coach_uid = info.getCoach_uid();
		for (int i = 0; i < len; i++) {
			Long uid = selectVisibilityUser.get(i).getCoach_uid();
			if (coach_uid != null && uid != null && coach_uid.longValue() == uid.longValue()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Joins nicknames, each followed by a full-width comma; for example, A and B give "A，B，", and
	 * no users give an empty string.
	 */
	private String getVisibilityUser() {
		StringBuffer sb = new StringBuffer();
		int len = selectVisibilityUser.size();
		for (int i = 0; i < len; i++) {
			sb.append(selectVisibilityUser.get(i).getNickname());
			sb.append("，");
		}
		return sb.toString();
	}

	/**
	 * Confirming stores the shown flag and then publishes the offline order.
	 */
	private void showFirstBuyVipDialog() {
		mFirstBuyVipDialog = new ConfirmDialog(mContext);
		mFirstBuyVipDialog.setTitle("“线下约会”需拥有“骑士勋章”");
		mFirstBuyVipDialog.setMessage("首次可减免");
		mFirstBuyVipDialog.onlyShowOK();
		mFirstBuyVipDialog.setLeftTitle("我知道了");
		mFirstBuyVipDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
			@Override
			public void onConfirm(ConfirmDialog dialog) {
				mFirstBuyVipDialog.dismiss();
				AppConfig.showFirstBuyVipDialog.put(false);
				publishOffLineOrder();
			}
		});
		mFirstBuyVipDialog.show();
	}

	@Subscribe(code = 1103, threadMode = ThreadMode.MAIN)
	public void onBuyMedalVipSuccess(Bundle bundle) {
		MLog.i("-->onBuyMedalVipSuccess");

		if (mUseCouponInfo != null) {
			mUseCouponInfo = null;
		}

		if (mReleaseConfig != null && mReleaseConfig.speedyData != null && mReleaseConfig.speedyData.open_gentleman != null) {
			mReleaseConfig.speedyData.open_gentleman = null;
		}
	}

	private void showVisibilityDialog() {
		// Built once and reused; confirming stores the shown flag and opens the user list.
		if (mVisibilityDialog == null) {
			mVisibilityDialog = new ConfirmDialog(mContext);
			mVisibilityDialog.setTitle("谁不可见");
			mVisibilityDialog.setMessage("选中的人不能看见你的订单")
					.setLeftTitle("我知道了")
					.onlyShowOK()
					.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
						@Override
						public void onConfirm(ConfirmDialog dialog) {
							dialog.dismiss();
							AppConfig.showVisibilityUsersDialog.put(false);
							Navigator.goToWomanList(selectVisibilityUser);
						}
					});
		}
		mVisibilityDialog.show();
	}

}
