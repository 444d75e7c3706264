package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of coach/prepare_apply: the two cards of the "join service" page.
 */
public class Agreement extends BaseInfo {
    // 2: face video uploaded, 3: application to re-commit
    public int is_fin_facevideo_example;
    public AgreementBtn lbutton;
    public AgreementBtn rbutton;
    public UserInfo userinfo;
    public ArrayList<String> img_url;
}
