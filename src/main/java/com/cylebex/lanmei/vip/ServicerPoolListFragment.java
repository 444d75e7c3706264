/*
 * Lists the servicer pool page by page and lets the user tick rows, then sends the ticked ones.
 * Tapping a row toggles check on that item in mList and redraws the row. The action bar's send
 * text gathers every checked item across the loaded pages, joins their uids and hands them to
 * send, which subclasses override to change the target. Title and request can also be overridden,
 * so the search and selected-card screens reuse this flow.
 */
package com.cylebex.lanmei.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.vip.model.ServicerPoolInfo;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.ui.fragment.BasePagingListFragment;

import java.util.ArrayList;

/**
 * The servicer pool opened from a chat ("chat_uid"): the user ticks servicers and sends them as
 * recommendation cards to that chat.
 */
public class ServicerPoolListFragment extends BasePagingListFragment<ServicerPoolRequest, ServicerPoolView, ServicerPoolViewModel>
        implements ServicerPoolView {

    /**
     * The chat that receives the cards; it is 0 when the argument is absent, since getLong
     * defaults to 0.
     */
    protected long mChatUid;

    public static ServicerPoolListFragment newInstance(Bundle args) {
        return withArgs(new ServicerPoolListFragment(), args);
    }

    /**
     * Shared by this class and ServicerSearchFragment so both read chat_uid the same way; it
     * returns the typed fragment, so subclasses need no cast.
     */
    static <F extends ServicerPoolListFragment> F withArgs(F fragment, Bundle args) {
        if (args != null) {
            fragment.mChatUid = args.getLong("chat_uid");
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-reads the argument because a fragment recreated by the system is built without
        // newInstance and keeps only its arguments.
        if (getArguments() != null) {
            mChatUid = getArguments().getLong("chat_uid");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vip_servicer_pool_layout;
    }

    protected String getTitle() {
        return getString(R.string.vip_servicer_pool_title);
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(getTitle());
            mPageFragmentHost.displayActionBarRightText(getString(R.string.vip_send), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCards();
                }
            });
        }
    }

    @Override
    protected ServicerPoolViewModel createViewModel() {
        return new ServicerPoolViewModel();
    }

    @Override
    protected ServicerPoolRequest getList() {
        return new ServicerPoolRequest();
    }

    @Override
    protected void setOnItemClickListeners() {
        mAdapter.setOnItemClickListener3(new OnItemClickListener3<ServicerPoolInfo>() {
            @Override
            public void onClick(View view, ServicerPoolInfo item, int position, int action) {
                // The state lives on the item, so the tick survives scrolling and row rebinding.
                item.check = !item.check;
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void showContent() {
        super.showContent();
        ViewGroup list = findViewById(R.id.fl_list);
        // Checked after every load, so an empty pool shows a message and a non-empty one hides it.
        if (mList.size() == 0) {
            showEmptyMessage(list, 0, getString(R.string.vip_servicer_pool_empty));
        } else {
            hideEmptyView();
        }
    }

    /**
     * Sends the ticked servicers (uids joined by commas) as cards to the chat.
     */
    protected void send(String uids, ResponseListener<BaseInfo> listener) {
        Apis.sendCard(uids, String.valueOf(mChatUid), listener);
    }

    /**
     * Only ticked items count: uids 12 and 34 become "12,34". With none ticked the user gets a
     * prompt and no request is sent.
     */
    private void sendCards() {
        ArrayList<String> uids = new ArrayList<>();
        for (ServicerPoolInfo info : mList.getItems()) {
            if (info.check) {
                uids.add(String.valueOf(info.coach_uid));
            }
        }
        if (uids.isEmpty()) {
            showBannerTips(getString(R.string.vip_pick_servicer));
            return;
        }
        showProgressDialog();
        send(TextUtils.join(",", uids), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                // ok 1 means the cards were sent and the page closes; any other value shows the
                // server's msg and keeps the ticks for another try.
                if (response.ok == 1) {
                    showBannerTips(getString(R.string.vip_sent));
                    Navigator.goBack();
                } else {
                    showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // The progress dialog is dismissed on both paths, so a failure does not leave it
                // over the page.
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }
}
