package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.order.LMZOrderDetailFragment;
import com.cylebex.lanmei.order.OrderDetailFragment;

public class OrderDetailSwitcher extends FragmentSwitcher {


    @Override
    public String getPageName() {
        return "order_detail";
    }

    /**
     * Whatever the detail page needs must come in the bundle, since the uri is dropped here. A
     * video-chat order ("type" = its category_type 3, as the list tells its online rows apart) opens
     * the video-chat detail; the others the classic detail (extend, finish, rate, reward, again).
     */
    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return "3".equals(params.getString("type")) ? LMZOrderDetailFragment.newInstance(params)
                : OrderDetailFragment.newInstance(params);
    }
}
