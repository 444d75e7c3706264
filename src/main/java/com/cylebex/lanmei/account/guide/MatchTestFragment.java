/*
 * Walks the questions of a GuideBlock one at a time, with mIndex as the only cursor. showQuestion
 * rebuilds the option views for mIndex each time, and next and back move the cursor. Options are
 * built from each question's item strings into optionsInfos, and the chosen one is marked by its
 * check flag. Answers therefore stay on the QuestionBlock objects and are still there when the
 * user goes back. An empty or missing question list goes straight to the completion page.
 */
package com.cylebex.lanmei.account.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.guide.model.GuideBlock;
import com.cylebex.lanmei.account.guide.model.OptionsInfo;
import com.cylebex.lanmei.account.guide.model.QuestionBlock;
import com.cylebex.lanmei.nav.Navigator;

import java.util.ArrayList;

/**
 * Match test after registration: the questions of "guide" (GuideBlock.reg_wel_question) one at a
 * time, one answer each; after the last one the completion page opens. Back returns to the
 * previous question.
 */
public class MatchTestFragment extends BaseFragment {

    /**
     * Filled from the bundle in newInstance rather than kept as arguments; restoreState fills it
     * again after recreation.
     */
    private GuideBlock mGuideBlock;
    /**
     * Zero-based; the progress text shows it plus one, so index 2 of 5 questions reads "3/5".
     */
    private int mIndex;
    private TextView mTvProgress, mTvTitle, mBtnNext;
    private LinearLayout mLlOptions;

    public static MatchTestFragment newInstance(Bundle bundle) {
        MatchTestFragment fragment = new MatchTestFragment();
        fragment.mGuideBlock = bundle.getParcelable("guide");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.match_test_fragment;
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
        mTvProgress = findViewById(R.id.tv_progress);
        mTvTitle = findViewById(R.id.tv_title);
        mLlOptions = findViewById(R.id.ll_options);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(v -> next());
        showQuestion();
    }

    /**
     * Falls back to a new empty list so callers can use isEmpty, size and get without null checks.
     */
    private ArrayList<QuestionBlock> questions() {
        return mGuideBlock != null && mGuideBlock.reg_wel_question != null ? mGuideBlock.reg_wel_question
                : new ArrayList<>();
    }

    private void showQuestion() {
        if (questions().isEmpty()) {
            Navigator.goToRegisterMatchTestComplete(mGuideBlock);
            return;
        }
        QuestionBlock question = questions().get(mIndex);
        // Built only while the list is null or empty, so a question revisited through back keeps
        // its check flags. With no item strings the list stays empty and no options show.
        if (question.optionsInfos == null || question.optionsInfos.isEmpty()) {
            question.optionsInfos = new ArrayList<>();
            if (question.item != null) {
                for (String item : question.item) {
                    question.optionsInfos.add(new OptionsInfo(item, false));
                }
            }
        }
        mTvProgress.setText((mIndex + 1) + "/" + questions().size());
        mTvTitle.setText(question.title);
        mBtnNext.setText(question.button != null ? question.button : getString(R.string.account_next));
        // The previous question's option views are dropped before the views for this question are
        // inflated.
        mLlOptions.removeAllViews();
        for (final OptionsInfo option : question.optionsInfos) {
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.match_test_option, mLlOptions, false);
            tv.setText(option.question);
            tv.setSelected(option.check);
            tv.setOnClickListener(v -> {
                // Single choice: only the tapped option is checked and all others are cleared. The
                // views' selected state follows by comparing each child with the tapped view.
                for (OptionsInfo o : question.optionsInfos) {
                    o.check = o == option;
                }
                for (int i = 0; i < mLlOptions.getChildCount(); i++) {
                    View child = mLlOptions.getChildAt(i);
                    child.setSelected(child == v);
                }
            });
            mLlOptions.addView(tv);
        }
    }

    private void next() {
        boolean answered = false;
        // The question counts as answered if any option is checked; one with no options can never
        // pass this check.
        for (OptionsInfo o : questions().get(mIndex).optionsInfos) {
            answered |= o.check;
        }
        if (!answered) {
            showBannerTips(getString(R.string.account_pick_answer));
        } else if (mIndex + 1 < questions().size()) {
            mIndex++;
            showQuestion();
        } else {
            Navigator.goToRegisterMatchTestComplete(mGuideBlock);
        }
    }

    @Override
    public boolean onBackPressed() {
        // On the first question back is not consumed, so the host handles it.
        if (mIndex > 0) {
            mIndex--;
            showQuestion();
            return true;
        }
        return false;
    }

    @Override
    protected void recordState(Bundle outState) {
        outState.putParcelable("guide", mGuideBlock);
        outState.putInt("index", mIndex);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        mGuideBlock = savedInstanceState.getParcelable("guide");
        mIndex = savedInstanceState.getInt("index");
    }
}
