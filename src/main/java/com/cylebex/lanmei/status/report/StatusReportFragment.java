/*
 * Shows a page for reporting a feed post. onViewCreated fills a radio group with reasons from the
 * main config, falling back to a resource array when the config has none, and the action bar's
 * submit text calls report. report joins the checked reason and the trimmed details into one
 * string and sends it with the post id. On ok == 1 it shows a toast and leaves the page; otherwise
 * the server or error message appears in a banner.
 */
package com.cylebex.lanmei.status.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Report a feed post ("feed_id"): pick a reason (the main config's feed_report_reason) and add
 * details if wanted.
 */
public class StatusReportFragment extends BasePageFragment {

    /**
     * Post id taken from the "feed_id" argument; it is 0 if that argument is absent.
     */
    private long mFeedId;
    private RadioGroup mReasons;
    private EditText mDesc;

    public static StatusReportFragment newInstance(Bundle args) {
        StatusReportFragment fragment = new StatusReportFragment();
        fragment.setArguments(args);
        fragment.mFeedId = args.getLong("feed_id");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.status_report_fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.status_report));
            mPageFragmentHost.displayActionBarRightText(getString(R.string.status_submit), v -> report());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read again from the arguments, because arguments survive fragment recreation while a
        // plain field does not.
        mFeedId = getArguments().getLong("feed_id");
        mReasons = view.findViewById(R.id.rg_report_reason);
        mDesc = view.findViewById(R.id.et_report_desc);
        MainInfo main = BlueberryApp.get().getMainConfig();
        // The config list is used only when it is non-null and non-empty; otherwise the bundled
        // reasons are shown.
        List<String> reasons = main != null && main.feed_report_reason != null && !main.feed_report_reason.isEmpty()
                ? main.feed_report_reason : Arrays.asList(getResources().getStringArray(R.array.status_report_reasons));
        for (String reason : reasons) {
            RadioButton button = new RadioButton(mContext);
            button.setText(reason);
            // Generated ids let the RadioGroup keep exactly one button checked and report it by
            // id.
            button.setId(View.generateViewId());
            mReasons.addView(button);
        }
    }

    private void report() {
        // With nothing checked, the group returns View.NO_ID, and findViewById with that id gives
        // null, so the pick prompt is shown.
        RadioButton checked = mReasons == null ? null : mReasons.findViewById(mReasons.getCheckedRadioButtonId());
        if (checked == null) {
            showBannerTips(getString(R.string.status_report_pick));
            return;
        }
        String desc = mDesc.getText().toString().trim();
        // Example: reason "Spam" with details "fake ad" sends "Spam: fake ad"; blank details send
        // just "Spam".
        String content = checked.getText() + (TextUtils.isEmpty(desc) ? "" : ": " + desc);
        showProgressDialog();
        Apis.reportFeed(mFeedId, content, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // A response that arrives after the fragment is detached is ignored, since
                // getString and the dialog need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                dismissProgressDialog();
                if (response.ok == 1) {
                    // An empty msg falls back to the default reported text.
                    ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? getString(R.string.status_reported) : response.msg);
                    Navigator.goBack();
                } else {
                    showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }
}
