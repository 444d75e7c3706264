package com.cylebex.lanmei.servicer.model;

public class AgreementBtn {
    // 0 open, 1 in review, 2 and 3 passed
    public int status;
    public boolean disabled;
    public String text;
    public String url;
}
