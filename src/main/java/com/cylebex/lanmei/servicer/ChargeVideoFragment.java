/*
 * Lets the user pick one local video, upload it, choose a price tier and hand the result back to
 * the previous screen. Tapping fl_add checks storage permission and opens the video album with
 * request code 1068. The chosen file comes back through the RxBus subscriber, is uploaded via
 * RecordHelper, and the upload callbacks post codes to UploadHandler, which drives the progress
 * dialog on the main thread. Price tiers are built in onActivityCreated from video_price_config
 * and bound to six TextViews, where taps change the selection. Submit posts the video on RxBus
 * code 1069, and a MessageNotifyCenter notification with method 2022 clears the chosen video.
 */
package com.cylebex.lanmei.servicer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.Permission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.video.VideoInfo;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.dialog.ProgressDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.okhttp.listener.UploadProgressListener;
import com.cylebex.lanmei.servicer.model.UpConfig;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.model.VideoPriceConfig;
import com.cylebex.lanmei.servicer.model.VideoPriceConfigItem;
import com.cylebex.lanmei.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the click listener for the six price TextViews and as an Observer registered with
 * MessageNotifyCenter for the fragment's whole lifetime.
 */
public class ChargeVideoFragment extends BasePageFragment implements View.OnClickListener, Observer {
    public int video_free_time;
    /**
     * Compared with each tier's unlock threshold in video_price_config.num to decide whether that
     * tier can be chosen.
     */
    public int video_buy_num;
    /**
     * Holds parallel lists: price gives each tier's amount and num gives how many buys are needed
     * to unlock it, matched by index.
     */
    public VideoPriceConfigItem video_price_config;
    private ProgressDialog mUploadProgressDialog;
    /**
     * Supplies the upload target through up_config.video, which compressVideo reads; it must be
     * non-null by the time a video is picked.
     */
    private UpConfig up_config;
    private FrameLayout fl_add;
    private FrameLayout fl_video;
    private SimpleDraweeView sdv_cover;
    private EditText et_video_desc;
    private TextView tv_text_count;
    private TextView tv_price_01;
    private TextView tv_price_02;
    private TextView tv_price_03;
    private TextView tv_price_04;
    private TextView tv_price_05;
    private TextView tv_price_06;

    /**
     * MIN_TIME and MAX_TIME are passed to the album picker as its duration bounds, together with a
     * count of 1 and request code 1068.
     */
    private static final int MIN_TIME = 15;
    private static final int MAX_TIME = 60;

    /**
     * The uploaded video, or null if none has been uploaded; it decides whether the cover
     * (fl_video) or the add button (fl_add) is shown and whether submit may proceed.
     */
    private Video mVideo;

    /**
     * mPriceConfigs and mTextViews are matched by index: TextView i shows tier i.
     */
    private ArrayList<VideoPriceConfig> mPriceConfigs;
    private ArrayList<TextView> mTextViews;

    /**
     * Currently selected tier. It is only set for an enabled tier, and a later run of
     * onActivityCreated uses it to restore the selection by price_id.
     */
    private VideoPriceConfig mVideoPriceConfig;

