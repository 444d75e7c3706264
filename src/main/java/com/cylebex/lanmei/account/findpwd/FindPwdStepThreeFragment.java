/*
 * Completes a password reset using the phone and the verified SMS code read from the arguments. It
 * checks the typed password and posts it together with them. Input is capped at 16 characters by
 * NameLengthFilter and refused below 6, so only 6 to 16 characters reach the server. The server's
 * msg is shown whatever the outcome. On success, ResetPwdSuccess is posted on RxBus before any
 * page is popped.
 */
package com.cylebex.lanmei.account.findpwd;

import android.os.Bundle;
import android.text.InputFilter;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.widget.PwdEditText;
import com.cylebex.lanmei.callback.ResetPwdSuccess;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.utils.MD5Tool;
import com.cylebex.lanmei.utils.NameLengthFilter;

import java.util.HashMap;

/**
 * Forgotten password, last step: a new password of 6-16 characters for "phone", sent with the
 * checked SMS "code". On success the login page gets the phone (ResetPwdSuccess) and the three
 * find-password pages close.
 */
public class FindPwdStepThreeFragment extends BasePageFragment {

    private String mPhone;
    private String mCode;
    private PwdEditText mPwdEditText;

    public static FindPwdStepThreeFragment newInstance(Bundle bundle) {
        FindPwdStepThreeFragment fragment = new FindPwdStepThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_find_pwd_step_three;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both values come from the arguments that newInstance sets, passed on by the step that
        // verified the code.
        mPhone = getArguments().getString("phone");
        mCode = getArguments().getString("code");
        mPwdEditText = findViewById(R.id.pwd_edit_text);
        mPwdEditText.getEditText().setFilters(new InputFilter[]{new NameLengthFilter(16)});
        showSoftKeyboard(mPwdEditText.getEditText());
        RxView.clicks(findViewById(R.id.iv_icon), lifecycleScopeProvider(), o -> Navigator.goBack());
        RxView.clicks(findViewById(R.id.btn_commit), lifecycleScopeProvider(), o -> setPwd(mPwdEditText.getText()));
    }

    private void setPwd(String password) {
        // length() counts UTF-16 chars; for example, "abc12" (5) is refused here and nothing is
        // sent.
        if (password.length() < 6) {
            showBannerTips(getString(R.string.account_pwd_too_short));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mPhone);
        // Only the MD5 digest of the password is sent. Its length goes as a separate decimal
        // string because the digest does not reveal it.
        params.put("password", MD5Tool.getMD5(password));
        params.put("password_length", String.valueOf(password.length()));
        params.put("code", mCode);
        hideSoftKeyboard();
        showProgressDialog();
        Apis.setPwd(params, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                // Shown on success and failure alike, before the result is checked.
                showBannerTips(response.msg);
                // The getView check stops a late answer from posting the event and navigating
                // after the page is gone.
                if (response.ok == 1 && getView() != null) {
                    RxBus.get().post(new ResetPwdSuccess(mPhone));
                    // Three pops, one for each page of the flow: this page, the code page and step
                    // one.
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }
}
