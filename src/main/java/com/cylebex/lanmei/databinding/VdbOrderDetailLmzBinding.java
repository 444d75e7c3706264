/*
 * Declares the sixteen view references of the vdb_order_detail_lmz layout and the static factories
 * that inflate that layout or bind an existing view to it. The implementing subclass finds the
 * views once and hands them to the protected constructor, which stores them in final fields so
 * callers read the fields instead of searching the tree. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated ones, which
 * do the inflating or binding.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.kongzue.stacklabelview.StackLabel;

/**
 * Views and variables of vdb_order_detail_lmz.
 */
public abstract class VdbOrderDetailLmzBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNextOrder;

    /**
     * A StackLabel from the kongzue stacklabelview library rather than a plain Android widget.
     */
    @NonNull
    public final StackLabel slLikeComments;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvChatPrice;

    @NonNull
    public final TextView tvChatPriceTitle;

    @NonNull
    public final TextView tvChatTime;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCountPrice;

    @NonNull
    public final TextView tvCountPriceTitle;

    @NonNull
    public final TextView tvGiftPrice;

    @NonNull
    public final TextView tvGiftPriceTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View vCommentLine;

    /**
     * Assigns each argument to the field of the same name; the caller must pass views from this
     * layout in exactly this parameter order, as nothing here checks their ids or types beyond the
     * declared ones.
     */
    protected VdbOrderDetailLmzBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnNextOrder
            , StackLabel slLikeComments
            , TextView tvChat
            , TextView tvChatPrice
            , TextView tvChatPriceTitle
            , TextView tvChatTime
            , TextView tvComment
            , TextView tvCountPrice
            , TextView tvCountPriceTitle
            , TextView tvGiftPrice
            , TextView tvGiftPriceTitle
            , TextView tvName
            , TextView tvNameTitle
            , TextView tvNo
            , TextView tvTime
            , View vCommentLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextOrder = btnNextOrder;
        this.slLikeComments = slLikeComments;
        this.tvChat = tvChat;
        this.tvChatPrice = tvChatPrice;
        this.tvChatPriceTitle = tvChatPriceTitle;
        this.tvChatTime = tvChatTime;
        this.tvComment = tvComment;
        this.tvCountPrice = tvCountPrice;
        this.tvCountPriceTitle = tvCountPriceTitle;
        this.tvGiftPrice = tvGiftPrice;
        this.tvGiftPriceTitle = tvGiftPriceTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvNo = tvNo;
        this.tvTime = tvTime;
        this.vCommentLine = vCommentLine;
    }

    @NonNull
    public static VdbOrderDetailLmzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailLmzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to the given parent; a null parent
        // with false just returns the unattached binding.
        return ViewDataBinding.<VdbOrderDetailLmzBinding>inflateInternal(inflater, R.layout.vdb_order_detail_lmz, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderDetailLmzBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailLmzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailLmzBinding>inflateInternal(inflater, R.layout.vdb_order_detail_lmz, null, false, component);
    }

    public static VdbOrderDetailLmzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderDetailLmzBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is a VdbOrderDetailLmzBinding.
        return (VdbOrderDetailLmzBinding)bind(component, view, R.layout.vdb_order_detail_lmz);
    }
}
