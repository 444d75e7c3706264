package com.cylebex.lanmei.callback;

/**
 * RxBus event asking order lists to update (usually parsed from a web page message): from
 * "add_create_order"/"add_comment" with order_no hides that row's button, key_do "order_list" or
 * action "cancel_order" reloads the list.
 */
public class OrderListStatusCallback {

    public String from;
    public String order_no;
    public String key_do;
    public String action;

    @Override
    public String toString() {
        return "OrderListStatusCallback{from=" + from + ", order_no=" + order_no
                + ", key_do=" + key_do + ", action=" + action + "}";
    }
}
