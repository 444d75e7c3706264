/*
 * Builds one checkbox per comment tag passed in the arguments. On submit it collects the ids of
 * the ticked tags and posts them with the order number. The order number and tag list are read
 * from the bundle in newInstance and again in onCreate, so they come back when the system
 * recreates the fragment from its arguments. While the request runs a progress dialog shows;
 * success returns to the previous page, and anything else shows the server or error message.
 */
package com.cylebex.lanmei.almz.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.userdata.model.TagInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Rates a finished video call: the user ticks the comment tags that fit ("buttonTags") and sends
 * their ids for the call ("order_no").
 */
public class CommentFragment extends BaseFragment {

    private String mOrderNo;
    private ArrayList<TagInfo> mTags;
    /**
     * Holds the boxes of the current view in tag order; submit reads their checked state.
     */
    private final ArrayList<CheckBox> mTagViews = new ArrayList<>();

    public static CommentFragment newInstance(Bundle args) {
        CommentFragment fragment = new CommentFragment();
        if (args != null) {
            fragment.mOrderNo = args.getString("order_no");
            fragment.mTags = args.getParcelableArrayList("buttonTags");
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates is built without newInstance, so the fields are filled
        // again here from the saved arguments.
        if (getArguments() != null) {
            mOrderNo = getArguments().getString("order_no");
            mTags = getArguments().getParcelableArrayList("buttonTags");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_comment_layout;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.lmz_comment_title));
        }
    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout tagsView = view.findViewById(R.id.ll_tags);
        // The fragment can outlive its view, so boxes from an earlier view are dropped here;
        // otherwise submit would read stale boxes.
        mTagViews.clear();
        if (mTags != null) {
            for (TagInfo tag : mTags) {
                CheckBox box = new CheckBox(mContext);
                box.setText(tag.tag_name);
                box.setChecked(tag.check);
                // The box carries its TagInfo so that submit can map a ticked box back to its
                // tag_id.
                box.setTag(tag);
                tagsView.addView(box);
                mTagViews.add(box);
            }
        }
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        ArrayList<String> ids = new ArrayList<>();
        for (CheckBox box : mTagViews) {
            if (box.isChecked()) {
                ids.add(String.valueOf(((TagInfo) box.getTag()).tag_id));
            }
        }
        // With nothing ticked no request is made, and the user is only asked to pick a tag.
        if (ids.isEmpty()) {
            showBannerTips(getString(R.string.lmz_comment_pick_tag));
            return;
        }
        showProgressDialog();
        // The ids are joined with commas, so ticked tags 3 and 7 are sent as "3,7".
        Apis.addComment(mOrderNo, TextUtils.join(",", ids), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // The dialog is dismissed first on both reply paths, so it does not stay up after
                // a reply.
                dismissProgressDialog();
                if (response.ok == 1) {
                    showBannerTips(getString(R.string.lmz_comment_sent));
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
