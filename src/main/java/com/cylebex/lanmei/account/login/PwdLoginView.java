/*
 * Callbacks the login view model uses to drive the page: the progress dialog and login success.
 */
package com.cylebex.lanmei.account.login;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.network.model.BaseInfo;

public interface PwdLoginView extends MvvmBaseView<BaseInfo> {

    void showProgressDialog();

    void dismissProgressDialog();

    void loginSuccess(UserInfoInfo info);
}
