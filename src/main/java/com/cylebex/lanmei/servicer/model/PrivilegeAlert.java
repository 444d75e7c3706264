/*
 * Title, content and enter_lable text of an alert; ShowAlert extends it.
 */
package com.cylebex.lanmei.servicer.model;

public class PrivilegeAlert {
    public String title;
    public String content;
    public String enter_lable;
}
