/*
 * List view model that never asks the base class to refresh or to clear its state.
 */
package com.cylebex.lanmei.customer.profession;

import com.norveza.beyond.viewmodel.BasePagingListViewModel;

public class ProfessionalListViewModel extends BasePagingListViewModel<ProfessionalListRequest, ProfessionalListView> {

  @Override
  public boolean needsToRefresh() {
    return false;
  }

  @Override
  public boolean needsClearState() {
    return false;
  }
}
