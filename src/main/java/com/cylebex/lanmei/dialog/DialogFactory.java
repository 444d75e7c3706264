package com.cylebex.lanmei.dialog;

import android.content.Context;

import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderInfo;

/**
 * Small dialogs of the order list.
 */
public class DialogFactory {

    /** Asks before deleting an order; yes posts it on RxBus 25 (the list deletes it). */
    public static void showDelMenu(final OrderInfo orderInfo, Context context) {
        new ConfirmDialog(context)
                .setMessage(context.getString(R.string.dialog_delete_order))
                .setOnConfirmListener(dialog -> {
                    dialog.dismiss();
                    RxBus.get().post(25, orderInfo);
                })
                .show();
    }
}
