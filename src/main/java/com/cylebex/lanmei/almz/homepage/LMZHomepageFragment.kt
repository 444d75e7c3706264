/*
 * Shows a user's homepage and handles what can be done from it. Data arrives as an LMZHomeBlock
 * through the view callbacks and is turned into a header model and a body model for a RecyclerView
 * adapter, while the scroll listener fades in the action bar and tab strip past a fixed pixel
 * depth. The bottom menu and the action-bar menu start chat, video-chat, gift, like, block, report
 * and share flows through the view model, Apis and Navigator. Photo and video uploads run as
 * chains of callbacks. Each chain ends by reloading the page through onReloadData, and mReloadData
 * and mRestoreSelectedPanel carry the reload across the fragment's lifecycle.
 */
package com.cylebex.lanmei.almz.homepage

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.norveza.album.EasyPhotos
import com.norveza.album.callback.SelectCallback
import com.norveza.album.engine.LubanCompressEngine
import com.norveza.album.utils.system.SystemUtils
import com.norveza.beyond.listener.ResponseListener
import com.norveza.beyond.model.IModel
import com.norveza.beyond.model.TabData
import com.norveza.beyond.permission.OnPermission
import com.norveza.beyond.permission.Permission
import com.norveza.beyond.permission.XPermissions
import com.norveza.beyond.permission.wrapper.OnPermissionsResult
import com.norveza.beyond.permission.wrapper.XPermissionUtils
import com.norveza.beyond.rxbus.Subscribe
import com.norveza.beyond.rxbus.ThreadMode
import com.norveza.beyond.statusbar.StatusBarCompat
import com.norveza.beyond.statusbar.StatusBarFontColorUtils
import com.norveza.beyond.ui.fragment.MvvmPageFragment
import com.norveza.beyond.utils.LoadingUtils
import com.norveza.beyond.widgets.viewpagertab.NavTabContainer
import com.norveza.beyond.widgets.viewpagertab.OnNavTabItemClickListener
import com.facebook.fresco.helper.executor.DispatcherTask
import com.facebook.fresco.helper.photoview.PhotoX
import com.facebook.fresco.helper.photoview.entity.PhotoInfo
import com.facebook.fresco.helper.utils.DensityUtil
import com.facebook.fresco.helper.utils.FileUtils
import com.cylebex.lanmei.BlueberryApp
import com.cylebex.lanmei.R
import com.cylebex.lanmei.album.photo.LocalMedia
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity
import com.cylebex.lanmei.album.video.VideoInfo
import com.cylebex.lanmei.almz.WxAccountBuyDialog
import com.cylebex.lanmei.almz.apply.auth.utils.OnFFmpegCommandListener
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity
import com.cylebex.lanmei.almz.apply.auth.utils.VideoTakeFrameUtils
import com.cylebex.lanmei.almz.harem.SlideCardResult
import com.cylebex.lanmei.almz.homepage.model.LMZBodyModel
import com.cylebex.lanmei.almz.homepage.model.LMZHeaderModel
import com.cylebex.lanmei.almz.homepage.model.LMZHomeBlock
import com.cylebex.lanmei.almz.homepage.widgets.ParentRecyclerView
import com.cylebex.lanmei.chat.layout.GiftWidget
import com.cylebex.lanmei.chat.model.HomepageGiftConfig
import com.cylebex.lanmei.chat.model.SendMessageEvent
import com.cylebex.lanmei.customer.model.FirstPayAlert
import com.cylebex.lanmei.customer.model.UpImgInfo
import com.cylebex.lanmei.dialog.CommonShareDialog
import com.cylebex.lanmei.dialog.ProgressDialog
import com.cylebex.lanmei.dialog.VideoChatFirstPayInSpaceDialog
import com.cylebex.lanmei.nav.Navigator
import com.cylebex.lanmei.network.Apis
import com.cylebex.lanmei.network.model.BaseInfo
import com.cylebex.lanmei.network.okhttp.OKUpload
import com.cylebex.lanmei.network.okhttp.OKUploadProgress
import com.cylebex.lanmei.network.okhttp.listener.UploadProgressListener
import com.cylebex.lanmei.servicer.WhiteListDialogFragment
import com.cylebex.lanmei.servicer.model.Video
import com.cylebex.lanmei.servicer.model.WxBuyBtn
import com.cylebex.lanmei.servicer.servicespace.SendGiftDialog
import com.cylebex.lanmei.sharedpref.AppConfig
import com.cylebex.lanmei.utils.ClipboardUtils
import com.cylebex.lanmei.utils.DeviceUtils
import com.cylebex.lanmei.utils.TimeHelper
import com.cylebex.lanmei.utils.ToastUtils
import com.cylebex.lanmei.utils.UploadPhotoUtil
import com.cylebex.lanmei.video.VideoPlayActivity
import com.cylebex.lanmei.videochat.gift.LiveGiftActionManager
import com.cylebex.lanmei.videochat.gift.LiveGiftDataManager
import com.cylebex.lanmei.videochat.gift.LiveGiftLayoutManager
import com.safframework.log.L

