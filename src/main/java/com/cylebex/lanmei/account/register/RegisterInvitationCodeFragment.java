/*
 * Collects an optional invitation code during registration and checks it with the server before
 * the user moves on to the profile step. The bundle from the earlier steps carries the
 * registration code, phone and password, plus an optional object that supplies the text and web
 * link for a get-code hint. A text watcher shows or hides the clear icon as the field changes. The
 * commit button sends the code through Apis.postInviteCode. On success it forwards the bundle's
 * values and the accepted code to step four; on failure it shows a banner.
 */
package com.cylebex.lanmei.account.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.LoginAction;
import com.cylebex.lanmei.common.model.GaodeMapKey;
import com.cylebex.lanmei.databinding.VdbRegisterInviteCodeBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;

import io.reactivex.functions.Consumer;

import java.net.UnknownHostException;

public class RegisterInvitationCodeFragment extends BaseVdbPageFragment<VdbRegisterInviteCodeBinding> {

    /**
     * Read from the bundle under "EXTRA_IS_REGISTER_SHARE_CODE". It stays null when the bundle has
     * no such entry, and the get-code link then keeps its layout text and ignores clicks.
     */
    private GaodeMapKey gaodeMapKey;
    /**
     * Holds the code, phone and password from the earlier steps, which onResponse forwards once
     * the invitation code is accepted.
     */
    private Bundle mBundle;

    /**
     * The bundle is also kept as the fragment arguments, so it survives recreation.
     */
    public static RegisterInvitationCodeFragment newInstance(Bundle bundle) {
        RegisterInvitationCodeFragment fragment = new RegisterInvitationCodeFragment();
        fragment.mBundle = bundle;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(mContext.getString(R.string.page_register));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-read from the arguments because a fragment the system recreates starts with a null
        // mBundle field, while setArguments in newInstance keeps the bundle.
        mBundle = getArguments();
        showSoftKeyboard(mBinding.etCode);
        // Starts hidden because the field is empty when the page opens.
        mBinding.ivClear.setVisibility(View.GONE);
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // The clear icon is visible only while the field holds at least one character. For
                // example, typing "a" shows it, and deleting back to "" hides it.
                if(input.length() >= 1){
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        if(mBundle!=null) {
            gaodeMapKey = mBundle.getParcelable("EXTRA_IS_REGISTER_SHARE_CODE");
            // The link text is replaced only by a non-empty string, so the layout's default text
            // stays otherwise.
            if (gaodeMapKey != null && !TextUtils.isEmpty(gaodeMapKey.get_code_str)) {
                mBinding.getCodeDes.setText(gaodeMapKey.get_code_str);
            }
        }

        RxView.clicks(mBinding.getCodeDes, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if(gaodeMapKey!=null && !TextUtils.isEmpty(gaodeMapKey.get_code_url)){
                    Navigator.goToWebFragment(gaodeMapKey.get_code_url);
                }
            }
        });
        RxView.clicks(mBinding.ivClear, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Setting empty text fires afterTextChanged, which hides the clear icon again.
                mBinding.etCode.setText("");
            }
        });

        RxView.clicks(mBinding.btnCommit, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                getLoginVerCode(mBinding.etCode.getText().toString());
            }
        });
    }

    private void getLoginVerCode(String text) {
        final String code = text;
        // Only empty input is rejected here. Any other text goes to the server, which decides
        // whether the code is valid.
        if (TextUtils.isEmpty(text)) {
            showBannerTips("请输入正确的推荐码");
            return;
        }
        showProgressDialog();
        Apis.postInviteCode(code, new ResponseListener<LoginAction>() {

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                // The binding can be null if the view was destroyed before the response arrived,
                // so the UI is left alone in that case.
                if (mBinding != null) {
                    if (error instanceof UnknownHostException) {
                        MLog.i("-->UnknownHostException");
                        showBannerTips("网络不给力，请检查网络设置。");
                    } else {
                        showBannerTips(error.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(LoginAction response) {
                dismissProgressDialog();
                if (mBinding != null) {
                    // The first three values come from the bundle built by the earlier steps. The
                    // fourth is the invitation code the server just accepted.
                    Navigator.goToRegisterFourFragment(mBundle.getString("EXTRA_REGISTER_CODE"),
                            mBundle.getString("EXTRA_REGISTER_TEL"),
                            mBundle.getString("EXTRA_REGISTER_PWD"),
                            code
                    );
                }

            }
        });


    }

    @Override
    public boolean onBackPressed() {
        // Back calls Navigator.goBack four times in a row.
        Navigator.goBack();
        Navigator.goBack();
        Navigator.goBack();
        Navigator.goBack();
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_invite_code;
    }
}
