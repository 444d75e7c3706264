/*
 * Hosts the servicer tags page with its layout and view model. loadData has an empty body, and
 * setData only switches to the content state without reading the tag info it gets.
 */
package com.cylebex.lanmei.servicer;

import android.os.Bundle;

import com.norveza.beyond.ui.fragment.BaseVdbMvvmFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbFragmentServicerTagsBinding;
import com.cylebex.lanmei.servicer.model.ServiceTagInfo;
import com.cylebex.lanmei.servicer.view.ServicerTagsView;
import com.cylebex.lanmei.servicer.viewmodel.ServicerTagsViewModel;

public class ServicerTagsFragment extends BaseVdbMvvmFragment<ServiceTagInfo, ServicerTagsView, ServicerTagsViewModel, VdbFragmentServicerTagsBinding>
        implements ServicerTagsView {
    /**
     * The bundle is not passed on; every call returns a new instance with no arguments.
     */
    public static ServicerTagsFragment newInstance(Bundle args) {
        return new ServicerTagsFragment();
    }

    /**
     * Uses the host without a null check, so a page host must be attached; the title is set empty
     * while the back button shows.
     */
    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_servicer_tags;
    }

    @Override
    protected ServicerTagsViewModel createViewModel() {
        return new ServicerTagsViewModel();
    }

    @Override
    public void loadData(boolean refresh) {
    }

    @Override
    public void setData(ServiceTagInfo data) {
        showContent();
    }

    /**
     * Calls loadData after the base setup, and loadData has an empty body.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(false);
    }
}
