/*
 * Page host that receives raw screen Y positions of touches on posts.
 */
package com.cylebex.lanmei.status.tab;

import com.norveza.beyond.host.PageTabHost;

public interface StatusTabHost extends PageTabHost {

    void onFlowerRawY(float rawY);

}
