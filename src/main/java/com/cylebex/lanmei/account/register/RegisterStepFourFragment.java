/*
 * Final registration step, where the user picks an avatar, nickname, birthday and sex and then
 * submits the account through RegisterStepFourViewModel. Values from the earlier steps arrive in a
 * bundle that is kept across recreation with recordState/restoreState. Results come back through
 * three channels. Birthday picks arrive through the java.util Observer update from
 * MessageNotifyCenter. Photo selection and crop results arrive as RxBus events with codes 1013 and
 * 1002, and the cropped image is then uploaded with OKUpload. The view model reports back through
 * the RegisterStepFourView callbacks regSuccess and showBannerTips.
 */
package com.cylebex.lanmei.account.register;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.permission.wrapper.OnPermissionsResult;
import com.norveza.beyond.permission.wrapper.XPermissionUtils;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseVdbMvvmFragment;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.register.view.RegisterStepFourView;
import com.cylebex.lanmei.account.register.viewmodel.RegisterStepFourViewModel;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.callback.RegisterCallback;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.databinding.VdbRegisterStepFourBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.servicer.BirthdayDialogFragment;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.TimeHelper;
import com.cylebex.lanmei.utils.UploadPhotoUtil;

import io.reactivex.functions.Consumer;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RegisterStepFourFragment extends BaseVdbMvvmFragment<BaseInfo, RegisterStepFourView,
        RegisterStepFourViewModel,
        VdbRegisterStepFourBinding> implements RegisterStepFourView, Observer {

    /**
     * Age derived from mBirthday in update. initView shows it with a suffix only once it is set.
     */
    private String mAge;
    /**
     * Stays 0 until the radio group listener sets it, so commit rejects an unset value.
     */
    private int mSex;
    /**
     * Set only by newInstance and restoreState, not from the arguments. recordState therefore
     * saves it under "data" so the earlier steps' values survive recreation.
     */
    private Bundle mBundle;
    private String mCode;
    private String mPhone;
    private String mPwd;
    /**
     * Server-side image path from a successful upload, and null before one. It is sent with the
     * registration, and while it is set, changing sex no longer swaps in a default avatar.
     */
    private String mUploadPath;
    private String mInviteCode;
    /**
     * Birthday normalised by stringToDate to zero-padded yyyy-mm-dd, or null until the user picks
     * one.
     */
    private String mBirthday;

    public static RegisterStepFourFragment newInstance(Bundle bundle) {
        RegisterStepFourFragment fragment = new RegisterStepFourFragment();
        fragment.mBundle = bundle;
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected RegisterStepFourViewModel createViewModel() {
        return new RegisterStepFourViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so update receives dialog messages only while the
        // fragment exists.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mBundle must be non-null here, because the getString calls have no guard.
        mCode = mBundle.getString("EXTRA_REGISTER_CODE");
        mPhone = mBundle.getString("EXTRA_REGISTER_TEL");
        mPwd = mBundle.getString("EXTRA_REGISTER_PWD");
        mInviteCode = mBundle.getString("EXTRA_INVITE_CODE");
        RxView.clicks(mBinding.rlPhoto, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Album request code 1013 matches the @Subscribe code of onSelectedPhoto, which
                // receives the picked media.
                XPermissionUtils.storage((Activity)mContext, new OnPermissionsResult() {
                    @Override
                    public void onPermissions(List<String> permissions, boolean isAllGranted) {
                        Navigator.goToPhotoAlbum(1013);
                    }
                });
            }
        });

        RxView.clicks(mBinding.ivIcon, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                Navigator.goBack();
            }
        });
        RxView.clicks(mBinding.rlAge, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Before any pick, the dialog opens at a fixed default date.
                if(TextUtils.isEmpty(mBirthday)){
                    showBirthdayDialog("1992-1-1");
                }else{
                    showBirthdayDialog(mBirthday);
                }
            }
        });
        RxView.clicks(mBinding.ivClear, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                mBinding.etName.setText("");
            }
        });

        RxView.clicks(mBinding.btnCommit, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Checks run in order: nickname, then birthday, then sex. The first failure shows
                // a banner and stops before the progress dialog is shown.
                if(TextUtils.isEmpty(mBinding.etName.getText().toString())) {
                    showBannerTips("请输入昵称");
                    return;
                }

                if(TextUtils.isEmpty(mBirthday)) {
                    showBannerTips("请选择生日");
                    return;
                }
                // 1 = male, 2 = female
                if (!(mSex == 2 || mSex == 1)) {
                    showBannerTips("请选择性别");
                } else {
                    showProgressDialog();
                    String nickName = mBinding.etName.getText().toString();
                    // The outcome returns through regSuccess or showBannerTips. The latter also
                    // closes the progress dialog shown just above.
                    viewModel.postRegAccount(mInviteCode, mSex, mPwd, nickName, mCode, mPhone, mBirthday, mUploadPath);
                }
            }
        });
        initView();
        // Deferred 100 ms. The null checks cover a view destroyed before the delay ends.
        mHandler.postDelayed(()->{
            if (mBinding != null && mBinding.etName != null){
                showSoftKeyboard(mBinding.etName);
            }
        }, 100 );
    }

    /**
     * Returns the date in zero-padded form via java.sql.Date.valueOf. For example, "1992-1-1"
     * becomes "1992-01-01". Date.valueOf throws IllegalArgumentException for text that is not
     * year-month-day, even after the ParseException is caught.
     */
    static public String stringToDate(String dateString) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Date.valueOf(dateString).toString();
    }

    private void initView() {
        // Installed before setChecked below, so a default check that changes the selection also
        // sets mSex and the matching default avatar. The avatar is swapped only while no photo has
        // been uploaded.
        mBinding.sexRadioGroup.setOnCheckedChangeListener((group, checkId) -> {
            if (checkId == mBinding.rbSexMale.getId()) {
                mSex = 1;
                if(TextUtils.isEmpty(mUploadPath)){
                    mBinding.sdvAvatar.setActualImageResource(R.drawable.ic_register_headdefault_male);
                }
            } else {
                mSex = 2;
                if(TextUtils.isEmpty(mUploadPath)){
                    mBinding.sdvAvatar.setActualImageResource(R.drawable.ic_register_headdefault_female);
                }

            }
        });

        mBinding.rbSexMale.setChecked(true);

        // mAge is empty on a fresh page, so the age field keeps its layout text until a birthday
        // is picked.
        if (!TextUtils.isEmpty(mAge)) {
            mBinding.etAge.setText(mAge + getString(R.string.sui));
        }
    }

    private void showBirthdayDialog(String birthday) {
        // The chosen date does not come back from this call. It arrives later in update as a
        // bundle with method 2001.
        BirthdayDialogFragment fragment = BirthdayDialogFragment.createInstance(birthday);
        fragment.show(getChildFragmentManager(), "TimeDialogFragment");
    }

    @Override
    public void update(Observable o, Object arg) {
        // Messages without a bundle are ignored, and any method other than 2001 falls through the
        // switch unhandled.
        if (arg == null) {
            return;
        }

        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");
        switch (method) {
            // birthday picked in the time picker dialog
            case 2001:
                String time = bundle.getString(BirthdayDialogFragment.EXTRA_TIME);
                // Normalise first so both the stored birthday and the age calculation use the same
                // yyyy-mm-dd form.
                mBirthday = stringToDate(time);
                mAge = String.valueOf(TimeHelper.getAge(TimeHelper.stringToData(mBirthday)));
                if (mBinding != null) {
                    mBinding.etAge.setText(mAge + getString(R.string.sui));
                }

                break;
        }
    }

    @Override
    public void regSuccess() {
        // Called by the view model once registration succeeds. It stores guide, sex and new-user
        // flags in AppConfig, then posts RegisterCallback on RxBus for whatever subscribes to it.
        AppConfig.showGuide.put(true);
        AppConfig.sex.put(mSex);
        AppConfig.newUser.put(0);
        RxBus.get().post(new RegisterCallback());
    }

    @Override
    public void showBannerTips(String msg) {
        // Every banner also dismisses the progress dialog. This covers validation, upload and view
        // model errors alike, so callers need no separate dismiss.
        super.showBannerTips(msg);
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageNotifyCenter.getInstance().unregister(this);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Only overwrites mBundle when recordState saved one.
        if (bundle.containsKey("data")) {
            mBundle = bundle.getBundle("data");
        }
    }

    @Override
    protected void recordState(Bundle bundle) {
        super.recordState(bundle);
        if (mBundle != null) {
            bundle.putBundle("data", mBundle);
        }
    }


    /**
     * An empty or null list means the user left the album. Otherwise only the first item is used
     * and sent to cropping under result code 1002.
     */
    @Subscribe(code = 1013, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> picList) {

        if (picList == null || picList.size() <= 0) {
            MLog.i("back event");
            return;
        }

        LocalMedia media = picList.get(0);
        MLog.i("path = " + media.path);
        Navigator.goToCropImage(media.path, false, 1002);
    }

    @Subscribe(code = 1002, threadMode = ThreadMode.MAIN)
    public void onCroppedPhoto(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        MLog.i("filePath = " + filePath);
        uploadPic(filePath);
    }

    /**
     * The progress dialog stays up until the upload callback or the missing-config branch
     * dismisses it.
     */
    private void uploadPic(String filePath) {
        showProgressDialog();
        UploadPhotoConfig config = BlueberryApp.get().getUploadPhotoConfig();
        // Uploading needs an app upload config with non-empty postData. Without one, the failure
        // banner shows at once.
        if (config != null && !TextUtils.isEmpty(config.postData)) {
            MLog.e("----------uploadPic------------");
            HashMap<String, String> postMap = UploadPhotoUtil.addPostParam(config.postData);
            OKUpload<UpImgInfo> okUpload = new OKUpload<>(config.url, config.filename, filePath, postMap, new ResponseListener<UpImgInfo>() {

                @Override
                public void onErrorResponse(Exception error) {
                    showBannerTips("头像上传失败");
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(UpImgInfo response) {
                    showBannerTips("头像上传成功");
                    dismissProgressDialog();
                    // img_path is kept for the registration request. small_img_url is used only to
                    // show the avatar.
                    mUploadPath = response.img_path;
                    if (mBinding != null) {
                        Phoenix.with(mBinding.sdvAvatar).load(response.small_img_url);
                    }
                }
            }, UpImgInfo.class);
            okUpload.enqueue();
        } else {
            showBannerTips("头像上传失败");
            dismissProgressDialog();
        }
    }



    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_step_four;
    }
}
