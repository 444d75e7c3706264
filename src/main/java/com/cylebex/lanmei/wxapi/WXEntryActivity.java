/*
 * Adds nothing to WXBaseActivity; WXShare reaches the shared API through this class.
 */
package com.cylebex.lanmei.wxapi;

public class WXEntryActivity extends WXBaseActivity {

}
