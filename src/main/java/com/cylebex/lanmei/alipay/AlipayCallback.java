/*
 * Delivers a payment result: a function name and JSON text.
 */
package com.cylebex.lanmei.alipay;

public interface AlipayCallback {
    void payBack(String str, String calBackStr);
}
