package com.cylebex.lanmei.order.model;

/**
 * The client's rating of an order; same shape as the servicer's (ServiceRate).
 */
public class ClientRate extends ServiceRate {
}
