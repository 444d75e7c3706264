/*
 * Orders receivers by ascending cover level, counting any receiver that is not a BaseCover as
 * level 0.
 */
package com.kk.taurus.playerbase.receiver;

import java.util.Comparator;

public class CoverComparator implements Comparator<IReceiver> {

    @Override
    public int compare(IReceiver o1, IReceiver o2) {
        int ia = o1 instanceof BaseCover ? ((BaseCover) o1).getCoverLevel():0;
        int ib = o2 instanceof BaseCover ? ((BaseCover) o2).getCoverLevel():0;
        // For example, levels 2 and 0 return 1, so a non-cover sorts ahead of a level 2 cover.
        return ia<ib ? -1:(ia==ib ? 0:1);
    }
}
