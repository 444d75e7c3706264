/*
 * Binds the tag page's data type to its view type and adds no behaviour of its own.
 */
package com.cylebex.lanmei.servicer.viewmodel;

import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.servicer.model.ServiceTagInfo;
import com.cylebex.lanmei.servicer.view.ServicerTagsView;

public class ServicerTagsViewModel extends MvvmBaseViewModel<ServiceTagInfo, ServicerTagsView> {
}
