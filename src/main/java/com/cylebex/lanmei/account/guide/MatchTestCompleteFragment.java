/*
 * Shows the closing title, text and button label of the match test. The button and back both lead
 * to finish, which goes home and then opens the optional jump_url. A missing guide or missing end
 * block falls back to an empty Id3, so the texts are simply empty.
 */
package com.cylebex.lanmei.account.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.guide.model.GuideBlock;
import com.cylebex.lanmei.account.guide.model.Id3;
import com.cylebex.lanmei.nav.Navigator;

/**
 * End of the match test: the closing text of "guide" (reg_wel_question_end). Its button, or
 * back, closes the registration pages; a jump_url is then opened.
 */
public class MatchTestCompleteFragment extends BasePageFragment {

    private Id3 mEnd;

    public static MatchTestCompleteFragment newInstance(Bundle bundle) {
        MatchTestCompleteFragment fragment = new MatchTestCompleteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.match_test_complete_fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GuideBlock guide = getArguments().getParcelable("guide");
        // The empty Id3 fallback lets the setText calls and finish() use mEnd without null checks.
        mEnd = guide != null && guide.reg_wel_question_end != null ? guide.reg_wel_question_end : new Id3();
        ((TextView) findViewById(R.id.tv_title)).setText(mEnd.title);
        ((TextView) findViewById(R.id.tv_desc)).setText(mEnd.content);
        TextView start = findViewById(R.id.tv_start);
        // With a null or empty button text, the label from the layout stays.
        if (!TextUtils.isEmpty(mEnd.button)) {
            start.setText(mEnd.button);
        }
        start.setOnClickListener(v -> finish());
    }

    private void finish() {
        // With a null or empty jump_url, the flow ends at home alone.
        Navigator.goHome();
        if (!TextUtils.isEmpty(mEnd.jump_url)) {
            Navigator.goToPage(mEnd.jump_url);
        }
    }

    @Override
    public boolean onBackPressed() {
        finish();
        return true;
    }
}
