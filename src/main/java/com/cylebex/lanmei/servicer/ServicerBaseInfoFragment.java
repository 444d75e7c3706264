/*
 * Edits the servicer's basic profile. The fields are filled once from the cached MainInfo.myinfo
 * and then updated from three sources. A camera shot or album pick is uploaded at once and its
 * server path kept in mFacePath. The birthday comes from BirthdayDialogFragment over RxBus 2001,
 * and the statement comes from DeclarFragment as a method-2018 MessageNotifyCenter notice handled
 * in update(). save() posts every field and, on success, writes them back into the cached user
 * info before closing.
 */
package com.cylebex.lanmei.servicer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.common.model.UserInfo;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.servicer.model.ConstellationModel;
import com.cylebex.lanmei.utils.UploadPhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * The servicer's base info: photo (camera or album), birthday, height, weight and statement,
 * saved to home/save_base_info.
 */
public class ServicerBaseInfoFragment extends BasePageFragment implements Observer {

    /**
     * CODE_ALBUM is also the RxBus code the album answers on.
     */
    private static final int CODE_ALBUM = 4020;
    /**
     * Matched in onActivityResult to spot the camera's return.
     */
    private static final int CODE_CAMERA = 4021;

    private SimpleDraweeView mFace;
    private TextView mBirthday;
    private EditText mHeight;
    private EditText mWeight;
    private TextView mDeclar;
    /**
     * Server path of the face uploaded on this visit, sent by save. It stays null until an upload
     * succeeds, and until then the face is left out of the request.
     */
    private String mFacePath;
    /**
     * Local file the camera writes to. It is set before launch so onActivityResult knows what to
     * upload.
     */
    private String mPhotoPath;
    /**
     * Display URL from the same upload; it is copied into the cached profile after a successful
     * save.
     */
    private String mFaceUrl;

