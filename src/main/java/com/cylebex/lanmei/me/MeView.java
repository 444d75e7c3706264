/*
 * View contract for the me page, typed to MeBlock data.
 */
package com.cylebex.lanmei.me;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.me.model.MeBlock;

public interface MeView extends MvvmBaseView<MeBlock> {
}
