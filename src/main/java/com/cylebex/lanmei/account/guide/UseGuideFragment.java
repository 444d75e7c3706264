/*
 * Shows a one-screen welcome guide after registration, filled from the GuideBlock handed in
 * through newInstance. Views are bound in onViewCreated. onActivityCreated then copies the texts
 * from reg_welcome and its id_3 and runs the intro. On the first visit, as tracked by
 * AppConfig.showGuide, two welcome lines fade in and out one after another before the start panel
 * appears; on later visits the start panel appears at once. Pressing the start text hands the
 * whole GuideBlock to the match-test screen, and the block survives recreation through recordState
 * and restoreState.
 */
package com.cylebex.lanmei.account.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.guide.model.GuideBlock;
import com.cylebex.lanmei.account.guide.model.RegisterWelcomeInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;

public class UseGuideFragment extends BaseFragment {

    public static UseGuideFragment newInstance(Bundle bundle) {
        UseGuideFragment fragment = new UseGuideFragment();
        // The argument bundle must carry the block under the key "guide"; saved state uses a
        // different key, "mGuideBlock".
        fragment.mGuideBlock = bundle.getParcelable("guide");
        return fragment;
    }

    private TextView tv_register_success, tv_global_service, tv_question_title, tv_q_1, tv_q_2, tv_title, tv_desc, tv_start;

    private RelativeLayout rl_start_test;

    /**
     * Set by newInstance or restoreState; onActivityCreated dereferences it, its reg_welcome and
     * id_3 without null checks, so all three must be present before the view is shown.
     */
    private GuideBlock mGuideBlock;

    @Override
    public void rebindActionBar() {
        // The action bar is hidden for this page; the call is skipped while no host is attached.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_register_success = view.findViewById(R.id.tv_register_success);
        tv_global_service = view.findViewById(R.id.tv_global_service);

        rl_start_test = view.findViewById(R.id.rl_start_test);
        tv_question_title = view.findViewById(R.id.tv_question_title);
        tv_q_1 = view.findViewById(R.id.tv_q_1);
        tv_q_2 = view.findViewById(R.id.tv_q_2);
        tv_title = view.findViewById(R.id.tv_title);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_start = view.findViewById(R.id.tv_start);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RegisterWelcomeInfo info = mGuideBlock.reg_welcome;
        tv_register_success.setText(info.id_1);
        tv_global_service.setText(info.id_2);

        tv_question_title.setText(info.id_3.question_title);
        tv_q_1.setText(info.id_3.question_1);
        tv_q_2.setText(info.id_3.question_2);
        tv_title.setText(info.id_3.title);
        tv_desc.setText(info.id_3.content);
        tv_start.setText(info.id_3.button);

        // The flag is cleared before the animation starts, so the long intro plays only once even
        // if the user leaves mid-animation.
        if (AppConfig.showGuide.get()) {  // 首次进入
            AppConfig.showGuide.put(false);

            tv_register_success.setVisibility(View.VISIBLE);
            // Alpha runs 0.2 to 1 and back to 0.2 over 3000 ms, then the second line repeats the
            // same fade, so the start panel appears about 6 seconds after entry and is fully shown
            // at about 8 seconds.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tv_register_success, "alpha", 0.2f, 1f, 0.2f)
                    .setDuration(3000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    tv_register_success.setVisibility(View.GONE);
                    tv_global_service.setVisibility(View.VISIBLE);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(tv_global_service, "alpha", 0.2f, 1f, 0.2f)
                            .setDuration(3000);
                    animator2.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tv_global_service.setVisibility(View.GONE);
                            // Each step starts from the previous step's onAnimationEnd, which
                            // keeps the three pieces strictly one at a time.
                            rl_start_test.setVisibility(View.VISIBLE);
                            ObjectAnimator.ofFloat(rl_start_test, "alpha", 0.2f,1f).setDuration(2000).start();
                        }
                    });
                    animator2.start();
                }
            });
            animator.start();
        } else {
            // Both welcome lines are hidden explicitly so only the start panel shows, fading from
            // 0.2 to full opacity over 2000 ms as at the end of the first-visit chain.
            tv_register_success.setVisibility(View.GONE);
            tv_global_service.setVisibility(View.GONE);
            rl_start_test.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(rl_start_test, "alpha", 0.2f,1f).setDuration(2000).start();
        }

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full block is passed on, including the question list and closing texts this
                // screen does not show.
                Navigator.goToRegisterMatchTest(mGuideBlock);
            }
        });

    }

    @Override
    protected void recordState(Bundle bundle) {
        if (mGuideBlock != null){
            bundle.putParcelable("mGuideBlock", mGuideBlock);
        }
    }

    @Override
    protected void restoreState(Bundle savedState) {
        // The key check keeps a block set by newInstance from being replaced with null when no
        // block was saved.
        if (savedState.containsKey("mGuideBlock")){
            mGuideBlock = savedState.getParcelable("mGuideBlock");
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;    // true 阻断用户后退操作
    }
}
