/*
 * Shows the wish list using the framework's paging list. CollectListRequest supplies and pages the
 * data, the adapter builds one HomeUserViewHolder3 row per user, and the fragment itself serves as
 * the row click listener. The view model it creates returns false from both needsToRefresh and
 * needsClearState. If the list turns out empty once content is shown, an empty message is
 * displayed.
 */
package com.cylebex.lanmei.collect;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.ui.fragment.BasePagingListFragment;
import com.norveza.beyond.view.BasePagingListView;
import com.norveza.beyond.viewmodel.BasePagingListViewModel;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.viewholder.HomeUserViewHolder3;
import com.cylebex.lanmei.nav.Navigator;

/**
 * The wish list page ("wish_list"): the users the user put on it; a tap opens the user's page.
 */
public class CollectListFragment extends BasePagingListFragment<CollectListRequest, BasePagingListView<CollectListRequest>,
        BasePagingListViewModel<CollectListRequest, BasePagingListView<CollectListRequest>>>
        implements BasePagingListView<CollectListRequest>, OnItemClickListener<CoachUserInfo> {

    public static CollectListFragment newInstance() {
        return new CollectListFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.collect_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    /**
     * Each call returns a fresh request, which starts again at page 1 when its URL is first asked
     * for.
     */
    @Override
    protected CollectListRequest getList() {
        return new CollectListRequest();
    }

    @Override
    protected BasePagingListViewModel<CollectListRequest, BasePagingListView<CollectListRequest>> createViewModel() {
        // This anonymous view model overrides just these two framework hooks and answers false to
        // both.
        return new BasePagingListViewModel<CollectListRequest, BasePagingListView<CollectListRequest>>() {
            @Override
            public boolean needsToRefresh() {
                return false;
            }

            @Override
            public boolean needsClearState() {
                return false;
            }
        };
    }

    @Override
    protected BaseListAdapter createAdapter(CollectListRequest list) {
        return new BasePagingListAdapter<CollectListRequest>(list) {
            @Override
            public int getBLMItemViewType(int position) {
                // There is a single row type, so every position reports view type 0.
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
                // The fragment is passed in as the listener, so a tap on a row arrives in
                // onItemClick below.
                return new HomeUserViewHolder3(mLayoutInflater, parent, CollectListFragment.this);
            }
        };
    }

    @Override
    public void showContent() {
        super.showContent();
        // The check runs after super.showContent(), so it looks at the list the framework has just
        // shown; an empty list gets the collect_empty text.
        if (mList.size() == 0) {
            showEmptyMessage(0, getString(R.string.collect_empty));
        }
    }

    @Override
    public void onItemClick(View view, CoachUserInfo info, int position) {
        // Opens the tapped user's page by coach_uid, passing "wish" as the source.
        Navigator.goToServiceSpaceFragment(info.coach_uid, "wish");
    }
}