    public static ServicerBaseInfoFragment newInstance(Bundle args) {
        // The arguments are ignored; every field comes from the app's cached config.
        return new ServicerBaseInfoFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_servicer_base_info;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.base_info_title));
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightText(getString(R.string.base_info_save), v -> save());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while the view exists, so the
        // statement sent back from the declar page reaches update(). Unregistering in onDestroy
        // ends those deliveries.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        MessageNotifyCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFace = view.findViewById(R.id.sdv_face);
        mBirthday = view.findViewById(R.id.tv_birthday);
        mHeight = view.findViewById(R.id.et_height);
        mWeight = view.findViewById(R.id.et_weight);
        mDeclar = view.findViewById(R.id.tv_declar);
        MainInfo main = BlueberryApp.get().getMainConfig();
        UserInfo me = main == null ? null : main.myinfo;
        // Fills only on first creation so restored input is not overwritten. A height or weight of
        // 0 shows as empty rather than "0".
        if (me != null && savedInstanceState == null) {
            Phoenix.with(mFace).load(me.face_url);
            mBirthday.setText(me.birthday);
            mHeight.setText(me.height > 0 ? String.valueOf(me.height) : "");
            mWeight.setText(me.weight > 0 ? String.valueOf(me.weight) : "");
            mDeclar.setText(me.service_declar);
        }
        mFace.setOnClickListener(v -> showPhotoMenu());
        // The shown text is the dialog's start value, so it opens on the displayed birthday, or
        // twenty years back when that text cannot be parsed.
        mBirthday.setOnClickListener(v -> BirthdayDialogFragment.createInstance(mBirthday.getText().toString())
                .show(getChildFragmentManager(), "birthday"));
        mDeclar.setOnClickListener(v -> {
            Bundle params = new Bundle();
            // The current statement goes as "DECLAR_STR" so the editor starts from it; the edited
            // text returns through update().
            params.putString("DECLAR_STR", mDeclar.getText().toString());
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).openPage("declar", null, params);
            }
        });
    }

    private void showPhotoMenu() {
        Bundle args = new Bundle();
        args.putStringArray(WhiteListDialogFragment.EXTRA_LIST,
                new String[]{getString(R.string.base_info_camera), getString(R.string.base_info_album)});
        WhiteListDialogFragment menu = WhiteListDialogFragment.createInstance(args);
        menu.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                // Position 0 is the camera entry and anything else is the album, matching the
                // array order above.
                if (position == 0) {
                    ServicerBaseInfoFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(ServicerBaseInfoFragment.this);
                } else {
                    ServicerBaseInfoFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(ServicerBaseInfoFragment.this);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
        menu.show(getChildFragmentManager(), "photo");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ServicerBaseInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void cameraStoragePermission() {
        // The app's FileProvider shares cache/camera/ only.
        File photo = new File(new File(mContext.getCacheDir(), "camera"), "face_" + System.currentTimeMillis() + ".jpg");
        // Creates the camera folder on first use. The timestamp in the name keeps each capture
        // separate.
        photo.getParentFile().mkdirs();
        // Kept in advance because a capture written to EXTRA_OUTPUT does not report its path in
        // the result Intent.
        mPhotoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext,
                "com.cylebex.lanmei.beyond.fileprovider", photo));
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CODE_CAMERA);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures upload nothing. mPhotoPath is null unless a capture was started from
        // this fragment.
        if (requestCode == CODE_CAMERA && resultCode == Activity.RESULT_OK && mPhotoPath != null) {
            upload(mPhotoPath);
        }
    }

    @Subscribe(code = CODE_ALBUM, threadMode = ThreadMode.MAIN)
    public void onPhotoSelected(ArrayList<LocalMedia> photos) {
        // Only the first picked photo is uploaded.
        if (photos != null && !photos.isEmpty()) {
            upload(photos.get(0).path);
        }
    }

    @Subscribe(code = 2001, threadMode = ThreadMode.MAIN)
    public void onBirthdaySelected(Bundle result) {
        // The event can arrive before the view exists, so the field is checked first.
        if (mBirthday != null) {
            mBirthday.setText(result.getString(BirthdayDialogFragment.EXTRA_TIME));
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // The center can deliver other notices; only a Bundle with method 2018 changes the
        // statement, and only while the view exists.
        if (data instanceof Bundle && ((Bundle) data).getInt("method") == 2018 && mDeclar != null) {
            mDeclar.setText(((Bundle) data).getString("declar_str"));
        }
    }

    private void upload(String path) {
        UploadPhotoConfig config = BlueberryApp.get().getUploadPhotoConfig();
        // Without an upload config, nothing happens and no error is shown.
        if (config == null) {
            return;
        }
        showProgressDialog();
        // Posts the file using the config's URL, field name and post data extended by
        // UploadPhotoUtil.addPostParam. The reply supplies the server path for save and the small
        // image URL for display.
        new OKUpload<>(config.url, config.filename, path, UploadPhotoUtil.addPostParam(config.postData),
                new ResponseListener<UpImgInfo>() {
                    @Override
                    public void onResponse(UpImgInfo response) {
                        dismissProgressDialog();
                        mFacePath = response.img_path;
                        mFaceUrl = response.small_img_url;
                        if (mFace != null) {
                            Phoenix.with(mFace).load(response.small_img_url);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        dismissProgressDialog();
                        showBannerTips(error.getMessage());
                    }
                }, UpImgInfo.class).enqueue();
    }

    private void save() {
        final HashMap<String, String> params = new HashMap<>();
        // Fields are sent as text exactly as shown; height and weight are trimmed and may be
        // empty.
        params.put("birthday", mBirthday.getText().toString());
        params.put("height", mHeight.getText().toString().trim());
        params.put("weight", mWeight.getText().toString().trim());
        params.put("service_declar", mDeclar.getText().toString());
        // The face goes in only after a successful upload on this visit.
        if (!TextUtils.isEmpty(mFacePath)) {
            params.put("face", mFacePath);
        }
        showProgressDialog();
        Apis.saveBaseInfo(new ResponseListener<ConstellationModel>() {
            @Override
            public void onResponse(ConstellationModel response) {
                dismissProgressDialog();
                // Any ok other than 1 shows msg and keeps the page open.
                if (response.ok != 1) {
                    showBannerTips(response.msg);
                    return;
                }
                // Copies the saved values into the cached config so other pages see them without
                // reloading. For example, an empty height is stored as 0 through parseNumber.
                MainInfo main = BlueberryApp.get().getMainConfig();
                if (main != null && main.myinfo != null) {
                    main.myinfo.birthday = params.get("birthday");
                    main.myinfo.service_declar = params.get("service_declar");
                    main.myinfo.height = parseNumber(params.get("height"));
                    main.myinfo.weight = parseNumber(params.get("weight"));
                    // The cached face URL changes only when this visit uploaded a new face.
                    if (!TextUtils.isEmpty(mFacePath) && !TextUtils.isEmpty(mFaceUrl)) {
                        main.myinfo.face_url = mFaceUrl;
                    }
                }
                // The banner shows the constellation text from the save response.
                showBannerTips(response.constellation);
                Navigator.goBack();
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        }, params);
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects: "170" gives 170, while "", null, "17o" or a
     * number beyond int range give 0.
     */
    private static int parseNumber(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
