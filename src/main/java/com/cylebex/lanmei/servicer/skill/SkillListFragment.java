/*
 * Shows the servicer's skills in a three-column grid backed by one BaseListRequest, which fetches
 * and holds the skill list and its response. onViewCreated builds the adapter over that request
 * and attaches a change listener; the listener dismisses the progress dialog, then either redraws
 * or shows an error banner. onDestroyView detaches that listener. The fragment observes
 * MessageNotifyCenter from onCreate to onDestroy, which is longer than the view lives, so a reload
 * notice reloads the list even while no view exists. A tapped skill opens the upload page with the
 * skill, the response's upload config and the skill's status.
 */
package com.cylebex.lanmei.servicer.skill;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.model.IRequest;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.network.ApiUrls;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.cylebex.lanmei.servicer.model.SkillList;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The servicer's talents, three a row; a tap opens the talent's upload page. Reloads after an
 * upload (MessageNotifyCenter method 2036).
 */
public class SkillListFragment extends BasePageFragment implements OnItemClickListener3<SkillDetails>, Observer {

    /**
     * Lives as long as the fragment, not its view, so loaded items survive when the view is
     * recreated.
     */
    private final BaseListRequest<SkillList, SkillDetails> mList = new BaseListRequest<SkillList, SkillDetails>() {
        @Override
        public String getUrl() {
            // The endpoint is a fixed base address joined with the skill list path.
            return "https://mapi.dating.example/" + ApiUrls.SKILL_LIST;
        }

        @Override
        protected IRequest makeRequest(String url) {
            // Passes this request as the handler for the API call's response.
            return Apis.getSkillList(url, this);
        }

        @Override
        protected List<SkillDetails> getItemsFromResponse(SkillList response) {
            // Only skill_list becomes grid items; the whole response stays available through
            // getResponse for up_config.
            return response.skill_list;
        }
    };

    public static SkillListFragment newInstance() {
        return new SkillListFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_skill_list;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.skill_talent_certification));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so update keeps receiving notices while
        // the view is destroyed and rebuilt.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        MessageNotifyCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final BaseListAdapter<BaseListRequest<SkillList, SkillDetails>> adapter = new BaseListAdapter<>(mList);
        adapter.setOnItemClickListener3(this);
        recyclerView.setAdapter(adapter);
        mList.setOnListChangedListener(new BaseListRequest.OnListChangedListener() {
            @Override
            public void onDataChanged() {
                dismissProgressDialog();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDataError(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
        // A list that is already loaded, for example when returning from the upload page, is
        // reused with no new request and no spinner.
        if (!mList.isReady()) {
            showProgressDialog();
            mList.loadItems();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached so that a load finishing after the view is gone does not touch the old adapter
        // or dialogs. The data still lands in mList.
        mList.setOnListChangedListener(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view, SkillDetails skill, int position, int action) {
        Bundle params = new Bundle();
        params.putParcelable("skillItem", skill);
        // Null when the list response has not arrived yet.
        params.putParcelable("upConfig", mList.getResponse() == null ? null : mList.getResponse().up_config);
        params.putInt("skillType", skill.status);
        // Outside MainActivity the tap does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openPage("skill_upload", null, params);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only notices with method 2036 reload the list, and they reload it without the progress
        // dialog.
        if (data instanceof Bundle && ((Bundle) data).getInt("method") == 2036) {
            mList.loadItems();
        }
    }
}
