/*
 * Builds the mapping from each list cell model class to the view holder provider that draws it, by
 * calling ViewHolderProviderPool.register once per pair from one static method. Twenty pairs are
 * registered, grouped by feature: servicer skills and pool, store cells, settings rows, content
 * blocks, orders, verification and professional lists. Each call to register() creates new
 * provider instances; some providers get a constructor argument of true, others take none.
 */
package com.cylebex.lanmei.common;

import com.norveza.beyond.viewholder.provider.ViewHolderProviderPool;
import com.cylebex.lanmei.customer.model.DefaultCategoryBlock;
import com.cylebex.lanmei.customer.model.ProfessionalCellModel;
import com.cylebex.lanmei.customer.model.StoreCellModel;
import com.cylebex.lanmei.customer.model.StoreEmptyCellModel;
import com.cylebex.lanmei.customer.model.StoreHistoryCellModel;
import com.cylebex.lanmei.customer.model.VideoBlock;
import com.cylebex.lanmei.customer.profession.ProfessionalListViewHolderProvider;
import com.cylebex.lanmei.customer.viewholder.DefaultVHProvider;
import com.cylebex.lanmei.customer.viewholder.StoreEmptyViewHolderProvider;
import com.cylebex.lanmei.customer.viewholder.StoreHistoryTitleProvider;
import com.cylebex.lanmei.customer.viewholder.StoreHistoryViewHolderProvider;
import com.cylebex.lanmei.customer.viewholder.StoreViewHolderProvider;
import com.cylebex.lanmei.customer.viewholder.VideoVHProvider;
import com.cylebex.lanmei.customer.viewmodel.StoreHistoryTitleModel;
import com.cylebex.lanmei.me.setting.model.SettingCellModel;
import com.cylebex.lanmei.me.setting.model.SettingLogoutCellModel;
import com.cylebex.lanmei.me.setting.viewholder.SettingLogoutViewHolderProvider;
import com.cylebex.lanmei.me.setting.viewholder.SettingViewHolderProvider;
import com.cylebex.lanmei.order.model.ClientRate;
import com.cylebex.lanmei.order.model.OrderDetailCellModel;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderDetailLonger;
import com.cylebex.lanmei.order.model.OrderListCellModel;
import com.cylebex.lanmei.order.model.OrderLongerCellModel;
import com.cylebex.lanmei.order.model.OrderOnLineListCellModel;
import com.cylebex.lanmei.order.model.ServiceRate;
import com.cylebex.lanmei.order.model.VerifyUsers;
import com.cylebex.lanmei.order.viewholder.OrderDetailClientRateVHProvider;
import com.cylebex.lanmei.order.viewholder.OrderDetailLongerVHProvider;
import com.cylebex.lanmei.order.viewholder.OrderDetailServiceRateVHProvider;
import com.cylebex.lanmei.order.viewholder.OrderDetailTopVHProvider;
import com.cylebex.lanmei.order.viewholder.OrderListVHProvider;
import com.cylebex.lanmei.order.viewholder.OrderLongerVHProvider;
import com.cylebex.lanmei.order.viewholder.OrderOnLineListVHProvider;
import com.cylebex.lanmei.order.viewholder.VerifyDetailVHProvider;
import com.cylebex.lanmei.order.viewholder.VerifyUserVHProvider;
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.cylebex.lanmei.servicer.viewholder.SkillListViewHolderProvider;
import com.cylebex.lanmei.vip.model.ServicerPoolInfo;
import com.cylebex.lanmei.vip.viewholder.ServicerPoolViewHolderProvider;

/**
 * ViewHolderProvider注册入口
 * <p>
 * Packge Name：com.cylebex.lanmei.common
 */
public class ViewHolderProviderHelper {

    /**
     * 注册ViewHolderProvider
     */
    public static void register() {
        // Servicer skill rows and servicer pool cells each get their own provider.
        ViewHolderProviderPool.register(SkillDetails.class, new SkillListViewHolderProvider(true));
        ViewHolderProviderPool.register(ServicerPoolInfo.class, new ServicerPoolViewHolderProvider(true));
        // Store list: regular, empty, history and history-title cells; the title provider is the
        // only one of these built without an argument.
        ViewHolderProviderPool.register(StoreCellModel.class, new StoreViewHolderProvider(true));
        ViewHolderProviderPool.register(StoreEmptyCellModel.class, new StoreEmptyViewHolderProvider(true));
        ViewHolderProviderPool.register(StoreHistoryCellModel.class, new StoreHistoryViewHolderProvider(true));
        ViewHolderProviderPool.register(StoreHistoryTitleModel.class, new StoreHistoryTitleProvider());
        // Settings screen rows and the logout row, both built without an argument.
        ViewHolderProviderPool.register(SettingCellModel.class, new SettingViewHolderProvider());
        ViewHolderProviderPool.register(SettingLogoutCellModel.class, new SettingLogoutViewHolderProvider());
        // Content blocks: video and default category.
        ViewHolderProviderPool.register(VideoBlock.class, new VideoVHProvider(true));
        ViewHolderProviderPool.register(DefaultCategoryBlock.class, new DefaultVHProvider(true));
        // Order list and order detail cells; detail ratings are split into a service-rate provider
        // and a client-rate provider.
        ViewHolderProviderPool.register(OrderLongerCellModel.class, new OrderLongerVHProvider());
        ViewHolderProviderPool.register(OrderListCellModel.class, new OrderListVHProvider(true));
        ViewHolderProviderPool.register(OrderOnLineListCellModel.class, new OrderOnLineListVHProvider(true));
        ViewHolderProviderPool.register(OrderDetailCellModel.class, new OrderDetailTopVHProvider(true));
        ViewHolderProviderPool.register(OrderDetailLonger.class, new OrderDetailLongerVHProvider());
        ViewHolderProviderPool.register(ServiceRate.class, new OrderDetailServiceRateVHProvider());
        ViewHolderProviderPool.register(ClientRate.class, new OrderDetailClientRateVHProvider());
        // Verification screen: user rows, plus OrderDetailInfo objects, which are drawn by
        // VerifyDetailVHProvider rather than by an order provider.
        ViewHolderProviderPool.register(VerifyUsers.class, new VerifyUserVHProvider());
        ViewHolderProviderPool.register(OrderDetailInfo.class, new VerifyDetailVHProvider(true));
        // Professional list cells.
        ViewHolderProviderPool.register(ProfessionalCellModel.class, new ProfessionalListViewHolderProvider(true));
    }
}
