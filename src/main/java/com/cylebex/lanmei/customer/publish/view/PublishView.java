package com.cylebex.lanmei.customer.publish.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.customer.model.CancelAlert;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.customer.model.ForMoneyBlock;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.model.RocketList;
import com.cylebex.lanmei.customer.model.TopProfessionalData;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.customer.model.UseCouponInfo;

import java.util.ArrayList;

public interface PublishView extends MvvmBaseView<ReleaseConfig> {

    void setRocketData(RocketList response, boolean isRefresh);

    void setRocketError();

    void setProfessionData(TopProfessionalData data);

    void onUseCoupon(UseCouponInfo useCouponInfo);

    void showFirstPayDialog(FirstPayAlert alert);

    void showFirstPayOffLineDialog(FirstPayAlert alert);

    void onConfinePublish(CancelAlert alert);

    /**
     * Publishing again may ban publishing for two hours (offline order).
     */
    void showCancelLastTime();

    void showOnLineCancelLastTime();

    /**
     * The checks passed: publish the online order.
     */
    void publishOnLineOrder();

    /**
     * The order is published and waits to be taken.
     */
    void onPublishOnLineOrderResult(ForMoneyBlock data);

    void updateImages(ArrayList<UpImgInfo> upCropImgList);

    /**
     * The cropped picture is uploaded: upload the original one now.
     */
    void uploadOriginalImages();
}
