/*
 * Collects what a service application needs and submits it: a video entity from the arguments, an
 * avatar image and a display photo. Tapping either image area sets mPhotoType (3 for the avatar, 2
 * for the display photo) and opens a capture-or-album sheet. Every later result callback reads
 * that field to choose its route. Avatars are cropped before upload, while display photos are
 * uploaded directly, after compression when taken with the camera. Uploads store the returned
 * UpImgInfo, and applyVideoAuth sends the video fields plus both image paths, then shows a dialog
 * that leaves two pages back.
 */
package com.cylebex.lanmei.almz.apply.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norveza.album.EasyPhotos;
import com.norveza.album.callback.SelectCallback;
import com.norveza.album.engine.LubanCompressEngine;
import com.norveza.album.models.album.entity.PhotoInfo;
import com.norveza.album.utils.system.SystemUtils;
import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.permission.wrapper.OnPermissionsResult;
import com.norveza.beyond.permission.wrapper.XPermissionUtils;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.executor.DispatcherTask;
import com.facebook.fresco.helper.utils.FileUtils;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.servicer.model.AlertCallback;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.UploadPhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registered as the sheet's item listener in showPhotoPanel, so the sheet's choices arrive in
 * OnItemClicked.
 */
public class ApplyServiceAuthFragment extends BaseFragment implements WhiteListDialogFragment.OnItemClickListener {

    private RelativeLayout rl_avatar;
    private RelativeLayout rl_avatar_sy;

    private SimpleDraweeView sdv_avatar;
    private SimpleDraweeView sdv_avatar_sy;

    private TextView btn_apply;

    private WhiteListDialogFragment mPhotoDialog;
    /**
     * 2 marks the display photo and 3 the avatar; it is set on each tap and read when a selection,
     * crop or upload result returns, so a result follows the most recent tap.
     */
    private int mPhotoType;
    private ConfirmDialog dialog;

    /**
     * Read from the arguments key uploadVideoEntity; applyVideoAuth does nothing while it is null.
     */
    private UploadVideoEntity mUploadVideoInfo;

