/*
 * Checks the agreement dialog shown when login or register is tapped on the splash page.
 * Confirming it saves showUserAgreement as false and opens the login page. Cancelling closes the
 * dialog, stays on splash and leaves the flag true.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cylebex.lanmei.sharedpref.AppConfig;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void startShowsSplashAndTheAgreementLeadsToLogin() {
        launch();
        assertEquals("splash", page());

        click(R.id.btn_login);
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        click(agreement.getWindow().getDecorView(), R.id.tv_confirm);

        assertFalse(AppConfig.showUserAgreement.get());
        assertEquals("login", page());
    }

    @Test
    public void decliningTheAgreementStaysOnSplash() {
        launch();
        click(R.id.btn_register);
        Dialog agreement = dialog();
        click(agreement.getWindow().getDecorView(), R.id.tv_cancel);

        assertFalse(agreement.isShowing());
        assertEquals("splash", page());
        assertTrue(AppConfig.showUserAgreement.get());
    }
}