import java.io.EOFException
import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class LMZHomepageFragment :
    MvvmPageFragment<LMZHomeBlock, LMZHomepageView, LMZHomepageViewModel>(),
    LMZHomepageView, OnNavTabItemClickListener, WhiteListDialogFragment.OnItemClickListener,
    ViewPager.OnPageChangeListener {

    /**
     * Kept from onCreateView because LiveGiftLayoutManager is built over this root in
     * onActivityCreated, which runs after the view exists.
     */
    private var mRootView: View? = null
    private var llActionbar: LinearLayout? = null
    /**
     * Stays INVISIBLE while the page is scrolled above firstPageHeight, and becomes visible and
     * opaque below it.
     */
    var mTabContainer: NavTabContainer? = null

    private var vStatusHeight: View? = null
    private var vActionbarBg: View? = null
    private var actionbarBack: ImageView? = null
    private var actionbarTitle: TextView? = null
    private var actionbarRight: ImageView? = null
    private var llUserEdit: LinearLayout? = null

    // 底部菜单 start
    private var llBottomMenu: LinearLayout? = null
    private var llGift: LinearLayout? = null
    private var flVideoChat: FrameLayout? = null
    private var llChat: LinearLayout? = null
    private var llVideoChat: LinearLayout? = null
    private var tvVideoChat: TextView? = null
    private var llLike: LinearLayout? = null
    private var ivLike: ImageView? = null
    private var ivLikeTxt: ImageView? = null
    // 底部菜单 end

    private val mTabDataList = ArrayList<TabData<*>>()

    /**
     * Pixel offset that scrollToPosition writes into totalDy after jumping to the body item.
     * onActivityCreated replaces the default with a value derived from 560dp.
     */
    private var aPageHeight = 1600
    /**
     * Scroll depth in pixels beyond which the action-bar background, title and tabs are shown.
     * onActivityCreated replaces the default with a value derived from 555dp.
     */
    private var firstPageHeight = 1520
    /**
     * Running negated sum of vertical scroll deltas, so scrolling down by 300px in total leaves it
     * at -300.
     */
    private var totalDy = 0

    var mShareDialog: CommonShareDialog? = null

    // 发送礼物 start
    private var mSendGiftDialog: SendGiftDialog? = null
    // 发送礼物 end

    var mSid: String? = null
    /**
     * Id of the profile being shown. It is compared as text with AppConfig.uid to detect the
     * viewer's own page, and it is converted with toLong for chat, like and unlike, so those paths
     * need it to hold a decimal number.
     */
    var mUid: String? = null
    var mIsVideoOrder = false
    var mOrderId: String? = null
    /**
     * Index of the selected tab (0, 1 or 2 in mTabDataList). It is written by tab clicks and page
     * changes and read again when the page is rebuilt or reloaded.
     */
    var mRestoreSelectedPanel = 0
    /**
     * Set by onReloadData and cleared in onReloadResult. While it is true, onActivityCreated
     * neither loads nor rebinds data, and leaves that to the pending reload.
     */
    var mReloadData = false

    // 相册选择
    private val MIN_TIME = 10
    /**
     * MIN_TIME above and this value are passed together to Navigator.goToVideoAlbum as its two
     * time arguments.
     */
    private val MAX_TIME = 60
    private var mPhotoDialog // 拍照选择相册对话框
            : WhiteListDialogFragment? = null

    // 视频通话 start
    private var mPlayDialog: VideoChatFirstPayInSpaceDialog? = null
    // 视频通话 end

    // 上传视频 start
    private var mUploadProgressDialog: ProgressDialog? = null
    /**
     * Byte size compared with the picked video's file length. Longer files go through
     * VideoTakeFrameUtils.convertToH264, and shorter ones only through takePhoto before upload.
     */
    private val LIMIT_SIZE: Long = 65011712
    /**
     * Filled by the FFmpeg callbacks with local paths and duration, then extended with the server
     * paths from the upload response. uploadHomepageVideo reads it from there.
     */
    internal var mUploadVideoInfo: UploadVideoEntity? = null
    // 上传视频 end

    private var mRecyclerView: ParentRecyclerView? = null
    /**
     * Backing list handed to the adapter. setData always rebuilds it as exactly two entries: index
     * 0 is the header model and index 1 is the body model.
     */
    private val mDataList: MutableList<IModel> = ArrayList()
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Replaced by a new instance on every setData call, so any earlier reference becomes stale
     * after a reload.
     */
    var mHomepageAdapter: LMZHomepageAdapter? = null
    /**
     * Latest server data for the page. Like, unlike, block and gift replies edit it in place
     * instead of reloading it.
     */
    var mHomeBlock: LMZHomeBlock? = null

    private var flActionbar: FrameLayout? = null

    /**
     * Both gift managers are created in onActivityCreated and released in onDestroy. The action
     * manager's isRunAnimate() is checked by every bottom and action-bar click handler to refuse
     * taps during a gift animation.
     */
    private var mLiveGiftActionManager: LiveGiftActionManager? = null
    private var mLiveGiftLayoutManager: LiveGiftLayoutManager? = null

    private var mWxBuyDialog: WxAccountBuyDialog? = null

    /**
     * Hides the host's own action bar, because this layout draws its own bar with a back button,
     * title and tabs.
     */
    public override fun rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stores the view inflated by the base class from getLayoutRes so that the gift layout
        // manager can be attached to it later.
        mRootView = super.onCreateView(inflater, container, savedInstanceState)
        return mRootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every view is looked up as nullable, and each listener below is attached only when its
        // view exists in the layout.
        llActionbar = view.findViewById<View>(R.id.ll_actionbar) as LinearLayout?
        mTabContainer = view.findViewById<View>(R.id.pager_tab_container) as NavTabContainer?
        vStatusHeight = view.findViewById(R.id.v_status_height)
        vActionbarBg = view.findViewById(R.id.v_actionbar_bg)
        actionbarBack = view.findViewById<View>(R.id.actionbar_back) as ImageView?
        actionbarTitle = view.findViewById<View>(R.id.actionbar_title) as TextView?
        actionbarRight = view.findViewById<View>(R.id.actionbar_right) as ImageView?
        llUserEdit = view.findViewById<View>(R.id.ll_user_edit) as LinearLayout?

        llGift = view.findViewById<View>(R.id.ll_gift) as LinearLayout?
        flVideoChat = view.findViewById<View>(R.id.fl_video_chat) as FrameLayout?
        llChat = view.findViewById<View>(R.id.ll_chat) as LinearLayout?
        llVideoChat = view.findViewById<View>(R.id.ll_video_chat) as LinearLayout?
        tvVideoChat = view.findViewById<View>(R.id.tv_video_chat) as TextView?
        llLike = view.findViewById<View>(R.id.ll_like) as LinearLayout?
        ivLike = view.findViewById<View>(R.id.iv_like) as ImageView?
        ivLikeTxt = view.findViewById<View>(R.id.iv_like_txt) as ImageView?

        mRecyclerView = view.findViewById<View>(R.id.recycler_view) as ParentRecyclerView?
        flActionbar = view.findViewById<View>(R.id.fl_actionbar) as FrameLayout?
        llBottomMenu = view.findViewById<View>(R.id.ll_bottom_menu) as LinearLayout?
        if (actionbarBack != null) {
            // Each click handler in this method starts with the same guard: while a gift animation
            // runs, it shows a toast and returns without acting.
            actionbarBack!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mLiveGiftActionManager != null && mLiveGiftActionManager!!.isRunAnimate()) {
                        ToastUtils.showToast("正在赠送礼物...")
                        return
                    }
                    Navigator.goBack()
                }
            })
        }
        if (llUserEdit != null) {
            llUserEdit!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mLiveGiftActionManager != null && mLiveGiftActionManager!!.isRunAnimate()) {
                        ToastUtils.showToast("正在赠送礼物...")
                        return
                    }
                    Navigator.goToUserDataEditFragment(Bundle())
                }
            })
        }

        if (actionbarRight != null) {
            actionbarRight!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mLiveGiftActionManager != null && mLiveGiftActionManager!!.isRunAnimate()) {
                        ToastUtils.showToast("正在赠送礼物...")
                        return
                    }
                    showReportBlackMenu()
                }
            })
        }

        if (llChat != null) {
            llChat!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mLiveGiftActionManager != null && mLiveGiftActionManager!!.isRunAnimate()) {
                        ToastUtils.showToast("正在赠送礼物...")
                        return
                    }
                    // Chat opens only when mUid is non-empty, and the uid is sent as a Long under
                    // the "chat_uid" key.
                    if (!TextUtils.isEmpty(mUid)) {
                        val bundle =
                            Bundle()
                        bundle.putLong("chat_uid", mUid!!.toLong())
                        Navigator.goToChat(bundle)
                    }
                }
            })
        }

        if (llVideoChat != null) {
            llVideoChat!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mLiveGiftActionManager != null && mLiveGiftActionManager!!.isRunAnimate()) {
                        ToastUtils.showToast("正在赠送礼物...")
                        return
                    }
                    // The view model answers this balance check through showChongDialog or
                    // onCallVideoChat, both shown further down.
                    viewModel.checkMoney(mUid)
                }
            })
        }

        if (llGift != null) {
            llGift!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mLiveGiftActionManager != null && mLiveGiftActionManager!!.isRunAnimate()) {
                        ToastUtils.showToast("正在赠送礼物...")
                        return
                    }
                    showGiftPanel()
                }
            })
        }

        if (llLike != null) {
            llLike!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mLiveGiftActionManager != null && mLiveGiftActionManager!!.isRunAnimate()) {
                        ToastUtils.showToast("正在赠送礼物...")
                        return
                    }
                    L.i("mHomeBlock?.is_wish -->${mHomeBlock?.is_wish}")
                    // is_wish == 1 means already liked, so a tap unlikes; any other value,
                    // including a null block, sends a like. Nothing happens while mUid is null.
                    if (mUid != null) {
                        if (mHomeBlock?.is_wish == 1) {
                            meetUnlike(mUid!!.toLong())
                        } else {
                            meetLike(mUid!!.toLong())
                        }
                    }
                }
            })
        }
    }

    override fun createViewModel(): LMZHomepageViewModel {
        return LMZHomepageViewModel()
    }


    /**
     * Sets up views that depend on the activity, then either loads data or rebinds the cached
     * mHomeBlock, depending on mReloadData and whether a block is already held.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null) {
            StatusBarCompat.translucentStatusBar(activity)
            StatusBarFontColorUtils.statusBarLightMode(
                activity, true
            )
        }
        // Fresh managers are created here because onDestroy nulls them. The layout manager draws
        // into mRootView.
        mLiveGiftActionManager = LiveGiftActionManager()
        mLiveGiftLayoutManager =
            LiveGiftLayoutManager(mRootView, mLiveGiftActionManager)
        // dip2px converts density-independent units to pixels, so at a density of 3
        // firstPageHeight becomes 1665px and aPageHeight becomes 1680px.
        firstPageHeight = DensityUtil.dip2px(mContext, 555f)
        aPageHeight = DensityUtil.dip2px(mContext, 560f)
        L.e("firstPageHeight = $firstPageHeight")
        L.e("aPageHeight = $aPageHeight")
        mLayoutManager =
            LinearLayoutManager(mContext)
        if (mRecyclerView != null) {
            mRecyclerView!!.setLayoutManager(mLayoutManager)
        }
        if (mRecyclerView != null) {
            // Removing the listener before adding it keeps a single registration if this method
            // runs again on the same RecyclerView.
            mRecyclerView!!.removeOnScrollListener(mOnScrollListener)
        }
        if (mRecyclerView != null) {
            mRecyclerView!!.addOnScrollListener(mOnScrollListener)
        }
        // The spacer gets the exact status-bar height so content starts below the translucent
        // status bar. The bar background spans the status bar plus 80dp.
        val height = DeviceUtils.getStatusHeight(mContext)
        if (vStatusHeight != null) {
            val layoutParams = vStatusHeight!!.getLayoutParams()
            if (layoutParams != null) {
                layoutParams.height = height
            }
            vStatusHeight!!.setLayoutParams(layoutParams)
        }
        if (vActionbarBg != null) {
            val layoutParams = vActionbarBg!!.getLayoutParams()
            layoutParams.height = height + DensityUtil.dip2px(mContext, 80f)
            vActionbarBg!!.setLayoutParams(layoutParams)
        }
        L.i("mUid = $mUid")
        // The viewer's own page shows the edit button and hides the report menu and the bottom
        // action menu. Any other uid gets the reverse.
        if (TextUtils.equals(
                mUid,
                AppConfig.uid.get().toString() + ""
            )
        ) {
            if (llUserEdit != null) {
                llUserEdit!!.setVisibility(View.VISIBLE)
            }
            if (actionbarRight != null) {
                actionbarRight!!.setVisibility(View.GONE)
            }
            if (llBottomMenu != null) {
                llBottomMenu!!.setVisibility(View.GONE)
            }
        } else {
            if (llUserEdit != null) {
                llUserEdit!!.setVisibility(View.GONE)
            }
            if (actionbarRight != null) {
                actionbarRight!!.setVisibility(View.VISIBLE)
            }
            if (llBottomMenu != null) {
                llBottomMenu!!.setVisibility(View.VISIBLE)
            }
        }

        // The three tabs are built only once, because the list is a field that survives view
        // recreation. A second pass would otherwise add duplicate tabs.
        if (mTabDataList.size == 0) {
            val tabData = TabData<Any>()
            tabData.type = 0
            tabData.title = "资料"
            mTabDataList.add(tabData)
            val tabData1 = TabData<Any>()
            tabData1.type = 1
            tabData1.title = "照片集"
            mTabDataList.add(tabData1)
            val tabData2 = TabData<Any>()
            tabData2.type = 2
            tabData2.title = "视频集"
            mTabDataList.add(tabData2)
        }
        showTabIndicator()
        // The bar starts fully transparent until the scroll listener passes firstPageHeight.
        setAlpha(0f)
        L.i("----->mReloadData = $mReloadData")
        // With no reload pending, a missing block triggers a load with a loading view, and a
        // cached block is rebound at once.
        if (!mReloadData) {
            if (mHomeBlock == null) {
                showLoading(false)
                loadData(false)
            } else {
                setData()
                if (mRestoreSelectedPanel > 0) {
                    // The 50ms delay lets the new adapter lay out before the saved tab is selected
                    // in both the body and the tab strip.
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            if (mHomepageAdapter != null) {
                                mHomepageAdapter!!.setCurrentItem2(mRestoreSelectedPanel)
                            }
                            if (mTabContainer != null) {
                                mTabContainer!!.onPageSelected(
                                    mRestoreSelectedPanel
                                )
                            }
                        }
                    }, 50)
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.lmz_homepage_layout
    }

    /**
     * Shows or hides the top bar from the accumulated scroll distance alone, and ignores which
     * item is currently on screen.
     */
    val mOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Subtracting dy makes downward scrolling drive totalDy negative, which is why the
                // test below negates it again.
                totalDy -= dy
                // With firstPageHeight 1665: after scrolling down a total of 1700px, totalDy is
                // -1700, 1700 > 1665 holds, and the tabs become visible and opaque. Scrolling back
                // to 1600px hides them and clears the alpha.
                if (-totalDy.toFloat() > firstPageHeight) {
                    if (mTabContainer != null && mTabContainer!!.getVisibility() == View.INVISIBLE) {
                        if (mTabContainer != null) {
                            mTabContainer!!.setVisibility(View.VISIBLE)
                        }
                    }
                    setAlpha(1f)
                } else {
                    if (mTabContainer != null) {
                        mTabContainer!!.setVisibility(View.INVISIBLE)
                    }
                    setAlpha(0f)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        }

    /**
     * Completes a reload started by onReloadData: it clears the pending flag, rebinds the data and
     * jumps to the body item with the saved tab.
     */
    override fun onReloadResult(result: LMZHomeBlock?) {
        L.i("-----------onReloadResult---------------")
        mReloadData = false
        mHomeBlock = result
        setData()
        scrollToPosition()
    }

    /**
     * Shown when the view model decides that a first payment prompt must come before a video call.
     */
    override fun showChongDialog(alert: FirstPayAlert?) {
        mPlayDialog = VideoChatFirstPayInSpaceDialog(mContext, alert)
        if (mPlayDialog != null) {
            mPlayDialog!!.show()
        }
    }

    /**
     * Reached once the balance check passes. The call starts only after camera and microphone
     * permissions are in place.
     */
    override fun onCallVideoChat() {
        checkCallVideoPermissions()
    }

    /**
     * Copies the gift section into the cached block and registers its gift list with
     * LiveGiftDataManager, which sendGift later uses to look up the animation for a gift id.
     * Nothing is stored when no block is loaded yet.
     */
    override fun setGiftData(config: HomepageGiftConfig?) {
        if (mHomeBlock != null) {
            mHomeBlock!!.gift = config?.gift_info
            if (mHomeBlock?.gift != null) {
                if (mHomeBlock?.gift?.gift_list != null) {
                    LiveGiftDataManager.get().setGiftList(mHomeBlock?.gift?.gift_list!!, false)
                }
            }
        }
    }

    /**
     * Shared entry used for the first load, with pullToRefresh false, by onActivityCreated.
     */
    override fun loadData(pullToRefresh: Boolean) {
        viewModel.loadData(mUid, pullToRefresh)
    }

    /**
     * Every fresh block also triggers a gift-config request, whose answer arrives in setGiftData.
     */
    override fun setData(data: LMZHomeBlock?) {
        mHomeBlock = data
        setData()
        viewModel.getGiftConfig(mUid, false)


    }

    /**
     * Rebinds the whole page from mHomeBlock: bottom-bar price text, like icons, the two list
     * models, a new adapter and the visibility of the coach-only buttons.
     */
    private fun setData() {
        val coinCount = mHomeBlock?.bottom_button?.text
        if (tvVideoChat != null) {
            tvVideoChat!!.setText(coinCount + "豆/分钟")
        }
        changeWish()
        // The list is reused across calls, so it is emptied first to keep exactly the header and
        // body entries.
        if (mDataList.size > 0) {
            mDataList.clear()
        }
        val headerModel =
            LMZHeaderModel()
        headerModel.wx_sell = mHomeBlock?.wx_sell
        headerModel.userinfo = mHomeBlock?.userinfo
        mDataList.add(headerModel)
        val bodyModel =
            LMZBodyModel()
        bodyModel.uid = mUid
        bodyModel.selectTabIndex = mRestoreSelectedPanel
        bodyModel.userinfo = mHomeBlock?.userinfo
        bodyModel.wx_sell = mHomeBlock?.wx_sell
        bodyModel.interest = mHomeBlock?.interest
        bodyModel.comment_data = mHomeBlock?.comment_data
        bodyModel.photos = mHomeBlock?.photos
        bodyModel.videos = mHomeBlock?.videos
        bodyModel.tabDataList = mTabDataList
        mDataList.add(bodyModel)
        // The adapter is recreated rather than notified, so the body reads the current
        // mRestoreSelectedPanel set on bodyModel above.
        if (mRecyclerView != null) {
            mHomepageAdapter =
                LMZHomepageAdapter(mContext, mDataList, this)
            if (mRecyclerView != null) {
                mRecyclerView!!.setAdapter(mHomepageAdapter)
                if (mRecyclerView!!.getVisibility() != View.VISIBLE) {
                    mRecyclerView!!.setVisibility(View.VISIBLE)
                }
            }
        }
        // Only is_coach == 1 enables the gift button and possibly video chat. A null or any other
        // value hides the video-chat row and the gift button.
        val lmz_status = mHomeBlock?.userinfo?.is_coach
        if (lmz_status == null || lmz_status != 1) { // 普通用户
            if (llVideoChat != null) {
                llVideoChat!!.setVisibility(View.GONE)
            }
            if (llGift != null) {
                llGift!!.setVisibility(View.GONE)
            }
        } else {
            // For coaches, the video-chat frame is shown only while AppConfig.hasReview is false.
            if (!AppConfig.hasReview.get()) {
                if (flVideoChat != null) {
                    flVideoChat!!.setVisibility(View.VISIBLE)
                }
            } else {
                if (flVideoChat != null) {
                    flVideoChat!!.setVisibility(View.GONE)
                }
            }

            if (llGift != null) {
                llGift!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Runs after a reload: after 50ms it reselects the saved tab and jumps straight to item 1, the
     * body.
     */
    internal fun scrollToPosition() {
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (mHomepageAdapter != null) {
                    mHomepageAdapter!!.setCurrentItem2(
                        mRestoreSelectedPanel
                    )
                }
                if (mTabContainer != null) {
                    mTabContainer!!.onPageSelected(
                        mRestoreSelectedPanel
                    )
                }
                // scrollToPosition gives no onScrolled delta that reflects the header height, so
                // totalDy is preset to aPageHeight. That value derives from a larger dp value than
                // firstPageHeight, so the next scroll event keeps the bar shown.
                totalDy = -aPageHeight
                if (mRecyclerView != null) {
                    mRecyclerView!!.scrollToPosition(1)
                }
                L.i("-------------scrollToPosition----------------")
            }
        }, 50)
    }

    /**
     * The bar background, tab strip and title fade together, so one value keeps them in step.
     */
    private fun setAlpha(alpha: Float) {
        if (vActionbarBg != null) {
            vActionbarBg!!.setAlpha(alpha)
        }
        if (mTabContainer != null) {
            mTabContainer!!.setAlpha(alpha)
        }
        if (actionbarTitle != null) {
            actionbarTitle!!.alpha = alpha
        }
    }


    /**
     * Styles the tab strip and selects mRestoreSelectedPanel in it. The strip is made visible
     * here, but the first onScrolled call above the threshold sets it back to INVISIBLE.
     */
    private fun showTabIndicator() {
        if (mTabContainer != null) {
            mTabContainer!!.setTabTextSizes(16, 16)
            mTabContainer!!.setTabTextColors(
                ContextCompat.getColor(
                    mContext,
                    R.color.lmz_gray_dcdcdc
                ),
                ContextCompat.getColor(
                    mContext,
                    R.color.lmz_red_fa7268
                )
            )
            mTabContainer!!.setSelectedIndicatorColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.lmz_red_fa7268
                )
            )
            mTabContainer!!.setOnItemClickListener(this)
            mTabContainer!!.setData(
                mTabDataList,
                mRestoreSelectedPanel
            )
            mTabContainer!!.setVisibility(View.VISIBLE)
            mTabContainer!!.onPageSelected(mRestoreSelectedPanel)
        }
    }

    /**
     * A tab tap stores the index so that rebuilds and reloads restore it, then switches the body
     * with setCurrentItem and moves the strip indicator.
     */
    override fun onNavTabItemClick(
        v: View,
        position: Int
    ) {
        mRestoreSelectedPanel = position
        if (mHomepageAdapter != null) {
            mHomepageAdapter!!.setCurrentItem(mRestoreSelectedPanel)
        }
        if (mTabContainer != null) {
            mTabContainer!!.onPageSelected(mRestoreSelectedPanel)
        }
    }

    /**
     * Stops gift animations and closes the dialogs that hold this view's context before the base
     * class tears the view down, then returns the host's status bar to its non-translucent state.
     */
    override fun onDestroyView() {
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager!!.resetGiftViews()
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager!!.clear()
        }

        if (mSendGiftDialog != null) {
            mSendGiftDialog!!.dismiss()
            mSendGiftDialog = null
        }

        if (mWxBuyDialog != null) {
            mWxBuyDialog!!.dismiss()
            mWxBuyDialog = null
        }
        super.onDestroyView()
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false)
        }
        if (mPlayDialog != null) {
            mPlayDialog!!.dismiss()
        }
    }

    /**
     * Releases the gift managers for good, since onActivityCreated builds new ones, and lets the
     * adapter release what it holds.
     */
    override fun onDestroy() {
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager!!.resetGiftViews()
            mLiveGiftLayoutManager = null
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager!!.clear()
            mLiveGiftActionManager = null
        }
        super.onDestroy()
        if (mHomepageAdapter != null) {
            mHomepageAdapter!!.destroy()
        }
    }

    /**
     * These three page callbacks forward ViewPager motion to the tab strip so that its indicator
     * follows the swipe.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (mTabContainer != null) {
            mTabContainer!!.onPageScrolled(position, positionOffset)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (mTabContainer != null) {
            mTabContainer!!.onPageScrollStateChanged(state)
        }
    }

    /**
     * Swiping pages updates the stored tab just as a tab click does.
     */
    override fun onPageSelected(position: Int) {
        mRestoreSelectedPanel = position
        if (mTabContainer != null) {
            mTabContainer!!.onPageSelected(mRestoreSelectedPanel)
        }
    }

    /**
     * Bus event for the video area: type 1 plays an existing video, and any other type starts
     * picking a local video to upload.
     */
    @Subscribe(
        code = 4006,
        threadMode = ThreadMode.MAIN
    )
    fun onSelectVideo(takeVideo: Bundle) {
        if (takeVideo.getInt("type") == 1) {
            val videoId = takeVideo.getString("video_id")
            val url = takeVideo.getString("url")
            val coverUrl = takeVideo.getString("cover_url")
            val width = takeVideo.getString("width")
            val height = takeVideo.getString("height")
            var is_mine =
                false
            // Playback may allow owner actions only when the shown uid matches the logged-in uid.
            // An empty uid always counts as someone else's page.
            if (!TextUtils.isEmpty(mUid)) is_mine = TextUtils.equals(
                mUid,
                AppConfig.uid.get().toString() + ""
            )
            if (!TextUtils.isEmpty(url)) {
                VideoPlayActivity.start(
                    mContext,
                    videoId,
                    url,
                    is_mine,
                    coverUrl,
                    width,
                    height, false
                )
            }
        } else {
            // Non-playback taps start the upload flow, which ends in onCallbackVideo.
            takeLocalVideo()
        }
    }

    @Subscribe(
        code = 4007,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Bus event for the photo area: type 1 opens the browser over the block's photos, and any
     * other type opens the capture-or-album picker.
     */
    fun onSelectImage(takeImage: Bundle) {
        if (takeImage.getInt("type") == 1) {
            val photos = mHomeBlock?.photos
            if (photos != null) {
                val length = photos.size
                val photoInfos: ArrayList<PhotoInfo> =
                    ArrayList()
                // Maps each server photo to a PhotoInfo in order, so browser index i matches
                // photos[i].
                for (i in 0..length - 1) {
                    val photoInfo =
                        PhotoInfo()
                    photoInfo.photoId = photos.get(i).photo_id
                    photoInfo.thumbnailUrl = photos.get(i).small_img_url
                    photoInfo.originalUrl = photos.get(i).big_img_url
                    photoInfos.add(photoInfo)
                }
                if (photoInfos.size > 0) {
                    var position = takeImage.getInt("position", 0)
                    // The tapped position counts extra leading cells: 1 on another user's page and
                    // 2 on one's own. For example, position 3 on one's own page opens photo 1, and
                    // any negative result is clamped to 0.
                    val n = if (TextUtils.isEmpty(
                            mUid
                        ) || !TextUtils.equals(
                            mUid,
                            AppConfig.uid.get().toString() + ""
                        )
                    ) 1 else 2
                    position = position - n
                    if (position < 0) {
                        position = 0
                    }
                    L.i("position = $position")
                    var is_mine =
                        false
                    if (!TextUtils.isEmpty(mUid)) is_mine = TextUtils.equals(
                        mUid,
                        AppConfig.uid.get().toString() + ""
                    )
                    // Deletion in the browser is enabled only for the owner, and drag-to-close is
                    // on.
                    PhotoX.with(
                        mContext,
                        PhotoBrowseActivity::class.java
                    ).setPhotoList(photoInfos)
                        .setCurrentPosition(position).enabledDeleted(is_mine)
                        .enabledAnimation(false).enabledDragClose(true).start()
                }
            }
        } else {
            showPhotoPanel()
        }
    }

    @Subscribe(
        code = 1068,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Receives the picked video under the same code 1068 that takeLocalVideo passes to the album.
     * Only the first item is used, and an empty or null list does nothing.
     */
    fun onCallbackVideo(videos: ArrayList<VideoInfo>?) {
        if (videos != null && videos.size > 0) {
            val videoInfo = videos[0]
            if (videoInfo != null) {
                L.i("videoInfo = " + videoInfo.toString())
                if (mUploadProgressDialog == null) {
                    mUploadProgressDialog = ProgressDialog(mContext)
                }
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog!!.show()
                }
                // FFmpeg work and file checks run off the main thread while the progress dialog
                // stays up.
                DispatcherTask.getIOThreadExecutor().execute(object : Runnable {
                    override fun run() {
                        L.i(
                            "DispatcherTask currentThread = " + Thread.currentThread().id
                        )
                        convertToH264(videoInfo)
                    }
                })
            }
        }
    }

    override fun onCancelClicked() {
    }

    @Subscribe(
        code = 4004,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Receives album picks under code 4004, the code passed to goToPhotoAlbum. Only the first
     * photo is compressed and uploaded, and an empty path is ignored.
     */
    fun onSelectedPhoto(photos: ArrayList<LocalMedia>?) {
        if (photos != null && photos.size > 0) {
            val localMedia = photos[0]
            if (!TextUtils.isEmpty(localMedia.path)) {
                val filepath = localMedia.path
                compressOnDiskIO(filepath)
            }
        } else {
            L.i("back event")
        }
    }

    /**
     * Starts a reload and marks it pending. onReloadResult later clears the mark and restores the
     * tab and scroll. The mark string is only a label from the caller.
     */
    @Subscribe(code = 4008, threadMode = ThreadMode.MAIN)
    fun onReloadData(mark: String) {
        L.i("-----------onReloadData getLmzServiceSpaceInfo----------")
        if (viewModel != null) {
            viewModel.loadData(mUid)
            mReloadData = true
            L.i("---------- viewModel.loadData----------")
        }
    }

    /**
     * Shows the account-purchase dialog for the button data in the event. The dialog is kept so
     * that onDestroyView can dismiss it.
     */
    @Subscribe(code = 5000, threadMode = ThreadMode.MAIN)
    fun onBuyWx(wxBuyBtn: WxBuyBtn?) {
        mWxBuyDialog = WxAccountBuyDialog(mContext, wxBuyBtn)
        if (mWxBuyDialog != null) {
            mWxBuyDialog!!.show()
        }
    }

    /**
     * Copies the given text to the clipboard and confirms with a toast.
     */
    @Subscribe(code = 5001, threadMode = ThreadMode.MAIN)
    fun onCopyWx(content: String?) {
        ClipboardUtils.copy(mContext, content)
        ToastUtils.showToast("已复制")
    }

    /**
     * Nothing is saved here or restored below, so mUid, the tab and the block survive only while
     * the fragment instance itself survives.
     */
    override fun recordState(outState: Bundle?) {
    }

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    /**
     * Opens a two-item list, capture first and album second, whose taps arrive in OnItemClicked on
     * this fragment.
     */
    private fun showPhotoPanel() {
        val bundle = Bundle()
        val list: Array<String> =
            arrayOf(
                this.getString(R.string.photo_capture_title),
                this.getString(R.string.photo_album_title)
            )
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, list)
        mPhotoDialog = WhiteListDialogFragment.createInstance(bundle)
        if (mPhotoDialog != null) {
            mPhotoDialog!!.show(childFragmentManager, "selectPhotoDialog")
        }
        if (mPhotoDialog != null) {
            mPhotoDialog!!.setOnItemClickListener(this)
        }
    }

    /**
     * Index 0 captures with the camera after the camera permission callback. Any other index asks
     * for storage and then opens the album with code 4004, which onSelectedPhoto handles.
     */
    override fun OnItemClicked(index: Int) {
        if (index == 0) { // 拍照
            XPermissionUtils.camera(
                mContext as Activity,
                object : OnPermissionsResult {
                    override fun onPermissions(
                        permissions: List<String>?,
                        isAll: Boolean
                    ) {
                        camera()
                    }
                }
            )
        } else { // 相册
            XPermissionUtils.storage(mContext as Activity, OnPermissionsResult { _, _ -> Navigator.goToPhotoAlbum(4004) })
        }
    }

    /**
     * Takes an image with the system camera and sends the first returned path into the same
     * compress-and-upload chain used by album picks.
     */
    private fun camera() {
        EasyPhotos.createCamera(mContext as FragmentActivity)
            .enableSystemCamera(true).setCapture("IMAGE")
            .start(object : SelectCallback {
                override fun onResult(
                    selectedList: ArrayList<com.norveza.album.models.album.entity.PhotoInfo>,
                    pathList: ArrayList<String>,
                    isOriginal: Boolean
                ) {
                    L.i("paths = $pathList")
                    val filePath = pathList[0]
                    L.i("filePath = $filePath")
                    if (!TextUtils.isEmpty(filePath)) {
                        compressOnDiskIO(filePath)
                    }
                }
            })
    }

    /**
     * Shows the progress dialog before switching to the disk IO executor. Every failure branch
     * further down the chain dismisses it.
     */
    private fun compressOnDiskIO(filepath: String) {
        showProgressDialog()
        DispatcherTask.getInstance()
            .executeOnDiskIO(object : Runnable {
                override fun run() {
                    compress(filepath)
                }
            })
    }

    /**
     * Prepares a readable path and compresses it into the app's compress directory with Luban. The
     * compressed file goes to uploadPic, and failures show a banner.
     */
    private fun compress(filepath: String) {
        val compressDir =
            FileUtils.getCompressImageDir(mContext)
        L.i("compressImageDir = $compressDir")
        var newPath: String? = filepath
        // From Android 10 on, the picked path is copied through LubanCompressEngine first. A null
        // result aborts the upload.
        if (!SystemUtils.beforeAndroidTen()) {
            newPath = LubanCompressEngine.copyPathToAndroidQ(mContext, filepath)
        }
        L.i("newPath  =$newPath")
        if (newPath == null) {
            showBannerTips("上传图片失败")
            dismissProgressDialog()
            return
        }
        // Luban leaves files below ignoreBy (400, in KB) uncompressed, and the filter skips empty
        // paths.
        Luban.with(mContext)
            .load(newPath)
            .ignoreBy(400)
            .setTargetDir(compressDir)
            .filter(CompressionPredicate { path -> !TextUtils.isEmpty(path) })
            .setCompressListener(
                object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                            L.i("getAbsolutePath = " + file.getAbsolutePath())
                            uploadPic(file.getAbsolutePath())
                        }
                    }

                    override fun onError(e: Throwable) {
                        L.e(e.message)
                        showBannerTips("上传图片失败")
                        dismissProgressDialog()
                    }
                }
            ).launch()
    }

    /**
     * Uploads the image to the endpoint in the app's main config. A missing photo config or an
     * empty postData aborts with the failure banner.
     */
    private fun uploadPic(path: String) {
        val app = BlueberryApp.get()
        val mainInfo = app.mainConfig
        if (mainInfo?.up_photo_config == null) {
            L.i("--------------uploadPic----------------------")
            showBannerTips("上传图片失败")
            dismissProgressDialog()
            return
        }
        // addPostParam expands postData into the extra form fields sent with the file.
        if (!TextUtils.isEmpty(mainInfo.up_photo_config.postData)) {
            val config = mainInfo.up_photo_config
            val ext = UploadPhotoUtil.addPostParam(config.postData)
            OKUpload(
                config.url,
                config.filename,
                path,
                ext,
                object : ResponseListener<UpImgInfo> {
                    override fun onErrorResponse(error: Exception) {
                        showBannerTips("上传图片失败")
                        dismissProgressDialog()
                    }

                    override fun onResponse(response: UpImgInfo) {
                        L.i("small_img_url =" + response.small_img_url)
                        uploadHomepageImage(response)
                    }
                },
                UpImgInfo::class.java
            )
                .enqueue()
        } else {
            showBannerTips("上传图片失败")
            dismissProgressDialog()
        }
    }

    /**
     * Registers the uploaded image path with the homepage. An empty img_path in the upload reply
     * aborts before the request.
     */
    private fun uploadHomepageImage(info: UpImgInfo) {
        if (TextUtils.isEmpty(info.img_path)) {
            showBannerTips("上传图片失败")
            dismissProgressDialog()
            return
        }
        com.cylebex.lanmei.network.Apis.uploadHomepageImage(
            info.img_path,
            object : ResponseListener<BaseInfo> {
                override fun onResponse(response: BaseInfo?) {
                    L.i("uploadHomepageImage img_path = " + info.img_path)
                    dismissProgressDialog()
                    // The page is loaded again to show the new photo.
                    onReloadData("photo")
                }

                override fun onErrorResponse(error: Exception) {
                    showBannerTips("上传图片失败")
                    dismissProgressDialog()
                }
            }
        )
    }

    /**
     * Opens the video album directly when storage is granted, and otherwise requests it with
     * constantRequest. A grant then opens the same album, with code 1068 leading back to
     * onCallbackVideo.
     */
    private fun takeLocalVideo() {
        if (XPermissions.isHasPermission(
                mContext,
                *Permission.Group.STORAGE
            )
        ) {
            Navigator.goToVideoAlbum(1, MIN_TIME, MAX_TIME, 1068)
        } else {
            val permissions = XPermissions.with(mContext as Activity)
            permissions.constantRequest().permission(*Permission.Group.STORAGE)
                .request(
                    object : OnPermission {
                        override fun hasPermission(
                            granted: List<String>,
                            isAll: Boolean
                        ) {
                            Navigator.goToVideoAlbum(
                                1,
                                MIN_TIME,
                                MAX_TIME,
                                1068
                            )
                        }

                        override fun noPermission(
                            denied: List<String>,
                            quick: Boolean
                        ) {
                            // quick marks a permanent denial, so the user is sent to the
                            // permission settings instead of being asked again.
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限")
                                XPermissions.gotoPermissionSettings(mContext)
                            } else ToastUtils.showToast("获取权限失败")
                        }
                    })
        }
    }

    /**
     * Prepares the upload entity from the picked file, with paths, duration and a cover frame.
     * Only files that exist on disk continue.
     */
    private fun convertToH264(videoInfo: VideoInfo?) {
        if (videoInfo != null) {
            val file = File(videoInfo.filePath)
            if (file.exists()) {
                L.i("file.length() = " + file.length() + "\t LIMIT_SIZE = " + LIMIT_SIZE)
                // Example: a file one byte over LIMIT_SIZE is transcoded, while one at or under it
                // only has a frame taken. Both paths then store the entity and call uploadVideo.
                if (file.length() > LIMIT_SIZE) {
                    VideoTakeFrameUtils.convertToH264(
                        mContext,
                        videoInfo.filePath,
                        object : OnFFmpegCommandListener {
                            override fun onSuccess(entity: UploadVideoEntity?) {
                                L.i("convertToH264 source length = " + file.length())
                                mUploadVideoInfo = entity
                                // FFmpeg answers on the IO thread; the upload shows dialogs.
                                DispatcherTask.getMainThreadExecutor().execute { uploadVideo() }
                            }

                            override fun onProgress(progress: Int, progressTime: Long) {}

                            override fun onError(message: String?) {
                                mUploadProgressDialog?.dismiss()
                                ToastUtils.showToast(message)
                            }
                        }
                    )
                } else {
                    VideoTakeFrameUtils.takePhoto(
                        mContext,
                        videoInfo.filePath,
                        true,
                        object : OnFFmpegCommandListener {
                            override fun onSuccess(entity: UploadVideoEntity?) {
                                mUploadVideoInfo = entity
                                // FFmpeg answers on the IO thread; the upload shows dialogs.
                                DispatcherTask.getMainThreadExecutor().execute { uploadVideo() }
                            }

                            override fun onProgress(progress: Int, progressTime: Long) {}

                            override fun onError(message: String?) {
                                mUploadProgressDialog?.dismiss()
                                ToastUtils.showToast(message)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Sends the cover image and the video in one multipart request using the video config. It then
     * copies the returned server paths into mUploadVideoInfo and registers them through
     * uploadHomepageVideo.
     */
    internal fun uploadVideo() {
        val app = BlueberryApp.get()
        val mainInfo = app.mainConfig
        if (mainInfo?.up_video_config == null || mUploadVideoInfo == null) {
            L.i("--------------uploadVideo----------------------")
            mUploadProgressDialog?.dismiss()
            ToastUtils.showToast("上传视频失败")
            return
        }
        val config = mainInfo.up_video_config
        val filePaths =
            HashMap<String, String>()
        // The cover and the video go under the two field names taken from the server config, keyed
        // by config.filename and config.video_filename.
        filePaths[config.filename] = mUploadVideoInfo!!.imagePath
        filePaths[config.video_filename] = mUploadVideoInfo!!.videoPath
        val ext = UploadPhotoUtil.addPostParam(config.postData)
        // Duration and the current time in milliseconds are added as text form fields next to the
        // config's postData fields.
        ext["video_seconds"] = mUploadVideoInfo!!.duration.toString() + ""
        ext["c_mtime"] = System.currentTimeMillis().toString() + ""
        L.i(filePaths.toString())
        L.i(ext.toString())
        if (mUploadProgressDialog != null && mUploadProgressDialog != null) {
            mUploadProgressDialog!!.dismiss()
        }
        // The progress dialog is swapped for a blocking loading view, and every reply path below
        // cancels it.
        LoadingUtils.show(mContext, "正在上传...")
        OKUploadProgress(
            config.url, filePaths, ext,
            object: UploadProgressListener<Video> {
                override fun onProgress(
                    progress: Int,
                    current: Long,
                    total: Long
                ) {
                    L.i("upload progress = $progress")
                }

                override fun onResponse(response: Video?) {
                    L.i("----3----------uploadVideo----------------------")
                    L.i("onResponse currentThread = " + Thread.currentThread().id)
                    LoadingUtils.cancel()
                    VideoTakeFrameUtils.stopFFmpeg()
                    // The server paths are attached to the same entity, so uploadHomepageVideo can
                    // send them together with the local width, height and duration.
                    if (mUploadVideoInfo != null) {
                        mUploadVideoInfo!!.img_path = response?.img_path
                        mUploadVideoInfo!!.video_path = response?.video_path
                        mUploadVideoInfo!!.video_url = response?.video_url
                        mUploadVideoInfo!!.big_img_url = response?.big_img_url
                        mUploadVideoInfo!!.small_img_url = response?.small_img_url
                        uploadHomepageVideo()
                    }
                }

                override fun onErrorResponse(error: Exception) {
                    var desc = error.message
                    // Connection, DNS, TLS, socket and early-EOF failures are all shown as one
                    // network message. Other errors show their own message.
                    if (error is UnknownHostException || error is EOFException || error is SSLException || error is ConnectException || error is SocketException) {
                        desc = "网络连接失败，请检查网络"
                    }
                    LoadingUtils.cancel()
                    ToastUtils.showToast(desc)
                }
            },
            Video::class.java
        )
            .enqueue()
    }

    /**
     * Registers the uploaded video with the homepage and reloads the page on success. Errors only
     * show a toast.
     */
    private fun uploadHomepageVideo() {
        if (mUploadVideoInfo != null) {
            val videoInfo = mUploadVideoInfo!!
            com.cylebex.lanmei.network.Apis.uploadHomepageVideo(
                videoInfo.video_path, videoInfo.duration, videoInfo.img_path,
                videoInfo.width, videoInfo.height,
                object : ResponseListener<BaseInfo> {
                    override fun onResponse(response: BaseInfo?) {
                        L.i("uploadHomepageVideo video_url = " + videoInfo.video_url)
                        onReloadData("video")
                    }

                    override fun onErrorResponse(error: Exception) {
                        ToastUtils.showToast(error.message)
                    }
                }
            )
        }
    }

    /**
     * Video calling needs both camera and microphone. When they are already held, the call starts
     * right away.
     */
    private fun checkCallVideoPermissions() {
        if (XPermissions.isHasPermission(
                mContext,
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
            )
        ) {
            publicVideoChat()
        } else {
            val permissions = XPermissions.with(mContext as Activity)
            permissions.constantRequest().permission(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
            ).request(object : OnPermission {
                override fun hasPermission(
                    granted: List<String>,
                    isAll: Boolean
                ) {
                    // The call starts only if both permissions were granted, and a partial grant
                    // does nothing.
                    if (isAll) {
                        publicVideoChat()
                    }
                }

                override fun noPermission(
                    denied: List<String>,
                    quick: Boolean
                ) {
                    if (quick) {
                        ToastUtils.showToast("被永久拒绝授权，请手动授予权限")
                        XPermissions.gotoPermissionSettings(mContext)
                    } else ToastUtils.showToast("获取权限失败")
                }
            })
        }
    }

    /**
     * Starts a video call to the shown uid with the "homepage" source label, and does nothing when
     * the uid is empty.
     */
    private fun publicVideoChat() {
        if (!TextUtils.isEmpty(mUid)) {
            Navigator.goToVideoChat(1, mUid, "homepage")
        }
    }

    /**
     * Picks the liked or not-liked pair of icons from is_wish. A missing block shows the not-liked
     * pair.
     */
    private fun changeWish() {
        if (mHomeBlock != null && mHomeBlock!!.is_wish == 1) {
            ivLike?.setImageResource(R.drawable.ic_personal_love2)
            ivLikeTxt?.setImageResource(R.drawable.img_personal_love3)
        } else {
            ivLike?.setImageResource(R.drawable.ic_personal_nolove2)
            ivLikeTxt?.setImageResource(R.drawable.xihuan)
        }
    }

    /**
     * Opens the gift dialog only once gift data with a list has arrived through setGiftData.
     * Picking a gift calls sendGift with its id.
     */
    fun showGiftPanel() {
        if (mHomeBlock != null) {
            if (mHomeBlock!!.gift != null) {
                if (mHomeBlock?.gift?.gift_list != null) {
                    mSendGiftDialog =
                        SendGiftDialog(mContext, mHomeBlock?.gift)
                    if (mSendGiftDialog != null) {
                        mSendGiftDialog!!.setSendGiftClick(GiftWidget.OnSendGiftOnClick { sendGift(it.gift_id) })
                    }
                    if (mSendGiftDialog != null) {
                        mSendGiftDialog!!.show()
                    }
                }
            }
        }
    }
    /**
     * Posts the gift with the shown uid, the "coach_index" source and the current time, then
     * updates the balance and plays the gift animation on success.
     */
    internal fun sendGift(giftId: Int) {
        Apis.postGiftSend(
            giftId.toString() + "", mUid, "coach_index", TimeHelper.getCurrentTime()
                .toString() + "", object : ResponseListener<SendMessageEvent> {
                override fun onResponse(response: SendMessageEvent) {
                    if (response != null) {
                        // ok == 1 means success. Any other value shows the server's msg when one
                        // is given.
                        if (response.ok == 1) {
                            if (mHomeBlock?.gift != null) {
                                mHomeBlock!!.gift.account_money = response.account_money
                            }
                            mSendGiftDialog?.updateGiftMoney(response.account_money)
                            val gift = LiveGiftDataManager.get().getGift(giftId)
                            if (gift != null) {
                                // The animation plays only if the gift id is known to
                                // LiveGiftDataManager and both managers are still alive, since
                                // onDestroy nulls them.
                                if ((mLiveGiftActionManager != null) && (mLiveGiftLayoutManager != null)) {
                                    if (mLiveGiftLayoutManager != null) {
                                        mLiveGiftLayoutManager!!.initAnimate(gift.animateType)
                                    }
                                    if (mLiveGiftActionManager != null) {
                                        mLiveGiftActionManager!!.addGift(gift)
                                    }
                                }
                            }
                            // The view model decides whether the gift list must be fetched again,
                            // and this time the call passes true.
                            if (viewModel.needReLoadGiftConfig()) {
                                viewModel.getGiftConfig(mUid, true)
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils.showToast(response.msg)
                            }
                        }
                    }
                }

                override fun onErrorResponse(error: Exception) {
                    ToastUtils.showToast(error.message)
                }
            })
    }

    /**
     * Builds the three-item action-bar menu. Item 0 reads as block when is_black is 0 and as
     * unblock otherwise, including when no block is loaded.
     */
    private fun showReportBlackMenu() {
        val orderBundle = Bundle()
        val content: Array<String>
        content = if (mHomeBlock != null && mHomeBlock!!.is_black == 0) {
            arrayOf("拉黑", "举报", "分享")
        } else {
            arrayOf("取消拉黑", "举报", "分享")
        }
        orderBundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, content)
        val dialogFragment = WhiteListDialogFragment.createInstance(orderBundle)
        dialogFragment.show(childFragmentManager, "tag")
        dialogFragment.setOnItemClickListener(object : WhiteListDialogFragment.OnItemClickListener {
            override fun OnItemClicked(index: Int) {
                if (mHomeBlock == null) {
                    return
                }
                // The item index picks the action: 0 toggles the block state from the current
                // is_black, 1 opens report_url, and any other index opens the share dialog.
                if (index == 0) { // 拉黑 取消拉黑
                    if (mHomeBlock != null && mHomeBlock!!.is_black == 0) {
                        if (mUid != null) {
                            viewModel?.addBlack(
                                mUid!!,
                                "home"
                            )
                        }
                    } else {
                        if (mUid != null) {
                            viewModel?.cancelBlack(
                                mUid!!,
                                "home"
                            )
                        }
                    }
                } else if (index == 1) { // 举报
                    viewModel?.reportUrl(mHomeBlock?.report_url)
                } else { // 分享
                    L.i("-----------OnItemClicked----------")
                    mShareDialog =
                        CommonShareDialog(
                            mContext,
                            CommonShareDialog.IShareResult { }, mHomeBlock?.share
                        )
                    mShareDialog?.show()
                }
            }

            override fun onCancelClicked() {
            }
        })
    }

    /**
     * A blocked result leaves the page. An unblock writes the new flag into the block and rebinds,
     * which also requests the gift config again.
     */
    override fun blackOperateOver(
        isBlack: Int,
        msg: String?
    ) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
        if (isBlack == 1) { // 已经拉黑，退出当前页面
            Navigator.goBack()
        } else { // 取消拉黑
            if (mHomeBlock != null) {
                mHomeBlock!!.is_black = isBlack
                setData(mHomeBlock)
            }
        }
    }

    /**
     * On ok == 1, clears the like flag, lowers the fan count in the cached block, refreshes only
     * the header (item 0) and swaps the icons. Other replies change nothing.
     */
    private fun meetUnlike(uid: Long) {
        Apis.meetUnlike(
            uid,
            "home",
            object : ResponseListener<SlideCardResult> {
                override fun onResponse(response: SlideCardResult?) {
                    if (response != null && (response.ok == 1)) {
                        if (mHomeBlock != null) {
                            mHomeBlock!!.is_wish = 0
                        }
                        if (mHomeBlock != null) {
                            if (mHomeBlock?.userinfo != null) {
                                // The header shows fans_count, so it changes locally instead of
                                // through a reload. For example, 10 fans becomes 9.
                                mHomeBlock!!.userinfo.fans_count--
                                if (mHomepageAdapter != null) {
                                    mHomepageAdapter!!.notifyItemChanged(0)
                                }
                            }
                        }
                        changeWish()
                    }
                }

                override fun onErrorResponse(error: Exception) {
                    if (!TextUtils.isEmpty(error.message)) {
                        ToastUtils.showToast(error.message)
                    }
                }
            })
    }

    /**
     * Mirror of meetUnlike: on ok == 1 it sets is_wish to 1 and raises fans_count by one, so 9
     * becomes 10, and then refreshes the header and the icons.
     */
    private fun meetLike(uid: Long) {
        Apis.meetLike(uid, "home", object : ResponseListener<SlideCardResult> {
            override fun onResponse(response: SlideCardResult?) {
                if (response != null && (response.ok == 1)) {
                    if (mHomeBlock != null) {
                        mHomeBlock!!.is_wish = 1
                    }
                    if (mHomeBlock != null) {
                        if (mHomeBlock?.userinfo != null) {
                            mHomeBlock!!.userinfo.fans_count++
                            if (mHomepageAdapter != null) {
                                mHomepageAdapter!!.notifyItemChanged(0)
                            }
                        }
                    }
                    changeWish()
                }
            }

            override fun onErrorResponse(error: Exception) {
                if (!TextUtils.isEmpty(error.message)) {
                    ToastUtils.showToast(error.message)
                }
            }
        })
    }
}
