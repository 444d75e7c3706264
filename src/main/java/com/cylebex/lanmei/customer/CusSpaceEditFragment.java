/*
 * Profile editing page for the current customer. The avatar goes camera or album, then the crop
 * page, then upload: the camera answers in onActivityResult, the album and crop pages answer
 * through RxBus methods keyed by CODE_ALBUM and CODE_CROP. The upload returns a server image path
 * kept in mFacePath, which save() sends with the trimmed nickname. The camera file path is kept in
 * saved state, so the result can still be found after the fragment is recreated.
 */
package com.cylebex.lanmei.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.almz.userdata.UserEntity;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.customer.model.CusUserInfo;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.databinding.VdbFragmentCusSpaceEditBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.UploadPhotoUtil;

import java.util.ArrayList;

/**
 * The customer edits their nickname and avatar (taken or picked, cropped, uploaded); "Save"
 * stores them.
 */
public class CusSpaceEditFragment extends BaseVdbPageFragment<VdbFragmentCusSpaceEditBinding> {

    /**
     * Used as RxBus codes: the album page posts its picks under CODE_ALBUM and the crop page posts
     * the cropped path under CODE_CROP.
     */
    private static final int CODE_ALBUM = 1305;
    private static final int CODE_CROP = 1306;
    /**
     * Request code for startActivityForResult, checked in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 0x66;

    /**
     * File the camera is told to write into; restored in onCreate so it survives recreation while
     * the camera app is open.
     */
    private String mPhotoPath;
    /**
     * Server path of the uploaded avatar; stays null until an upload succeeds, so saving without a
     * new avatar sends a null facePath.
     */
    private String mFacePath;

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_cus_space_edit;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.customer_edit_profile));
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightText(getString(R.string.customer_save), v -> save());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("photo_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", mPhotoPath);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The form starts from the locally stored face URL, sex and nickname, not from a server
        // request.
        CusUserInfo info = new CusUserInfo();
        info.face_url = AppConfig.faceUrl.get();
        info.sex = AppConfig.sex.get();
        mBinding.setCusInfo(info);
        mBinding.etName.setText(AppConfig.nickname.get());
        mBinding.sdvHeaderEdit.setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setItems(new String[]{getString(R.string.photo_capture_title), getString(R.string.photo_album_title)},
                        (dialog, which) -> {
                            // Item 0 is the camera, which asks for camera and storage permission;
                            // item 1 is the album, which asks for storage only.
                            if (which == 0) {
                                CusSpaceEditFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(this);
                            } else {
                                CusSpaceEditFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(this);
                            }
                        })
                .show());
    }

    private void save() {
        UserEntity user = new UserEntity();
        // Trimmed, so a name of only spaces is sent as an empty string.
        user.nickname = mBinding.etName.getText().toString().trim();
        user.facePath = mFacePath;
        showProgressDialog();
        Apis.saveUserInfo(user, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                if (response.ok == 1) {
                    // The local nickname is updated only when a non-empty name was saved; the
                    // avatar is not stored locally here.
                    if (!TextUtils.isEmpty(user.nickname)) {
                        AppConfig.nickname.put(user.nickname);
                    }
                    Navigator.goBack();
                } else {
                    showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }

    @Subscribe(code = CODE_ALBUM, threadMode = ThreadMode.MAIN)
    public void onPicked(ArrayList<LocalMedia> result) {
        // Only the first picked item is cropped; false tells the crop page not to delete the album
        // original.
        if (result != null && !result.isEmpty()) {
            Navigator.goToCropImage(result.get(0).path, false, CODE_CROP);
        }
    }

    @Subscribe(code = CODE_CROP, threadMode = ThreadMode.MAIN)
    public void onCropped(String path) {
        UploadPhotoConfig config = BlueberryApp.get().getUploadPhotoConfig();
        // Without an upload config or a path nothing is uploaded and mFacePath keeps its value.
        if (config == null || TextUtils.isEmpty(path)) {
            return;
        }
        showProgressDialog();
        new OKUpload<>(config.url, config.filename, path, UploadPhotoUtil.addPostParam(config.postData),
                new ResponseListener<UpImgInfo>() {
                    @Override
                    public void onResponse(UpImgInfo response) {
                        dismissProgressDialog();
                        // Set even when the view is gone, so a later save still sends the new
                        // avatar.
                        mFacePath = response.img_path;
                        // The view may be destroyed before the upload returns; the preview is then
                        // skipped.
                        if (mBinding != null) {
                            Phoenix.with(mBinding.sdvHeader).load(response.small_img_url);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        dismissProgressDialog();
                        showBannerTips(error.getMessage());
                    }
                }, UpImgInfo.class).enqueue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file check guards against an OK result with no file written at mPhotoPath; true
        // marks it as a camera picture, so the crop page deletes it after cropping.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && FileUtils.exists(mPhotoPath)) {
            Navigator.goToCropImage(mPhotoPath, true, CODE_CROP);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CusSpaceEditFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void cameraStoragePermission() {
        // The path is stored in the field before the camera starts, so onActivityResult and saved
        // state can find it.
        mPhotoPath = FileUtils.getUploadPhotoPath(mContext);
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, mPhotoPath);
        // Registering the path with MediaStore gives a content Uri, which is handed to the camera
        // as EXTRA_OUTPUT so the photo is written to that file.
        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    void storagePermission() {
        Navigator.goToPhotoAlbum(CODE_ALBUM);
    }

    void cameraNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(61));
    }

    void storageNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(65));
    }
}
