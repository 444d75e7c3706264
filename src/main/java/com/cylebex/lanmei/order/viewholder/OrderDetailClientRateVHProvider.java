package com.cylebex.lanmei.order.viewholder;

/**
 * Row of the order detail showing the client's rating; laid out as the servicer's.
 */
public class OrderDetailClientRateVHProvider extends OrderDetailServiceRateVHProvider {
}