    /**
     * args must be non-null; its four keys fill the public fields and up_config before the
     * fragment is attached.
     */
    public static ChargeVideoFragment newInstance(Bundle args) {
        ChargeVideoFragment fragment = new ChargeVideoFragment();
        fragment.up_config = args.getParcelable("up_config");
        fragment.video_price_config = args.getParcelable("video_price_config");
        fragment.video_free_time = args.getInt("video_free_time");
        fragment.video_buy_num = args.getInt("video_buy_num");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_charge_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribes this fragment to update(); the unregister in onDestroy stops notifications
        // after the fragment is gone.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        MessageNotifyCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle("私密视频");
            // The right-hand action bar text acts as the submit button.
            mPageFragmentHost.displayActionBarRightText("提交", R.color.blue_4b76ff, view -> {
                submit();
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fl_add = (FrameLayout) findViewById(R.id.fl_add);
        fl_video = (FrameLayout) findViewById(R.id.fl_video);
        sdv_cover = (SimpleDraweeView) findViewById(R.id.sdv_cover);
        et_video_desc = (EditText) findViewById(R.id.et_video_desc);
        tv_text_count = (TextView) findViewById(R.id.tv_text_count);
        tv_price_01 = (TextView) findViewById(R.id.tv_price_01);
        tv_price_02 = (TextView) findViewById(R.id.tv_price_02);
        tv_price_03 = (TextView) findViewById(R.id.tv_price_03);
        tv_price_04 = (TextView) findViewById(R.id.tv_price_04);
        tv_price_05 = (TextView) findViewById(R.id.tv_price_05);
        tv_price_06 = (TextView) findViewById(R.id.tv_price_06);
        mTextViews = new ArrayList<>();
        mTextViews.add(tv_price_01);
        mTextViews.add(tv_price_02);
        mTextViews.add(tv_price_03);
        mTextViews.add(tv_price_04);
        mTextViews.add(tv_price_05);
        mTextViews.add(tv_price_06);

        // Both click streams are tied to the fragment lifecycle scope, so they stop delivering
        // once that scope ends.
        RxView.clicks(fl_add, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                takeLocalVideo();
            }
        });


        RxView.clicks(fl_video, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the gallery on a one-item list at index 0; it only runs once an upload has
                // set mVideo.
                if (mVideo != null) {
                    ArrayList<Video> videos = new ArrayList<>();
                    videos.add(mVideo);
                    Navigator.goToVideoGallery(videos, 0, true, true, false, 0);
                }
            }
        });

        et_video_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                // Shows the current length over 10, e.g. four characters give "4/10".
                tv_text_count.setText(length + "/10");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here on the main thread, so handleMessage runs there; the upload callbacks post
        // to it, so it must exist before any upload starts.
        mUploadHandler = new UploadHandler(this);
        // 价格选择
        mPriceConfigs = new ArrayList<>();
        // Tiers are built only when both lists are present. Otherwise setupViews is skipped, no
        // tier is ever selected, and submit stops with the choose-price toast.
        if (video_price_config != null) {
            if (video_price_config.price != null && video_price_config.num != null) {
                // 创建ui
                List<Integer> prices = video_price_config.price;
                List<Integer> conditions = video_price_config.num;
                // The loop is driven by prices, so num must have at least as many entries as
                // price.
                int size = prices.size();
                for (int i = 0; i < size; i++) {
                    VideoPriceConfig price_config = new VideoPriceConfig();
                    price_config.price_id = i;
                    price_config.price = prices.get(i);
                    int condition = conditions.get(i);
                    // Example: with video_buy_num 3 and condition 5, the tier is disabled and gets
                    // "还差2次打赏即可解锁". A condition of 0 is always enabled and gets no text.
                    price_config.enable = (video_buy_num >= condition) ? 1 : 0;
                    if (condition > 0 && price_config.enable == 0) {
                        price_config.unlockText = "还差" + (condition - video_buy_num) + "次打赏即可解锁";
                    }
                    // Keeps an earlier choice by matching price_id; with no earlier choice the
                    // first tier is pre-checked.
                    if (mVideoPriceConfig != null) {
                        if (mVideoPriceConfig.price_id == price_config.price_id) {
                            price_config.check = 1;
                        } else {
                            price_config.check = 0;
                        }
                    } else {
                        if (i == 0) {
                            price_config.check = 1;
                        } else {
                            price_config.check = 0;
                        }
                    }
                    mPriceConfigs.add(price_config);
                }
                setupViews();
            }
        }
        // 初始化视频
        if (mVideo != null) {
            fl_video.setVisibility(View.VISIBLE);
            fl_add.setVisibility(View.GONE);
            Phoenix.with(sdv_cover).load(mVideo.small_img_url);
        } else {
            fl_video.setVisibility(View.GONE);
            fl_add.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        // Iterates over all six TextViews and reads mPriceConfigs at the same index, so the price
        // list must hold at least six entries.
        int size = mTextViews.size();
        for (int i = 0; i < size; i++) {
            TextView textView = mTextViews.get(i);
            textView.setOnClickListener(this);
            VideoPriceConfig price_config = mPriceConfigs.get(i);
            textView.setText("￥" + price_config.price);
            // The tag lets onClick and selectPrice recover the tier behind a TextView.
            textView.setTag(price_config);
            if (price_config.enable == 1) {
                // 可以点击
                if (price_config.check == 1) {
                    // Selection is only recorded for an enabled tier. A pre-checked first tier
                    // that is still locked stays grey and leaves mVideoPriceConfig null.
                    mVideoPriceConfig = price_config;
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setBackgroundResource(R.drawable.tag_charge_press_button);
                } else {
                    textView.setTextColor(Color.parseColor("#EB5C60"));
                    textView.setBackgroundResource(R.drawable.tag_charge_normal_button);
                }
            } else {
                // 不可点击
                textView.setTextColor(Color.parseColor("#C6C6C6"));
                textView.setBackgroundResource(R.drawable.tag_charge_disenable_button);
            }
        }
    }

    /**
     * Needs both an uploaded video and a selected tier, checked in that order. It copies the
     * price, and the description only when non-empty, into mVideo, posts it under key "video" on
     * RxBus code 1069, then leaves the page.
     */
    private void submit() {
        String videoDesc = et_video_desc.getText().toString();
        MLog.i("videoDesc = " + videoDesc);
        if (mVideo == null) {
            ToastUtils.showToast("请上传私密视频");
            return;
        }
        if (mVideoPriceConfig == null) {
            ToastUtils.showToast("请选择私密视频的价格");
            return;
        }
        Bundle args = new Bundle();
        mVideo.price = mVideoPriceConfig.price;
        // An empty description leaves any buy_desc already on mVideo unchanged.
        if (!TextUtils.isEmpty(videoDesc)) {
            mVideo.buy_desc = videoDesc;
        }
        args.putParcelable("video", mVideo);
        RxBus.get().post(1069, args);
        Navigator.goBack();
    }

    @Override
    public void onClick(View view) {
        // The tag is always set, because setupViews attaches this listener and the tag in the same
        // pass.
        VideoPriceConfig price_config = (VideoPriceConfig) view.getTag();
        if (price_config.enable == 1) {
            selectPrice(price_config);
        } else {
            // A locked tier only shows its unlock text. A locked tier with a threshold of 0 cannot
            // occur, because such a tier is always enabled.
            ToastUtils.showToast(price_config.unlockText);
        }
    }

    /**
     * Marks exactly the tier whose price_id matches and clears the rest. Locked tiers keep their
     * grey style because only enabled ones are restyled.
     */
    private void selectPrice(VideoPriceConfig price_config) {
        int size = mPriceConfigs.size();
        for (int i = 0; i < size; i++) {
            TextView textView = mTextViews.get(i);
            VideoPriceConfig item = mPriceConfigs.get(i);
            if (price_config.price_id == item.price_id) {
                item.check = 1;
                mVideoPriceConfig = price_config;
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(R.drawable.tag_charge_press_button);
            } else {
                item.check = 0;
                if (item.enable == 1) {
                    textView.setTextColor(Color.parseColor("#EB5C60"));
                    textView.setBackgroundResource(R.drawable.tag_charge_normal_button);
                }
            }
        }
    }

    public void takeLocalVideo() {
        // The album result does not return here; it arrives on RxBus code 1068 in onCallbackVideo.
        boolean hasStoragePermission = XPermissions.isHasPermission(mContext, Permission.Group.STORAGE);
        if (hasStoragePermission) {
            Navigator.goToVideoAlbum(1, MIN_TIME, MAX_TIME, 1068);
        } else {
            XPermissions.with((Activity) mContext).constantRequest().permission(Permission.Group.STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    Navigator.goToVideoAlbum(1, MIN_TIME, MAX_TIME, 1068);
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    // quick means the request was denied for good, so the user is sent to the
                    // system settings screen instead.
                    if (quick) {
                        ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                        XPermissions.gotoPermissionSettings(mContext);
                    } else {
                        ToastUtils.showToast("获取权限失败");
                    }
                }
            });
        }
    }

    /**
     * Only the first returned video is used.
     */
    @Subscribe(code = 1068, threadMode = ThreadMode.MAIN)
    public void onCallbackVideo(ArrayList<VideoInfo> videos) {
        if (null != videos && videos.size() > 0) {
            compressVideo(videos.get(0));
        }
    }

    private void compressVideo(VideoInfo videoInfo) {
        // Returns silently for a null info, an empty path or a missing file, so nothing is
        // uploaded and no dialog appears.
        if (null == videoInfo || TextUtils.isEmpty(videoInfo.filePath) || !FileUtils.exists(videoInfo.filePath)) {
            return;
        }
        File target = new File(videoInfo.filePath);

        // The duration is truncated to whole units before it is turned into a string.
        int second = (int) videoInfo.duration_time;

        uploadVideoAction(videoInfo.filePath, String.valueOf(second), getContext(), false, "", up_config.video.url, up_config.video.video_filename, up_config.video.filename, up_config.video.postData);
    }

    private void uploadVideoAction(String localPath, String second, Context context, boolean isPublic, String bucket, String url, String video_filename, String filename, String postData) {
        // Shows the dialog before the upload starts, so the progress messages have a dialog to
        // update.
        upPrepare();
        // Of the parameters, only localPath and context are used here; the target comes from
        // up_config.video.
        RecordHelper.upload(context, localPath, up_config.video, new UploadProgressListener<Video>() {
            @Override
            public void onProgress(int progress, long total, long current) {
                onUpProgress(progress, current, total);
            }

            @Override
            public void onResponse(Video video) {
                // A response without video_url counts as a failure and leaves any earlier mVideo
                // in place.
                if (TextUtils.isEmpty(video.video_url)) {
                    upError("视频上传失败");
                    return;
                }
                mVideo = video;
                fl_video.setVisibility(View.VISIBLE);
                fl_add.setVisibility(View.GONE);
                Phoenix.with(sdv_cover).load(mVideo.small_img_url);
                // Passes only the file name of the local video, which upSuccess uses to delete a
                // file of that name from the image download directory.
                upSuccess(new File(localPath).getName());
            }

            @Override
            public void onErrorResponse(Exception error) {
                upError(error.getMessage());
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视频上传
    ///////////////////////////////////////////////////////////////////////////

    static class UploadHandler extends Handler {
        /**
         * The weak reference lets queued messages outlive the fragment without keeping it in
         * memory; messages that arrive after it is collected are dropped.
         */
        private WeakReference<ChargeVideoFragment> weakReference;

        public UploadHandler(ChargeVideoFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChargeVideoFragment activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // Codes: 1 upload success, 2 upload error, 3 upload progress, 4 compress progress, 5
            // compress failure and 6 compress success. The terminal codes close both the base
            // class dialog and the upload dialog.
            if (msg.what == 1) {
                activity.dismissProgressDialog();
                if (activity.mUploadProgressDialog != null) {
                    activity.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("上传成功");
            } else if (msg.what == 2) {
                Bundle data = msg.getData();
                String error = data.getString("error");
                activity.dismissProgressDialog();
                if (activity.mUploadProgressDialog != null) {
                    activity.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast(error);
            } else if (msg.what == 3) {
                Bundle data = msg.getData();
                boolean isVideo = data.getBoolean("isVideo");
                int progress = data.getInt("progress");
                // Progress is applied only for video uploads and only while the dialog exists.
                if (activity.mUploadProgressDialog != null && isVideo) {
                    activity.mUploadProgressDialog.setText("上传中");
                    activity.mUploadProgressDialog.setProgress(progress);
                }
            } else if (msg.what == 4) {
                Bundle data = msg.getData();
                float compressPercentage = data.getFloat("percentage");
                if (activity.mUploadProgressDialog != null) {
                    // percentage is a fraction, e.g. 0.37 is shown as 37. The first such message
                    // with no dialog only creates one and does not set progress.
                    activity.mUploadProgressDialog.setProgress((int) (compressPercentage * 100));
                } else {
                    activity.mUploadProgressDialog = new ProgressDialog(activity.mContext);
                }
                activity.mUploadProgressDialog.setText("压缩中");
                activity.mUploadProgressDialog.show();
            } else if (msg.what == 5) {
                Bundle data = msg.getData();
                String error = data.getString("error");
                activity.dismissProgressDialog();
                if (activity.mUploadProgressDialog != null) {
                    activity.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast(error);
            } else if (msg.what == 6) {
                activity.dismissProgressDialog();
                if (activity.mUploadProgressDialog != null) {
                    activity.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("压缩完成");
            }
        }
    }


    /**
     * Null until onActivityCreated, so the up* senders below must not run before then.
     */
    private UploadHandler mUploadHandler;

    /**
     * 准备进行视频上传
     */
    public void upPrepare() {
        // Switches to the UI thread because it shows a dialog. If the fragment has no activity,
        // nothing is shown.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mUploadProgressDialog == null) {
                        mUploadProgressDialog = new ProgressDialog(mContext);
                    }
                    mUploadProgressDialog.show();
                }
            });
        }
    }

    /**
     * 视频上传成功
     */
    public void upSuccess(String filename) {
        // Removes the file whose name matches the uploaded local file from the image download
        // directory before reporting success as code 1.
        FileUtils.deleteFile(FileUtils
                .getImageDownloadDir(mContext) + "/" + filename);
        Message msg = mUploadHandler.obtainMessage();
        msg.what = 1;
        mUploadHandler.sendMessage(msg);
    }

    /**
     * 视频上传错误
     */
    public void upError(String err) {
        Message msg = mUploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("error", err);
        msg.what = 2;
        msg.setData(bundle);
        mUploadHandler.sendMessage(msg);
    }

    /**
     * 上传进度
     */
    public void onUpProgress(int len, long writtenLen, long totalLen) {
        // len carries the percentage; writtenLen and totalLen are not forwarded, and the caller
        // passes them in the order current, total.
        Message msg = mUploadHandler.obtainMessage();
        msg.what = 3;
        Bundle bundle = new Bundle();
        bundle.putInt("progress", len);
        bundle.putBoolean("isVideo", true);
        msg.setData(bundle);
        mUploadHandler.sendMessage(msg);
    }

    /**
     * 视频压缩进度
     */
    public void upCompressProgress(float percentage) {
        // Code 4 makes the handler create the dialog if needed and show it labelled as
        // compressing.
        Message msg = mUploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putFloat("percentage", percentage);
        msg.what = 4;
        msg.setData(bundle);
        mUploadHandler.sendMessage(msg);
    }

    /**
     * 视频压缩失败
     */
    public void upCompressFailed(String error) {
        Message msg = mUploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("error", error);
        msg.what = 5;
        msg.setData(bundle);
        mUploadHandler.sendMessage(msg);
    }

    /**
     * 视频压缩成功
     */
    public void upCompressSuccess() {
        Message msg = mUploadHandler.obtainMessage();
        msg.what = 6;
        mUploadHandler.sendMessage(msg);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o == null) {
            return;
        }
        Bundle bundle = (Bundle) o;
        int method = bundle.getInt("method");
        MLog.i("method = " + method);
        if (2022 == method) {
            ArrayList data = bundle.getParcelableArrayList("dataTemp");
            if (null != data && data.size() > 0) {
                if (null != fl_video) {
                    fl_video.setVisibility(View.GONE);
                }
                if (null != fl_add) {
                    fl_add.setVisibility(View.VISIBLE);
                }
                if (mVideo != null) {
                    mVideo = null;
                }
            }
        }
    }
}
