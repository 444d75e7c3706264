package com.cylebex.lanmei.customer.publish.listener;

/**
 * A servicer of the top list on the publish page was tapped.
 */
public interface OfflineUserClickListener {

    void onOfflineUserClick(String uid);
}
