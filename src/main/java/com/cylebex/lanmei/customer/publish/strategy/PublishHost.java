package com.cylebex.lanmei.customer.publish.strategy;

import android.os.Bundle;

import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.model.DatingAddress;

/**
 * The page holding a PublishClient: it keeps what the user chose in the form.
 */
public interface PublishHost {

    void setPrice(SelectionEntity data);

    void setAddress(DatingAddress address);

    void setRequire(Bundle require);

    void setAutoExtendRanges(boolean autoExtendRanges);

    void shakeThemeTextTip();

    void showPhotoMenu();

    void cancelEditImages();

    boolean isShowSoftKeyboard();

    /**
     * The categories changed: the time, price and requirements chosen before are dropped.
     */
    void clearDatePriceRequireData();

    void gotoVisibilityUsers();

    int getType();
}
