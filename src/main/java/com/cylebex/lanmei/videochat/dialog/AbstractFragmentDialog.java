/*
 * Base for the call's dialogs: onCreateView inflates the subclass layout and hands it to initView,
 * and onStart clears the window background, lets the subclass edit the window attributes, then
 * applies them. The listener is notified from onStart, which can run more than once, and from
 * onDismiss.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.cylebex.lanmei.videochat.dialog.listener.VideoChatDialogListener;

/**
 * A dialog over the video call: its layout (getLayoutId), views set up in initView, window placed
 * by setWindowLayoutParam; the listener hears when it shows and closes.
 */
public abstract class AbstractFragmentDialog extends SafeDialogFragment {

    protected VideoChatDialogListener mListener;

    public void setListener(VideoChatDialogListener listener) {
        mListener = listener;
    }

    public boolean isShow() {
        // False before the dialog exists or after it is gone.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Transparent so only the layout's own background shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Edits to lp take effect only when setAttributes runs next, so subclasses change it
            // but do not apply it.
            setWindowLayoutParam(lp, window);
            window.setAttributes(lp);
        }
        if (mListener != null) {
            // onStart runs each time the dialog returns to the foreground, so onShow can fire
            // several times per dialog.
            mListener.onShow();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void setWindowLayoutParam(WindowManager.LayoutParams lp, Window window);
}
