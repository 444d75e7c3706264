/*
 * Wraps a ProfessionalData as a coach list row; its getters read the coach id and the callback's
 * url and post data, returning null when callback_data is missing.
 */
package com.cylebex.lanmei.customer.model;

import com.norveza.beyond.model.CellModel;

/**
 * Row of the coach list.
 */
public class ProfessionalCellModel extends CellModel<ProfessionalData> {

    public ProfessionalCellModel(ProfessionalData data) {
        super(data);
    }

    public String getCoachUid() {
        return data.coach_uid;
    }

    public String getUrl() {
        return data.callback_data != null ? data.callback_data.url : null;
    }

    public String getPostData() {
        return data.callback_data != null ? data.callback_data.postData : null;
    }
}
