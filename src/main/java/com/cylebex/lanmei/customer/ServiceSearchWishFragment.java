/*
 * Runs a user search by UID and lets the user toggle the wish state of each result row. Typing
 * shows a clear button. The keyboard's search action stores the text in search_uid and calls
 * loadSearchData, which either shows the server's empty-page content or builds a new adapter over
 * the returned users. A wish click records the row in mWishClickedItem and hands off to
 * CollectManager. Results arrive later as bus events 1075 and 1079, which locate that row and
 * update its holder. search_uid and the result list are written in recordState and read back in
 * restoreState, and onActivityCreated repeats the query whenever search_uid is non-empty at that
 * point.
 */
package com.cylebex.lanmei.customer;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.SyncMessageCount;
import com.cylebex.lanmei.common.model.AjaxResultBlock;
import com.cylebex.lanmei.customer.adapter.ServiceWishSearchAdapter;
import com.cylebex.lanmei.customer.event.ServiceWishSearchClickHandler;
import com.cylebex.lanmei.customer.model.ServiceSearchData;
import com.cylebex.lanmei.customer.model.ServiceSearchItem;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.wish.model.WishButton;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.CollectManager;
import com.cylebex.lanmei.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceSearchWishFragment extends BaseFragment implements ServiceWishSearchClickHandler {
    private EditText mEtSearch;
    private TextView mTvSearch;
    /**
     * Last UID sent by the search action. Cancel clears it, recordState saves it, and
     * onActivityCreated uses it to repeat the query.
     */
    private String search_uid;
    /**
     * Rows currently shown. Each successful search replaces this list, and changeWishSuccess looks
     * up the clicked row in it with indexOf.
     */
    private ArrayList<ServiceSearchItem> serviceSearchItemList;
    private RecyclerView recyclerView;
    /**
     * Empty-page text and image URL copied from an "emptyPageConfig" callback in the search
     * response.
     */
    private String emptyMessage;
    private String emptyImageUrl;
    private SimpleDraweeView mEmptyDraweeView;
    private TextView mEmptyText;
    private RelativeLayout mDeleteContainer;
    private ServiceWishSearchAdapter serviceWishSearchAdapter;
    private RelativeLayout relativeLayout;

    private ConfirmDialog mWishFillShowDialog;
    /**
     * Row whose wish button was clicked most recently. Only this row is refreshed when a collect
     * result arrives, so a second click before the first result comes back changes which row gets
     * updated.
     */
    private ServiceSearchItem mWishClickedItem;
    private FrameLayout frameLayout;

    public static ServiceSearchWishFragment newInstance(Bundle extras) {
        return new ServiceSearchWishFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("查找用户");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        relativeLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEmptyDraweeView = (SimpleDraweeView) findViewById(R.id.emptyView);
        mEmptyText = (TextView) findViewById(R.id.emptyText);
        mTvSearch = (TextView) findViewById(R.id.tv_cancel);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvSearch.setText("取消");
        mDeleteContainer = (RelativeLayout) findViewById(R.id.delete_container);
        mEtSearch.setHint("搜索服务者UID");
        frameLayout = (FrameLayout) findViewById(R.id.fl_data_list);
        //监听焦点改变
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cancel label is visible only while the search field has focus.
                if (hasFocus) {
                    mTvSearch.setVisibility(View.VISIBLE);
                } else {
                    mTvSearch.setVisibility(View.GONE);
                }
            }
        });

        //监听文字变化
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // INVISIBLE rather than GONE keeps the clear button's layout space while the field
                // is empty, and setClickable(false) stops it from taking taps.
                if (!TextUtils.isEmpty(s)) {
                    mDeleteContainer.setVisibility(View.VISIBLE);
                    mDeleteContainer.setClickable(true);
                } else {
                    mDeleteContainer.setVisibility(View.INVISIBLE);
                    mDeleteContainer.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action sends a query. Returning false leaves the action
                // unconsumed, so the editor still applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Nothing checks for empty text, so an empty field still sends a request with
                    // an empty search_uid.
                    search_uid = mEtSearch.getText().toString();
                    loadSearchData(search_uid);
                    hideSoftInputFromWindow(mEtSearch);
                }
                return false;
            }
        });
        mEtSearch.setCursorVisible(true);

        //点击取消
        RxView.clicks(mTvSearch, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancel empties the field, the remembered UID and the shown rows. It keeps the
                // adapter, so the list redraws empty. setText("") also fires onTextChanged, which
                // hides the clear button.
                mEtSearch.setText("");
                search_uid = "";
                if (serviceSearchItemList != null) {
                    serviceSearchItemList.clear();
                }
                if (serviceWishSearchAdapter != null) {
                    serviceWishSearchAdapter.notifyDataSetChanged();
                }
                hideSoftInputFromWindow(mEtSearch);
            }
        });

        RxView.clicks(mDeleteContainer, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The clear button empties only the field. search_uid and the current results are
                // kept.
                mEtSearch.setText("");
                hideSoftInputFromWindow(mEtSearch);
            }
        });

        if (!TextUtils.isEmpty(search_uid)) {
            loadSearchData(search_uid);
        }
    }

    @Override
    protected void recordState(Bundle savedState) {
        // putParcelableArrayList requires ServiceSearchItem to be Parcelable. The restored list is
        // not attached to any adapter until loadSearchData builds a new one.
        savedState.putString("search_uid", search_uid);
        savedState.putParcelableArrayList("serviceSearchItemList", serviceSearchItemList);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        if (savedState != null) {
            search_uid = savedState.getString("search_uid");
            serviceSearchItemList = savedState.getParcelableArrayList("serviceSearchItemList");
        }
    }

    public void loadSearchData(String search_uid) {
        String baseUrl = "https://mapi.datingapp.example";
        // buildUpon adds nothing here, so mapi is just the base plus "/home/search_user". The UID
        // travels separately in param.
        Uri uri = Uri.withAppendedPath(Uri.parse(baseUrl), "home/search_user");
        Uri.Builder uriBuilder = uri.buildUpon();
        String mapi = uriBuilder.toString();

        HashMap<String, String> param = new HashMap<>();
        param.put("search_uid", search_uid);

        Apis.getServiceWishSearchList(mapi, param, new ResponseListener<ServiceSearchData>() {
            @Override
            public void onResponse(ServiceSearchData response) {
                // A non-null callback wins over user_list: the list is ignored even if present. A
                // callback whose funcName is not "emptyPageConfig" changes nothing on screen.
                if (response.callback != null) {
                    if (TextUtils.equals(response.callback.funcName, "emptyPageConfig")) {
                        emptyMessage = response.callback.funcData.text;
                        emptyImageUrl = response.callback.funcData.img_url;
                        relativeLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        mEmptyText.setText(emptyMessage);
                        Phoenix.with(mEmptyDraweeView).load(emptyImageUrl);
                    }
                } else if (response.user_list != null) {
                    // Each result gets a copied list, a new adapter and a new layout manager,
                    // replacing the previous ones. This is also where this fragment is registered
                    // to receive wish clicks.
                    serviceSearchItemList = new ArrayList<>(response.user_list);
                    serviceWishSearchAdapter = new ServiceWishSearchAdapter(mContext, serviceSearchItemList);
                    serviceWishSearchAdapter.setServiceWishSearchClickHandler(ServiceSearchWishFragment.this);
                    recyclerView.setAdapter(serviceWishSearchAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    relativeLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // Failures only show the exception message as a toast. The previous results and
                // layout stay as they were.
                ToastUtils.showToast(error.getMessage());
            }
        });

    }

    public void hideSoftInputFromWindow(EditText mEditText) {
        // The keyboard is hidden only when the input method is active and the field has a root
        // view. HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        InputMethodManager localInputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        if ((localInputMethodManager.isActive()) &&
                (mEditText != null) && (mEditText.getRootView() != null)) {
            localInputMethodManager.hideSoftInputFromWindow(mEditText.getRootView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void clickWish(View view, ServiceSearchItem serviceSearchItem) {
        // Rows without a wish_btn are ignored. A status of 1 sends 1 to CollectManager, and every
        // other status sends 0, always with the tag "search_user".
        if (serviceSearchItem != null && serviceSearchItem.wish_btn != null) {
            mWishClickedItem = serviceSearchItem;
            int status = serviceSearchItem.wish_btn.status;
            if (status == 1) {
                CollectManager.collect(String.valueOf(serviceSearchItem.uid), 1, "search_user");
            } else {
                CollectManager.collect(String.valueOf(serviceSearchItem.uid), 0, "search_user");
            }

        }
    }

    /**
     * Handles bus code 1075, delivered on the main thread, carrying only the new WishButton.
     */
    @Subscribe(code = 1075, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        changeWishSuccess(wishButton);
    }

    /**
     * Only the holder of the row whose wish button was last clicked is updated, and only while
     * that row is laid out.
     */
    private void changeWishSuccess(WishButton getGiftResultBlock) {
        // indexOf uses equals, so position is -1 if the list is null or the item is gone.
        // findViewHolderForAdapterPosition gives null for rows not laid out, so off-screen rows
        // are skipped.
        int position = serviceSearchItemList == null ? -1 : serviceSearchItemList.indexOf(mWishClickedItem);
        RecyclerView.ViewHolder holder = position < 0 ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof ServiceWishSearchAdapter.ServiceWishSearchViewHolder) {
            ((ServiceWishSearchAdapter.ServiceWishSearchViewHolder) holder).changeStatusWishBtn(getGiftResultBlock);
        }
        MLog.i("wishNew---->", AppConfig.wishNew.get());
    }

    /**
     * Handles bus code 1079. Besides refreshing the row, it adjusts the unread wish count.
     */
    @Subscribe(code = 1079, threadMode = ThreadMode.MAIN)
    public void onCollectUser(AjaxResultBlock response) {
        WishButton wishBtn = response.wish_btn;
        if (wishBtn != null) {
            int newWishCount = 0;
            // The count is derived from AppConfig.wishNew. For example, with wishNew at 5, status
            // 1 posts 4 and status 2 posts 6. Status 3 and any other status leave newWishCount at
            // its initial 0, and that 0 is still posted.
            switch (wishBtn.status) {
                case 1:
                    newWishCount = AppConfig.wishNew.get() - 1;
                    break;
                case 2:
                    newWishCount = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + wishBtn.status);
                    break;
                default:
                    break;
            }

            //改变会话消息数
            RxBus.get().post(new SyncMessageCount(newWishCount));
            //刷新状态
            changeWishSuccess(wishBtn);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden before the back handling runs, while mEtSearch is still attached.
        hideSoftInputFromWindow(mEtSearch);
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before super tears the view down, so mEtSearch still has a root
        // view and window token.
        hideSoftInputFromWindow(mEtSearch);
        super.onDestroyView();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.page_servicer_wish_search_fragment;
    }
}
