/*
 * View contract for a page whose data is an Agreement.
 */
package com.cylebex.lanmei.servicer.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.servicer.model.Agreement;

public interface ServicerAgreementView extends MvvmBaseView<Agreement> {
}
