/*
 * Callback contract the registration view model uses to report a successful account creation.
 */
package com.cylebex.lanmei.account.register.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * 注册第四步-成功
 */
public interface RegisterStepFourView extends MvvmBaseView<BaseInfo> {

    void regSuccess();

}
