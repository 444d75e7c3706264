package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of coach_skill/top_list: one page of top coaches and the filter choices.
 */
public class TopProfessionalData extends BaseInfo {

    public ArrayList<ProfessionalData> top_list;
    public FilterBean filter;
    public int has_more;
}
