package com.cylebex.lanmei.customer.viewholder;

/**
 * Row of a VideoBlock, which has no data of its own yet: an empty row.
 */
public class VideoVHProvider extends DefaultVHProvider {

    public VideoVHProvider(boolean useListener) {
        super(useListener);
    }
}
