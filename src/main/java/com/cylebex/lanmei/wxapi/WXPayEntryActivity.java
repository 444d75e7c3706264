/*
 * Adds nothing to WXBaseActivity, so responses reaching it are handled identically.
 */
package com.cylebex.lanmei.wxapi;

public class WXPayEntryActivity extends WXBaseActivity {
}
