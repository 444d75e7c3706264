/*
 * Shows the phone, runs a 60-second resend countdown, and posts the code once the boxes are full.
 * The code goes to one of two server checks, chosen by mType. A passed check moves on with the
 * phone and the code; a failed one shows the server message and empties the boxes. Resend requests
 * a new code by the same path and restarts the countdown only when the server accepts. Each
 * request shows a progress dialog that the listeners dismiss first.
 */
package com.cylebex.lanmei.account.verifyCode;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.LoginAction;
import com.cylebex.lanmei.account.widget.CodeCountDownTimer;
import com.cylebex.lanmei.account.widget.InputVerificationCode;
import com.cylebex.lanmei.account.widget.TelTextView;
import com.cylebex.lanmei.common.model.GaodeMapKey;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Four-digit SMS code of "phone". "type" tells where it was opened from: TYPE_FIND_PWD goes on to
 * the new password, anything else (registration) to setting the password of the new account.
 */
public class VerifyCodeFragment extends BasePageFragment {

    /**
     * Compared with equals in isFindPwd; callers pass it under "type".
     */
    public static final String TYPE_FIND_PWD = "FROM_FIND_PWD_TO_VERIFY_CODE_TYPE";

    private String mPhone;
    private String mType;
    private InputVerificationCode mInputCode;
    private TextView mTvResend;
    /**
     * Replaced by each startCountDown; CodeListener cancels the old one first, and onDestroyView
     * cancels the current one.
     */
    private CodeCountDownTimer mTimer;

    public static VerifyCodeFragment newInstance(Bundle bundle) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.mPhone = bundle.getString("phone");
        fragment.mType = bundle.getString("type");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.verify_code_fragment;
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
        // Read again from the arguments, so a recreated fragment still has them even though the
        // fields set in newInstance are gone.
        mPhone = getArguments().getString("phone");
        mType = getArguments().getString("type");
        ((TelTextView) findViewById(R.id.tv_tel)).setTelText(mPhone);
        mInputCode = findViewById(R.id.input_code);
        mTvResend = findViewById(R.id.tv_resend);
        RxView.clicks(findViewById(R.id.iv_icon), lifecycleScopeProvider(), o -> Navigator.goBack());
        RxView.clicks(mTvResend, lifecycleScopeProvider(), o -> resend());
        startCountDown();
    }

    /** The listener is set once a recreated page has its code back, so that code is not sent again. */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mInputCode.setOnCompleteListener(this::verify);
    }

    private void startCountDown() {
        // 60000 ms in steps of 1000 ms, which gives 60 ticks on the resend view.
        mTimer = new CodeCountDownTimer.CodeCountDownTimerBuilder().attachContext(mContext)
                .attachView(mTvResend).maxCountTime(60000).interval(1000).build();
        mTimer.start();
    }

    /**
     * A null type, or any type other than TYPE_FIND_PWD, is treated as registration.
     */
    private boolean isFindPwd() {
        return TYPE_FIND_PWD.equals(mType);
    }

    private void resend() {
        showProgressDialog();
        if (isFindPwd()) {
            // Same phone and 1 as step one's request; the diamond infers BaseInfo from the call.
            Apis.getPwdVerificationCode(mPhone, 1, new CodeListener<>());
        } else {
            // Registration codes come from the login endpoint, whose answer is a LoginAction.
            Apis.getLoginVerificationCode(mPhone, new CodeListener<LoginAction>());
        }
    }

    private void verify(final String code) {
        hideSoftKeyboard();
        showProgressDialog();
        if (isFindPwd()) {
            Apis.postPwdVerificationCode(mPhone, code, new VerifyListener<BaseInfo>() {
                @Override
                void onVerified(BaseInfo response) {
                    // The verified code goes on to step three, which sends it with the new
                    // password.
                    Navigator.goToFindPwdThreeFragment(mPhone, code);
                }
            });
        } else {
            Apis.postLoginVerificationCode(mPhone, code, new VerifyListener<GaodeMapKey>() {
                @Override
                void onVerified(GaodeMapKey response) {
                    // Unlike the find-password call, the arguments here are code first, then
                    // phone.
                    Navigator.goToRegisterThreeFragment(code, mPhone);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }

    /** A new code was sent: the countdown starts again. */
    private class CodeListener<T extends BaseInfo> implements ResponseListener<T> {
        @Override
        public void onResponse(T response) {
            dismissProgressDialog();
            // An answer that arrives after the view is gone only dismisses the dialog.
            if (getView() == null) {
                return;
            }
            showBannerTips(response.ok == 1 ? getString(R.string.verify_code_sended_str) : response.msg);
            if (response.ok == 1) {
                // The old timer is cancelled before the restart so that two timers don't drive the
                // resend view at once.
                mTimer.cancel();
                startCountDown();
            }
        }

        @Override
        public void onErrorResponse(Exception error) {
            dismissProgressDialog();
            showBannerTips(error.getMessage());
        }
    }

    /** The code was checked by the server; a wrong one empties the boxes. */
    private abstract class VerifyListener<T extends BaseInfo> implements ResponseListener<T> {
        abstract void onVerified(T response);

        @Override
        public void onResponse(T response) {
            dismissProgressDialog();
            if (getView() == null) {
                return;
            }
            if (response.ok == 1) {
                onVerified(response);
            } else {
                // An empty msg shows no banner, but the boxes are still cleared for a new try.
                if (!TextUtils.isEmpty(response.msg)) {
                    showBannerTips(response.msg);
                }
                mInputCode.clearAll();
            }
        }

        @Override
        public void onErrorResponse(Exception error) {
            dismissProgressDialog();
            showBannerTips(error.getMessage());
            // Checked for null because this path, unlike onResponse, does not check getView first.
            if (mInputCode != null) {
                mInputCode.clearAll();
            }
        }
    }
}
