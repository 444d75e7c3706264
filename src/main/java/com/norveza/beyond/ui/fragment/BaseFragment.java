package com.norveza.beyond.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.dialog.LoadingDialog;
import com.norveza.beyond.host.PageFragmentHost;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.utils.KeyboardUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * A page shown by the host activity (a PageFragmentHost). Registers itself on RxBus while it
 * exists, sets the host's bars up again (rebindActionBar) each time it shows, and saves/restores
 * its own state through recordState/restoreState.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected PageFragmentHost mPageFragmentHost;
    protected Handler mHandler;

    // Root built by a framework onCreateView; findViewById uses it before getView() is set.
    View mLayoutView;

    private LoadingDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof PageFragmentHost) {
            mPageFragmentHost = (PageFragmentHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper());
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutRes() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mLayoutView = inflater.inflate(getLayoutRes(), container, false);
        return mLayoutView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views exist by now, so restoreState may fill them.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            rebindActionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            rebindActionBar();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        recordState(outState);
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
        mLayoutView = null;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPageFragmentHost = null;
    }

    /**
     * Layout inflated by onCreateView; 0 when the subclass builds its view itself.
     */
    @LayoutRes
    protected int getLayoutRes() {
        return 0;
    }

    /**
     * Sets the host's action bar, tab bar and status bar for this page; called whenever it shows.
     */
    public abstract void rebindActionBar();

    protected abstract void recordState(Bundle outState);

    protected abstract void restoreState(Bundle savedInstanceState);

    /**
     * Back key: true when the page handled it (the host then does not go back).
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Key press passed on by the host: true when the page handled it.
     */
    public boolean onKeyDownEvent(int keyCode) {
        return false;
    }

    /**
     * Back arrow of the action bar: true when the page handled it.
     */
    public boolean onMenuBackClick(MenuItem item) {
        return false;
    }

    public boolean isShowSoftKeyboard() {
        return false;
    }

    public <T extends View> T findViewById(int id) {
        View root = getView() != null ? getView() : mLayoutView;
        return root == null ? null : (T) root.findViewById(id);
    }

    /** Ends when the page is destroyed: a page below another is paused but keeps its view and clicks. */
    public AndroidLifecycleScopeProvider lifecycleScopeProvider() {
        return AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
    }

    public void showBannerTips(String message) {
        if (TextUtils.isEmpty(message) || getContext() == null) {
            return;
        }
        Toast toast = Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showProgressDialog() {
        showProgress(null, true);
    }

    public void showProgressDialog(String message) {
        showProgress(message, true);
    }

    public void showProgressDialog(boolean cancelable) {
        showProgress(null, cancelable);
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    private void showProgress(String message, boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog at a time: a new message replaces the one showing.
        dismissProgressDialog();
        mProgressDialog = new LoadingDialog.Builder(getActivity()).setMessage(message).create();
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void showSoftKeyboard(final EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        // Posted: the window may not have focus yet while the page is being built.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void hideSoftKeyboard() {
        if (getActivity() != null) {
            KeyboardUtils.close(getActivity());
        }
    }

    /**
     * Colors the page's root view.
     */
    public void setBackground(@ColorRes int color) {
        View root = getView() != null ? getView() : mLayoutView;
        if (root != null && getContext() != null) {
            root.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        }
    }
}
