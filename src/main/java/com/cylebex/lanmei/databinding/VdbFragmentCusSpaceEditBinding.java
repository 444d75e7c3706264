/*
 * Declares the view fields and the CusUserInfo variable for the vdb_fragment_cus_space_edit
 * layout, plus static factories that inflate or bind that layout. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * end in the library's inflateInternal or bind with this layout id. A concrete subclass implements
 * setCusInfo and supplies the view references.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.CusUserInfo;

public abstract class VdbFragmentCusSpaceEditBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setCusInfo, and is null until then.
     */
    @Bindable
    protected CusUserInfo mCusInfo;
    @NonNull
    public final RelativeLayout customNickName;
    @NonNull
    public final RelativeLayout customSex;
    @NonNull
    public final RelativeLayout custonInfo;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView etSex;
    @NonNull
    public final SimpleDraweeView sdvHeader;
    @NonNull
    public final RelativeLayout sdvHeaderEdit;

    /**
     * View references arrive already cast and stay fixed for the binding's lifetime;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected VdbFragmentCusSpaceEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout customNickName
            , RelativeLayout customSex
            , RelativeLayout custonInfo
            , EditText etName
            , TextView etSex
            , SimpleDraweeView sdvHeader
            , RelativeLayout sdvHeaderEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customNickName = customNickName;
        this.customSex = customSex;
        this.custonInfo = custonInfo;
        this.etName = etName;
        this.etSex = etSex;
        this.sdvHeader = sdvHeader;
        this.sdvHeaderEdit = sdvHeaderEdit;
    }

    /**
     * The implementation stores the model and schedules a rebind rather than updating the views at
     * once.
     */
    public abstract void setCusInfo(@Nullable CusUserInfo cusInfo);

    @Nullable
    public CusUserInfo getCusInfo() {
        return mCusInfo;
    }

    @NonNull
    public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentCusSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space_edit, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentCusSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space_edit, null, false, component);
    }

    /**
     * The layout id passed along is fixed, so the view is expected to be the root of
     * vdb_fragment_cus_space_edit.
     */
    public static VdbFragmentCusSpaceEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentCusSpaceEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFragmentCusSpaceEditBinding)bind(component, view, R.layout.vdb_fragment_cus_space_edit);
    }
}
