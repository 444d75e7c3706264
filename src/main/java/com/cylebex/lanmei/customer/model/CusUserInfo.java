package com.cylebex.lanmei.customer.model;

/**
 * The customer's own profile as shown on the profile edit page.
 */
public class CusUserInfo {

    public String face_url;
    // 1 male, 2 female
    public int sex;

    public String getSexStr() {
        if (sex == 1) {
            return "男";
        }
        if (sex == 2) {
            return "女";
        }
        return "";
    }
}
