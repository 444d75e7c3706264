package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.nav.Navigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The discover feed, from a logged-in user's discover page, against the stand-in. */
public class FeedTest extends SignedInTestBase {

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        logInToDiscover("13800000001", "Amy");
        click(R.id.beyond_action_bar_right_text);
        click(R.id.tv_publish);

        assertEquals("publish_status", page());
        assertEquals("请编辑要发布的内容", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ steps

    /** Signs up (nickname null: the account exists), logs in and opens the discover page. */
    private long logInToDiscover(String phone, String nickname) throws Exception {
        if (nickname != null) {
            signUp(phone, nickname, 2);
        }
        long uid = logIn(phone);
        // The main page's discover tab opens this page; its tab bar is not reachable here yet.
        if (!"discover".equals(page())) {
            Navigator.goToPage("discover");
            settle();
        }
        assertEquals("discover", page());
        return uid;
    }

    private RecyclerView feed() {
        return activity.findViewById(com.norveza.beyond.R.id.recycler_view);
    }

    private View row(int position) {
        RecyclerView list = feed();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
