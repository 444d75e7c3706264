package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.account.widget.PwdEditText;
import com.cylebex.lanmei.account.widget.TelEditText;

import org.robolectric.shadows.ShadowToast;

/** The account steps a user takes from the splash page, shared by the account and main page tests. */
abstract class AccountSteps extends AppTestBase {

    /** From the splash page: taps the button (login or register) and accepts the agreement. */
    void agreeAndTap(int button) {
        click(button);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
    }

    /** On register_one: asks for the code, then types the code the SMS carried. */
    void enterPhoneAndCode(String phone) {
        tel(phone);
        click(top(), R.id.btn_commit);
        assertEquals("verify_code", page());
        code(server.lastSmsCode(phone));
    }

    /** Signs up from the splash page (code, password, profile, guide, match test) to the main page. */
    void signUp(String phone, String password, String nickname, boolean female) {
        agreeAndTap(R.id.btn_register);
        enterPhoneAndCode(phone);
        pwd(password);
        click(top(), R.id.btn_commit);
        profile(nickname, female);
        click(top(), R.id.btn_commit);
        finishGuide();
    }

    /** On register_four: nickname, sex and a birthday picked in the date dialog. */
    void profile(String nickname, boolean female) {
        ((EditText) top().findViewById(R.id.et_name)).setText(nickname);
        click(top(), female ? R.id.rb_sex_female : R.id.rb_sex_male);
        click(top(), R.id.rl_age);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(1995, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The welcome guide and the match test (the second answer each time), to the main page. */
    void finishGuide() {
        assertEquals("register_guide", page());
        click(top(), R.id.tv_start);
        while ("register_match_test".equals(page())) {
            ((ViewGroup) top().findViewById(R.id.ll_options)).getChildAt(1).performClick();
            click(top(), R.id.btn_next);
        }
        assertEquals("register_match_test_complete", page());
        click(top(), R.id.tv_start);
        assertEquals("home", page());
    }

    /** From the splash page: logs in with phone and password. */
    void logIn(String phone, String password) {
        agreeAndTap(R.id.btn_login);
        tel(phone);
        pwd(password);
        click(top(), R.id.btn_commit);
    }

    /** From the main page: Me, settings, log out, confirm. */
    void logOut() {
        tab("我的");
        RecyclerView menu = top().findViewById(R.id.recycler);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        settle();
        clickText("设置");
        assertEquals("setting", page());
        clickText("退出登录");
        clickText(activity.getString(R.string.confirm));
    }

    /** Taps the tab with this title in the tab bar. */
    void tab(String title) {
        clickText(activity.findViewById(R.id.main_tab_list), title);
    }

    void tel(String phone) {
        ((TelEditText) top().findViewById(R.id.tel_edit_text)).setText(phone);
    }

    void pwd(String password) {
        ((PwdEditText) top().findViewById(R.id.pwd_edit_text)).getEditText().setText(password);
    }

    /** Types the code into the four boxes. */
    void code(String code) {
        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        for (int i = 0; i < 4; i++) {
            ((EditText) top().findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        settle();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of the page on top. */
    View top() {
        Fragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                last = f;
            }
        }
        assertNotNull("no page shown", last);
        return last.getView();
    }

    /** Taps the shown text on the top page or in the latest dialog (or its clickable parent). */
    void clickText(String text) {
        View root = dialog() != null && dialog().isShowing() ? dialog().getWindow().getDecorView() : top();
        clickText(find(root, text) != null ? root : top(), text);
    }

    /** Taps the shown text in root (or its clickable parent, or its list item). */
    void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no text " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The shown view with this text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
