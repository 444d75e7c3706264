package com.cylebex.lanmei.servicer.model;

/**
 * Top placement of the grab list: type 1 ready, 2 counting down (countdown seconds), 3 stopped.
 */
public class Rocket {
    public int type;
    public int countdown;
    public int succ_top;
    public String tips;
    public String intro_url;
}
