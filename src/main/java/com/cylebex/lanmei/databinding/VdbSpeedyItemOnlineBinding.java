/*
 * Exposes the found views of vdb_speedy_item_online and its single cellModel variable to callers,
 * with a subclass that supplies the views and implements the setter. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete binding for that
 * layout. The overloads without a component fill in DataBindingUtil's default one. Two of the
 * fields are bindings of included layouts rather than views, so the buttons and head rows are
 * reached one level deeper, through their own fields.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbSpeedyItemOnlineButtonsBinding;
import com.cylebex.lanmei.databinding.VdbSpeedyItemOnlineHeadBinding;
import com.cylebex.lanmei.servicer.model.SpeedListCellModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views and variables of vdb_speedy_item_online.
 */
public abstract class VdbSpeedyItemOnlineBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView creditImg;

    @NonNull
    public final TextView creditSorce;

    /**
     * This is the binding of the included buttons layout, not a View; its text views are its own
     * fields.
     */
    @NonNull
    public final VdbSpeedyItemOnlineButtonsBinding grabButtonLayout;

    @NonNull
    public final TextView grabOnlineDesc;

    @NonNull
    public final TextView grabOnlineTitleTxt;

    /**
     * This is the binding of the included head layout; the header widgets are reached through its
     * fields.
     */
    @NonNull
    public final VdbSpeedyItemOnlineHeadBinding llHead;

    @NonNull
    public final TextView tvPrice;

    /**
     * The model is only stored here; the subclass setter writes it and reports the change under
     * property id 6.
     */
    @Bindable
    protected SpeedListCellModel mCellModel;

    /**
     * The views arrive already found and cast, so this only stores them; _localFieldCount is the
     * number of observables the base class watches.
     */
    protected VdbSpeedyItemOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView creditImg
            , TextView creditSorce
            , VdbSpeedyItemOnlineButtonsBinding grabButtonLayout
            , TextView grabOnlineDesc
            , TextView grabOnlineTitleTxt
            , VdbSpeedyItemOnlineHeadBinding llHead
            , TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditImg = creditImg;
        this.creditSorce = creditSorce;
        this.grabButtonLayout = grabButtonLayout;
        this.grabOnlineDesc = grabOnlineDesc;
        this.grabOnlineTitleTxt = grabOnlineTitleTxt;
        this.llHead = llHead;
        this.tvPrice = tvPrice;
    }

    /**
     * The implementation stores the model, notifies listeners and requests a rebind.
     */
    public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

    @Nullable
    public SpeedListCellModel getCellModel() {
        return mCellModel;
    }

    /**
     * Delegates with DataBindingUtil's default component; attachToRoot has its LayoutInflater
     * meaning, where true adds the view to root.
     */
    @NonNull
    public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding made for it, typed by the
        // type argument.
        return ViewDataBinding.<VdbSpeedyItemOnlineBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is neither attached nor given layout params from a
        // parent.
        return ViewDataBinding.<VdbSpeedyItemOnlineBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online, null, false, component);
    }

    /**
     * For a view already inflated from this layout; nothing is inflated again.
     */
    public static VdbSpeedyItemOnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSpeedyItemOnlineBinding bind(@NonNull View view, @Nullable Object component) {
        // This works only for a view that came from vdb_speedy_item_online.
        return (VdbSpeedyItemOnlineBinding)bind(component, view, R.layout.vdb_speedy_item_online);
    }
}
