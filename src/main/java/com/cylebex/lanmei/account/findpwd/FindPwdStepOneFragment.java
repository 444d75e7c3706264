/*
 * Sends a password-reset SMS code to a typed phone number. Once the server accepts the request, it
 * opens the code page in find-password mode. The number is checked locally by RegexUtils before
 * any request, so an invalid one only shows a banner. Each request shows a progress dialog, which
 * is dismissed on both the answer path and the error path.
 */
package com.cylebex.lanmei.account.findpwd;

import android.os.Bundle;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.verifyCode.VerifyCodeFragment;
import com.cylebex.lanmei.account.widget.TelEditText;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.utils.RegexUtils;

/**
 * Forgotten password, step one: the phone number of the account gets an SMS code, which the code
 * page checks.
 */
public class FindPwdStepOneFragment extends BasePageFragment {

    /**
     * Set in onActivityCreated; the commit handler reads the number as it stands at the moment of
     * the tap.
     */
    private TelEditText mTelEditText;

    public static FindPwdStepOneFragment newInstance() {
        return new FindPwdStepOneFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_find_pwd_step_one;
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
        mTelEditText = findViewById(R.id.tel_edit_text);
        // The keyboard opened here for the phone field is hidden again in onDestroyView.
        showSoftKeyboard(mTelEditText.getPhoneEditText());
        RxView.clicks(findViewById(R.id.iv_icon), lifecycleScopeProvider(), o -> Navigator.goBack());
        RxView.clicks(findViewById(R.id.btn_commit), lifecycleScopeProvider(), o -> sendCode(mTelEditText.getText()));
    }

    private void sendCode(final String phone) {
        if (!RegexUtils.verifyPhone(phone)) {
            showBannerTips(getString(R.string.account_phone_invalid));
            return;
        }
        showProgressDialog();
        // The second argument, 1, is also what the code page passes when it resends in
        // find-password mode, so both requests match.
        Apis.getPwdVerificationCode(phone, 1, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                // The answer can arrive after the view is gone. The dialog is still dismissed
                // above, but the banner and the navigation are skipped.
                if (getView() == null) {
                    return;
                }
                if (response.ok == 1) {
                    showBannerTips(getString(R.string.verify_code_sended_str));
                    // TYPE_FIND_PWD makes the code page go on to the new-password step instead of
                    // registration.
                    Navigator.goToGetVerifyCodeFragment(phone, VerifyCodeFragment.TYPE_FIND_PWD);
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

    @Override
    public void onDestroyView() {
        hideSoftKeyboard();
        super.onDestroyView();
    }
}
