/*
 * Collects the password for the third registration step and passes it on to the fourth step. It
 * reads the registration code and phone number from the fragment arguments. It checks only a
 * minimum length before navigating. It also opens the soft keyboard shortly after the view is set
 * up, and hides it when the user presses back.
 */
package com.cylebex.lanmei.account.register;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbRegisterInputPwdBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.NameLengthFilter;

import io.reactivex.functions.Consumer;

/**
 * 注册 - 密码
 */
public class RegisterThreeFragment extends BaseVdbPageFragment<VdbRegisterInputPwdBinding> {

    /**
     * Holds the registration code and phone number under the keys "EXTRA_REGISTER_CODE" and
     * "EXTRA_REGISTER_TEL", which the commit handler reads.
     */
    private Bundle mBundle;

    public RegisterThreeFragment() {
        super();
    }

    public static RegisterThreeFragment newInstance(Bundle bundle) {
        RegisterThreeFragment fragment = new RegisterThreeFragment();
        fragment.mBundle = bundle;
        fragment.setArguments(bundle);

        return fragment;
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
        // Re-reading the arguments covers a fragment rebuilt through the no-argument constructor,
        // where the field set in newInstance would be null.
        mBundle = getArguments();

        EditText editText = mBinding.pwdEditText.getEditText();
        editText.setHint("请输入6-16位密码");
        // The filter caps entry at 16, so the click handler only has to enforce the lower bound of
        // 6.
        editText.setFilters(new InputFilter[] { new NameLengthFilter(16) });

        // 提交密码
        RxView.clicks(mBinding.btnCommit, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 下一步
                String passWord = mBinding.pwdEditText.getText().toString();

                // For example, "abc12" has 5 characters, so it shows the tip and stays on this
                // page, while a 6-character entry proceeds.
                if (TextUtils.isEmpty(passWord) || passWord.length() < 6) {
                    showBannerTips("请输入至少6位的密码");
                    return;
                }

                // The text from the field is passed as-is, not the trimmed or converted string
                // checked above.
                Navigator.goToRegisterFourFragment(mBundle.getString("EXTRA_REGISTER_CODE"),
                        mBundle.getString("EXTRA_REGISTER_TEL"),mBinding.pwdEditText.getText());
            }
        });

        RxView.clicks(mBinding.ivIcon, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });
        // 自动弹出键盘
        mHandler.postDelayed(()->{
            // The 100 ms delay means this can run after the view is gone, so both references are
            // checked before opening the keyboard.
            if (mBinding != null && mBinding.pwdEditText != null) { // 防止此时界面已销毁，但未取消弹出键盘的任务
                showSoftKeyboard(mBinding.pwdEditText.getEditText());
            }
        }, 100);
    }

    @Override
    public boolean onBackPressed() {
        // 隐藏键盘
        hideSoftKeyboard();

        return super.onBackPressed();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_input_pwd;
    }
}
