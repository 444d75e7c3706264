/*
 * Paging list view contract for ProfessionalListRequest, adding no methods.
 */
package com.cylebex.lanmei.customer.profession;

import com.norveza.beyond.view.BasePagingListView;

public interface ProfessionalListView extends BasePagingListView<ProfessionalListRequest> {
}
