/*
 * View contract for a page whose data is a ServiceTagInfo.
 */
package com.cylebex.lanmei.servicer.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.servicer.model.ServiceTagInfo;

public interface ServicerTagsView extends MvvmBaseView<ServiceTagInfo> {
}
