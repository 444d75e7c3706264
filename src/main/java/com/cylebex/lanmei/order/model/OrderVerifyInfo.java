/*
 * Plain holder for a name and a path string, with no parceling.
 */
package com.cylebex.lanmei.order.model;

public class OrderVerifyInfo {

    public String name;

    public String path;
}
