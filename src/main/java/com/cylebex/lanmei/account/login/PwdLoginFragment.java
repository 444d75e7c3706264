/*
 * Phone-and-password login page built on the MVVM base. The fragment collects and checks input,
 * and PwdLoginViewModel performs the request and reports back through the PwdLoginView methods. On
 * start the page either focuses the phone field, or prefills it with the last phone number saved
 * in AppConfig and moves focus to the password. A successful login is broadcast as a LoginCallback
 * on RxBus. Links lead to password recovery, registration and back, and a ResetPwdSuccess event
 * refills the phone field.
 */
package com.cylebex.lanmei.account.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.widget.PwdEditText;
import com.cylebex.lanmei.account.widget.TelEditText;
import com.cylebex.lanmei.callback.LoginCallback;
import com.cylebex.lanmei.callback.ResetPwdSuccess;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.NameLengthFilter;
import com.cylebex.lanmei.utils.RegexUtils;
import com.cylebex.lanmei.widgets.PressTextView;

import io.reactivex.functions.Consumer;

public class PwdLoginFragment extends MvvmPageFragment<BaseInfo, PwdLoginView, PwdLoginViewModel>
        implements PwdLoginView {

    private PwdEditText mPwdEditText;
    private TextView mSubmitBtn;
    private PressTextView mForgetTextView;
    private TextView mTvRegister;
    private TelEditText mTelEditText;
    private ImageView iv_icon;
    /**
     * Read from the "showBack" argument; it stays false when the page is built by the no-argument
     * newInstance.
     */
    private boolean showBack;

    public static PwdLoginFragment newInstance() {
        return new PwdLoginFragment();
    }

    public static PwdLoginFragment newInstance(Bundle bundle) {
        PwdLoginFragment fragment = new PwdLoginFragment();
        fragment.showBack = bundle.getBoolean("showBack");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected PwdLoginViewModel createViewModel() {
        return new PwdLoginViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_pwd_login;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        iv_icon = findViewById(R.id.iv_icon);
        mPwdEditText = findViewById(R.id.pwd_edit_text);
        mTelEditText = findViewById(R.id.tel_edit_text);
        mSubmitBtn = findViewById(R.id.btn_commit);
        mForgetTextView = findViewById(R.id.tv_forget_pwd);
        mTvRegister = findViewById(R.id.tv_register);

        mTelEditText.setSelected(true);
        showSoftKeyboard(mTelEditText.getPhoneEditText());

        final EditText pwdEditText = mPwdEditText.getEditText();
        pwdEditText.setHint("请输入密码");
        // Password input is limited through NameLengthFilter with a limit of 16.
        InputFilter[] filters = {new NameLengthFilter(16)};
        pwdEditText.setFilters(filters);

        // AppConfig.uidPhoneNum holds the phone of the last successful login, written by
        // PwdLoginViewModel; when it is present only the password is left to type.
        if (!TextUtils.isEmpty(AppConfig.uidPhoneNum.get())) {
            mTelEditText.setText(AppConfig.uidPhoneNum.get());
            mPwdEditText.requestFocus();
        } else {
            mTelEditText.requestFocus();
        }

        RxView.clicks(mSubmitBtn, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Checks run in order and stop at the first failure with a banner: empty phone,
                // then phone rejected by RegexUtils.verifyPhone, then empty password. For example,
                // a valid phone with an empty password shows the password prompt and sends no
                // request.
                String phone = mTelEditText.getText();
                String password = mPwdEditText.getText();

                if (TextUtils.isEmpty(phone)) {
                    showBannerTips("请输入手机号");
                    return;
                }

                if (!RegexUtils.verifyPhone(phone)) {
                    showBannerTips("手机号格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    showBannerTips("请输入密码");
                    return;
                }

                viewModel.loginByPwd(phone, password);
            }
        });

        RxView.clicks(mForgetTextView, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToFindPwdOneFragment();
            }
        });

        RxView.clicks(mTvRegister, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToRegisterOneFragment();
            }
        });

        RxView.clicks(iv_icon, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });
    }

    @Override
    public void loginSuccess(UserInfoInfo info) {
        // This only posts the event; whatever subscribes to LoginCallback decides what happens
        // next.
        RxBus.get().post(new LoginCallback());
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
        // The keyboard is hidden whenever the view model shows the progress dialog for a login.
        hideSoftKeyboard();
    }

    /**
     * Nothing is saved; on recreation the phone is refilled from AppConfig in onActivityCreated.
     */
    @Override
    protected void recordState(Bundle bundle) {

    }

    @Override
    protected void restoreState(Bundle savedState) {

    }

    @Override
    public void onDestroyView() {
        // Both inputs are cleared before the base class tears down the view.
        mTelEditText.clear();
        mPwdEditText.clear();
        super.onDestroyView();
    }

    @Subscribe
    public void setTel(ResetPwdSuccess resetPwdSuccess){
        // mTelEditText stays null until onActivityCreated runs, so events arriving before that are
        // ignored.
        if (mTelEditText != null && resetPwdSuccess != null) {
            mTelEditText.clear();
            mTelEditText.setText(resetPwdSuccess.phone);
            mPwdEditText.clear();

            // The phone is replaced with the one from the reset and the old password is cleared,
            // so only the new password remains to be typed.
            mPwdEditText.requestFocus();
        }
    }

    @Override
    public void setData(BaseInfo data) {

    }

    @Override
    public void loadData(boolean isLoadMore) {

    }
}
