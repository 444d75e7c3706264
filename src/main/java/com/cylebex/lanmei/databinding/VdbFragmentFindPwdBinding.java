/*
 * Holds the five views of the vdb_fragment_find_pwd layout: a submit button, a password field, a
 * verification-code field and two text views. It also offers static inflate and bind factories for
 * that layout. No binding variables are declared, so callers read and write these views directly.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call the library's inflateInternal or bind with this layout id.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.widget.PwdEditText;

public abstract class VdbFragmentFindPwdBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final PwdEditText etPassWord;
    @NonNull
    public final EditText etVerificationCode;
    @NonNull
    public final TextView tvGetVerificationCode;
    @NonNull
    public final TextView tvTel;

    /**
     * The fields are final and assigned once here, so a binding's view references never change
     * after construction.
     */
    protected VdbFragmentFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnSubmit
            , PwdEditText etPassWord
            , EditText etVerificationCode
            , TextView tvGetVerificationCode
            , TextView tvTel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etPassWord = etPassWord;
        this.etVerificationCode = etVerificationCode;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.tvTel = tvTel;
    }

    @NonNull
    public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentFindPwdBinding>inflateInternal(inflater, R.layout.vdb_fragment_find_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentFindPwdBinding>inflateInternal(inflater, R.layout.vdb_fragment_find_pwd, null, false, component);
    }

    /**
     * The layout id passed along is fixed, so the view is expected to be the root of
     * vdb_fragment_find_pwd.
     */
    public static VdbFragmentFindPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentFindPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFragmentFindPwdBinding)bind(component, view, R.layout.vdb_fragment_find_pwd);
    }
}
