package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;

public class AccountTest extends AccountSteps {

    @Test
    public void signUpGoesThroughCodePasswordProfileGuideAndMatchTestToTheMainPage() {
        launch();
        signUp("13800000001", "secret1", "Anna", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        tab(1);
        assertEquals("Anna", text(R.id.tv_username));
    }

    @Test
    public void signUpRejectsAnEmptyPhoneAWrongCodeAndAShortPassword() {
        launch();
        agreeAndTap(R.id.btn_register);
        click(top(), R.id.btn_commit);
        assertEquals("请输入手机号", toast());
        assertEquals("register_one", page());

        tel("13800000002");
        click(top(), R.id.btn_commit);
        String code = server.lastSmsCode("13800000002");
        code(code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", toast());
        assertEquals("verify_code", page());

        code(code);
        assertEquals("register_three", page());
        pwd("12345");
        click(top(), R.id.btn_commit);
        assertEquals("请输入至少6位的密码", toast());
        assertEquals("register_three", page());
    }

    @Test
    public void logInWithPhoneAndPasswordAfterAWrongPassword() {
        launch();
        signUp("13800000003", "secret1", "Ben", false);
        logOut();
        assertEquals("splash", page());

        logIn("13800000003", "secret2");
        assertEquals("密码错误", toast());
        assertEquals("login", page());

        pwd("secret1");
        click(top(), R.id.btn_commit);
        assertEquals("home", page());
    }

    @Test
    public void resetThePasswordAndLogInWithIt() {
        launch();
        signUp("13800000004", "secret1", "Cleo", true);
        logOut();
        agreeAndTap(R.id.btn_login);
        click(top(), R.id.tv_forget_pwd);
        assertEquals("find_pwd_one", page());
        tel("13800000004");
        click(top(), R.id.btn_commit);
        code(server.lastSmsCode("13800000004"));
        assertEquals("find_pwd_three", page());
        pwd("newsecret");
        click(top(), R.id.btn_commit);
        assertEquals("login", page());
        assertEquals("13800000004", ((com.cylebex.lanmei.account.widget.TelEditText) top().findViewById(R.id.tel_edit_text)).getText());

        pwd("newsecret");
        click(top(), R.id.btn_commit);
        assertEquals("home", page());
    }
}