    /**
     * Set from an upload result, from saved state or from the stored face values in AppConfig; its
     * img_path goes into the application.
     */
    private UpImgInfo upImgAvatar;
    /**
     * Set only by an upload with mPhotoType 2 or from saved state; it is required before applying.
     */
    private UpImgInfo upImgFace;

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_user_service_apply_layout;
    }

    public static ApplyServiceAuthFragment newInstance(Bundle bundle) {
        ApplyServiceAuthFragment fragment = new ApplyServiceAuthFragment();
        fragment.setArguments(bundle);
        // The bundle must be non-null here; onActivityCreated also reads the field from the
        // arguments, because a fragment recreated by the system skips this factory but keeps its
        // arguments.
        fragment.mUploadVideoInfo = bundle.getParcelable("uploadVideoEntity");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("个人资料");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        // Keeps the uploaded images across recreation so the user need not upload them again.
        outState.putParcelable("upImgAvatar", upImgAvatar);
        outState.putParcelable("upImgFace", upImgFace);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Only fills fields that are still null, so values already in memory win over the saved
        // ones.
        if (upImgAvatar == null) {
            upImgAvatar = savedInstanceState.getParcelable("upImgAvatar");
        }
        if (upImgFace == null) {
            upImgFace = savedInstanceState.getParcelable("upImgFace");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rl_avatar = view.findViewById(R.id.rl_avatar);
        rl_avatar_sy = view.findViewById(R.id.rl_avatar_sy);
        sdv_avatar = view.findViewById(R.id.sdv_avatar);
        sdv_avatar_sy = view.findViewById(R.id.sdv_avatar_sy);
        btn_apply = view.findViewById(R.id.btn_apply);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mUploadVideoInfo == null && getArguments() != null) {
            mUploadVideoInfo = getArguments().getParcelable("uploadVideoEntity");
        }

        if (mUploadVideoInfo != null) {
            MLog.i(mUploadVideoInfo.toString());
        }

        // The display photo is shown only when an uploaded or restored one exists; there is no
        // stored fallback for it.
        if (upImgFace != null && !TextUtils.isEmpty(upImgFace.small_img_url)) {
            Phoenix.with(sdv_avatar_sy)
                    .load(upImgFace.small_img_url);
        }

        if (upImgAvatar != null && !TextUtils.isEmpty(upImgAvatar.small_img_url)) {
            Phoenix.with(sdv_avatar)
                    .load(upImgAvatar.small_img_url);
        } else {
            // Falls back to the face path and url kept in AppConfig; both must be non-empty, and
            // the url serves as both small and big image, so an earlier avatar can be submitted
            // without a new upload.
            String avatarPath = AppConfig.facePath.get();
            String avatarUrl = AppConfig.faceUrl.get();

            if (!TextUtils.isEmpty(avatarPath) && !TextUtils.isEmpty(avatarUrl)) {
                upImgAvatar = new UpImgInfo();
                upImgAvatar.img_path = avatarPath;
                upImgAvatar.small_img_url = avatarUrl;
                upImgAvatar.big_img_url = avatarUrl;
                Phoenix.with(sdv_avatar)
                        .load(upImgAvatar.small_img_url);
            }
        }

        // Each tap records which image is being replaced before the sheet opens.
        rl_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoType = 3;
                showPhotoPanel();
            }
        });

        rl_avatar_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoType = 2;
                showPhotoPanel();
            }
        });

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyServiceAuthFragment.this.applyVideoAuth();
            }
        });
    }

    @Override
    public void OnItemClicked(int position) {
        // Index 0 is the capture item and any other index the album item, matching the array order
        // in showPhotoPanel.
        if (position == 0) {
            XPermissionUtils.camera((Activity) mContext, new OnPermissionsResult() {
                @Override
                public void onPermissions(List<String> permissions, boolean isAllPermissionsGranted) {
                    camera();
                }
            });
        } else {
            XPermissionUtils.storage((Activity) mContext, new OnPermissionsResult() {
                @Override
                public void onPermissions(List<String> permissions, boolean isAllPermissionsGranted) {
                    // The album answers on bus code 4004, which onSelectedPhoto subscribes to.
                    Navigator.goToPhotoAlbum(4004);
                }
            });
        }
    }

    @Override
    public void onCancelClicked() {
    }

    private void showPhotoPanel() {
        Bundle data = new Bundle();

        // The order of these items fixes the positions OnItemClicked tests.
        String[] items = new String[]{getString(R.string.photo_capture_title), getString(R.string.photo_album_title)};
        data.putStringArray(WhiteListDialogFragment.EXTRA_LIST, items);

        mPhotoDialog = WhiteListDialogFragment.createInstance(data);
        mPhotoDialog.show(getChildFragmentManager(), "selectPhotoDialog");
        mPhotoDialog.setOnItemClickListener(this);
    }

    /**
     * Only the first selected item is used; an empty or null list is logged and ignored.
     */
    @Subscribe(code = 4004, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> result) {

        if (result != null && result.size() > 0) {
            LocalMedia media = result.get(0);
            String imagePath = media.path;
            MLog.i("path = " + imagePath);

            // Display photos from the album are uploaded as picked, without compression; avatars
            // go to cropping, whose result returns through code 4005.
            if (mPhotoType == 2) {
                uploadPic(imagePath);
            } else {
                // 4005 must match the code on onCroppedPhoto.
                Navigator.goToCropImage(imagePath, false, 4005);
            }
        } else {
            MLog.i("back event");
        }
    }

    /**
     * Every cropped image is uploaded, and uploadPic routes it by mPhotoType, which is 3 on the
     * cropping path.
     */
    @Subscribe(code = 4005, threadMode = ThreadMode.MAIN)
    public void onCroppedPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            MLog.i("filePath = " + path);
            uploadPic(path);
        }
    }

    private void camera() {
        EasyPhotos.createCamera((FragmentActivity) mContext)
                .enableSystemCamera(true)
                .setCapture("IMAGE")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<PhotoInfo> photos, ArrayList<String> paths, boolean isOriginal) {
                        MLog.i("paths = " + paths);
                        // Takes the first returned path; an empty path skips everything.
                        String filePath = paths.get(0);
                        MLog.e("filePath = " + filePath);
                        if (!TextUtils.isEmpty(filePath)) {
                            if (mPhotoType == 2) {
                                // Camera display photos are compressed before upload; camera
                                // avatars go to cropping with the same code 4005 as album avatars.
                                compressOnDiskIO(filePath);
                            } else {
                                Navigator.goToCropImage(filePath, false, 4005);
                            }
                        }
                    }
                });
    }

    private void compressOnDiskIO(final String filepath) {
        // Runs compression and the copy step on the disk IO executor, off the thread that calls
        // this method.
        DispatcherTask.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                compress(filepath);
            }
        });
    }

    private void compress(String filePath) {
        String path = FileUtils.getCompressImageDir(mContext);
        MLog.i("compressImageDir = " + path);
        String sourceFilePath = filePath;
        // When beforeAndroidTen returns false, the source is first copied with copyPathToAndroidQ
        // and that copy is compressed.
        if (!SystemUtils.beforeAndroidTen()) {
            sourceFilePath = LubanCompressEngine.copyPathToAndroidQ(mContext, filePath);
        }

        Luban.with(mContext)
                .load(sourceFilePath)
                .ignoreBy(400)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // A path that is empty or ends in .gif or .mp4 in any letter case, such as
                        // PHOTO.GIF, is not compressed.
                        return !(TextUtils.isEmpty(path)
                                || path.toLowerCase().endsWith(".gif")
                                || path.toLowerCase().endsWith(".mp4"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only a successful, non-empty result is uploaded; errors are logged and
                        // nothing is uploaded.
                        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                            final String compressedImagePath = file.getAbsolutePath();
                            MLog.i("getAbsolutePath = " + compressedImagePath);
                            uploadPic(compressedImagePath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MLog.e(e.getMessage());
                    }
                })
                .launch();
    }

    private void applyVideoAuth() {
        // Checks run in order: a missing video entity returns silently, then a missing avatar and
        // then a missing display photo each show a tip.
        if (mUploadVideoInfo == null) {
            return;
        }

        if (upImgAvatar == null) {
            showBannerTips("请上传用户图像");
            return;
        }

        if (upImgFace == null) {
            showBannerTips("请上传在首页展示的形象照");
            return;
        }

        // Sends the video's path, duration, cover path and size with the avatar and display photo
        // paths; the reply fills the confirm dialog, and an error shows its message as a tip.
        Apis.applyUserFaceVideo(
                mUploadVideoInfo.video_path,
                mUploadVideoInfo.duration,
                mUploadVideoInfo.img_path,
                mUploadVideoInfo.width,
                mUploadVideoInfo.height,
                upImgAvatar.img_path,
                upImgFace.img_path,
                new ResponseListener<AlertCallback>() {
                    @Override
                    public void onResponse(AlertCallback response) {
                        showConfirmDialog(response);
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        showBannerTips(error.getMessage());
                    }
                });
    }

    private void uploadPic(String path) {
        MainInfo mainInfo = BlueberryApp.get().getMainConfig();
        // Needs the main config's upload settings with non-empty postData; otherwise it returns or
        // logs without showing any dialog.
        if (mainInfo != null && mainInfo.up_photo_config != null) {
            if (TextUtils.isEmpty(mainInfo.up_photo_config.postData)) {
                return;
            }
            UploadPhotoConfig config = mainInfo.up_photo_config;
            // Form fields come from postData and are posted with the file under config.filename to
            // config.url.
            HashMap<String, String> params = UploadPhotoUtil.addPostParam(config.postData);

            // The progress dialog opened here is closed in both the error and the success
            // callback.
            showProgressDialog();

            OKUpload<UpImgInfo> upload = new OKUpload<>(config.url, config.filename, path, params,
                    new ResponseListener<UpImgInfo>() {
                        @Override
                        public void onErrorResponse(Exception error) {
                            showBannerTips("上传图片失败");
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(UpImgInfo response) {
                            showBannerTips("上传图片成功");
                            dismissProgressDialog();

                            // 上传成功
                            if (response != null) {
                                // A reply without small_img_url changes neither image; otherwise
                                // mPhotoType picks the field to fill and the view to refresh, and
                                // the view is checked for null first.
                                if (!TextUtils.isEmpty(response.small_img_url)) {
                                    if (mPhotoType == 2) {
                                        upImgFace = response;
                                        if (sdv_avatar_sy != null) {
                                            Phoenix.with(sdv_avatar_sy)
                                                    .load(response.small_img_url);
                                        }
                                    } else if (mPhotoType == 3) {
                                        upImgAvatar = response;
                                        if (sdv_avatar != null) {
                                            Phoenix.with(sdv_avatar)
                                                    .load(response.small_img_url);
                                        }
                                    }
                                }
                            }
                        }
                    }, UpImgInfo.class);
            upload.enqueue();
        } else {
            MLog.i("--------------uploadPic----------------------");
        }
    }

    private void showConfirmDialog(AlertCallback response) {
        // Shows the server's title and message with a single button labelled enterLabel.
        dialog = new ConfirmDialog(mContext);
        dialog.setTitle(response.title);
        dialog.setMessage(response.message);
        dialog.setLeftTitle(response.enterLabel);
        dialog.onlyShowOK();
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();

                // Two goBack calls close this page and the one before it.
                Navigator.goBack();
                Navigator.goBack();
            }
        });
        dialog.setCanceledOnTouchOutside(false);// 设置弹窗外布局点击不dismiss
        dialog.setCancelable(false); // 设置后getCanceledOnTouchOutside失效，点击 back键 dialog不dismiss
        dialog.show();
    }

}
