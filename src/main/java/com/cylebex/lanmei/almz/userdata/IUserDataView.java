/*
 * Contract for the user data screen: home-page data arrives through setData and edit settings
 * through onUserEditConfig.
 */
package com.cylebex.lanmei.almz.userdata;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.almz.homepage.model.LMZHomeBlock;
import com.cylebex.lanmei.almz.userdata.model.UserDataConfig;

public interface IUserDataView extends MvvmBaseView<LMZHomeBlock> {
    void onUserEditConfig(UserDataConfig userDataConfig);
}
