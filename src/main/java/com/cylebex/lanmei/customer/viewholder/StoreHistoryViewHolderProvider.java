package com.cylebex.lanmei.customer.viewholder;

/**
 * Row of a store chosen before; it looks like any store row.
 */
public class StoreHistoryViewHolderProvider extends StoreViewHolderProvider {

    public StoreHistoryViewHolderProvider(boolean useListener) {
        super(useListener);
    }
}
