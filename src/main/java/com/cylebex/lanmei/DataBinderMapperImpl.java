/*
 * Maps each data-binding layout resource of the app module to the binding class that wraps its
 * inflated views, and maps tag strings and BR ids back to layouts and names. getDataBinder turns
 * an R.layout id into an internal id from 1 to 188 through INTERNAL_LAYOUT_ID_LOOKUP, reads the
 * root view's tag, and picks one of four switch methods by (id - 1) / 50. Each of those methods
 * checks the tag string before it constructs the binding, and throws when the tag does not match.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. Every table is
 * static, filled once in a static initialiser and only read afterwards.
 */
package com.cylebex.lanmei;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.databinding.BannerLooperFrameAgreementBindingImpl;
import com.cylebex.lanmei.databinding.BannerLooperFrameBindingImpl;
import com.cylebex.lanmei.databinding.ChosenCategoryItemBindingImpl;
import com.cylebex.lanmei.databinding.CustomItemContentBindingImpl;
import com.cylebex.lanmei.databinding.DefaultItemContentBindingImpl;
import com.cylebex.lanmei.databinding.DialogUpdateBindingImpl;
import com.cylebex.lanmei.databinding.FragmentCropImageBindingImpl;
import com.cylebex.lanmei.databinding.FragmentCropRectImageBindingImpl;
import com.cylebex.lanmei.databinding.FragmentPhotoAlbumBindingImpl;
import com.cylebex.lanmei.databinding.FragmentServiceSkillBindingImpl;
import com.cylebex.lanmei.databinding.FragmentVideoAlbumBindingImpl;
import com.cylebex.lanmei.databinding.HomeBannerItemBindingImpl;
import com.cylebex.lanmei.databinding.HomeCategoryVideoItemBindingImpl;
import com.cylebex.lanmei.databinding.IncludeAgreementBindingImpl;
import com.cylebex.lanmei.databinding.IncludeSpaceActionBarBindingImpl;
import com.cylebex.lanmei.databinding.IncludeTelItemBindingImpl;
import com.cylebex.lanmei.databinding.IncludeTransportSpaceActionBarBindingImpl;
import com.cylebex.lanmei.databinding.ItemCateNewBindingImpl;
import com.cylebex.lanmei.databinding.ItemGameLabelBindingImpl;
import com.cylebex.lanmei.databinding.LayoutCalledOnThePhoneBindingImpl;
import com.cylebex.lanmei.databinding.LayoutCalledRingingBindingImpl;
import com.cylebex.lanmei.databinding.LayoutCallingOnThePhoneBindingImpl;
import com.cylebex.lanmei.databinding.LayoutCallingRingingBindingImpl;
import com.cylebex.lanmei.databinding.LayoutVideoChatHeaderBindingImpl;
import com.cylebex.lanmei.databinding.LbsAdapterItemBindingImpl;
import com.cylebex.lanmei.databinding.LmzVdbFragmentUserEditBindingImpl;
import com.cylebex.lanmei.databinding.RecordCategoryItemBindingImpl;
import com.cylebex.lanmei.databinding.ServiceFragmentBindingImpl;
import com.cylebex.lanmei.databinding.SpeedyQiangTuiBindingImpl;
import com.cylebex.lanmei.databinding.VdbAppointmentConfirmDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbBuyMedalConfirmDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbCarefulTipsDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbCategoryImageItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbCategoryShareDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbChatConfirmOrderItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbChatOrderItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbChatSystemTxtBindingImpl;
import com.cylebex.lanmei.databinding.VdbChatTimeStampBindingImpl;
import com.cylebex.lanmei.databinding.VdbChooseAddressBindingImpl;
import com.cylebex.lanmei.databinding.VdbChooseItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbCommonShareDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbConfinePublishDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbConfirmDialog2BindingImpl;
import com.cylebex.lanmei.databinding.VdbConfirmDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbCustomThemeDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbCustomerPageBottomBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingAddrChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingCustomCategoryRecycleviewBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingDefaultCategoryBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingPriceChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingThemeChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingThemeContentChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingTimeChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingVideoPriceChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingVideoSexRequireBindingImpl;
import com.cylebex.lanmei.databinding.VdbDatingWantChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbDefaultVhProviderBindingImpl;
import com.cylebex.lanmei.databinding.VdbDelegateFragmentBindingImpl;
import com.cylebex.lanmei.databinding.VdbEditVideoDescDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbFindPwdStepOneBindingImpl;
import com.cylebex.lanmei.databinding.VdbFindPwdStepThreeBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentCateNewBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentCusSpaceBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentCusSpaceEditBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentFindPwdBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentServiceSpaceBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentServiceSpaceEditBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentServicerTagsBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentSplashBindingImpl;
import com.cylebex.lanmei.databinding.VdbFragmentWaitGrabBindingImpl;
import com.cylebex.lanmei.databinding.VdbGrabOrderConfirmDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbGrabOrderHintDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbGrabOrderSwitcherDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbGrabServiceItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbGrabUserItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbGreenNoticeConfirmDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbHeadDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbHiMessageDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbHomeDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbIncludeAuthBindingImpl;
import com.cylebex.lanmei.databinding.VdbItemCateTabBindingImpl;
import com.cylebex.lanmei.databinding.VdbItemNewServicerSpaceBindingImpl;
import com.cylebex.lanmei.databinding.VdbItemNewServicerSpaceInfoBindingImpl;
import com.cylebex.lanmei.databinding.VdbItemSkillBindingImpl;
import com.cylebex.lanmei.databinding.VdbItemSkillRectBindingImpl;
import com.cylebex.lanmei.databinding.VdbLikeGirlLimitDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbLikeGirlVip2LimitDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbLikeGirlVipLimitDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbLikePayDiamondDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbLikeUserItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbLuckyWheelGameInvitesDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbMessageItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbMessageSystemItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbMyInviteDetailBindingImpl;
import com.cylebex.lanmei.databinding.VdbNewServicerBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDelegateFragmentBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailClientItemRateBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailImgChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailItemLongerBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailItemRateBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailItemTopBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailItemTopInfoBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailItemTopThemeUserBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailItemTopUserBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailLmzBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderDetailServiceItemRateBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderItemLmzBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderListItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderLongerBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderNextItemUserBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderOnlineListItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbOrderVerifyItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbPaySecurityPaymentsDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbProfessionalItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbProgressDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbPublishImageItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbPublishStatusImageBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageGiftBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageImageBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageLbsBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageSmallFlowerBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageStoreBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageTxtBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageUnknownBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageVideoChatBindingImpl;
import com.cylebex.lanmei.databinding.VdbReceivedMessageVoiceBindingImpl;
import com.cylebex.lanmei.databinding.VdbRedEnvelopeUserItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbRegisterInputPwdBindingImpl;
import com.cylebex.lanmei.databinding.VdbRegisterInviteCodeBindingImpl;
import com.cylebex.lanmei.databinding.VdbRegisterStepFourBindingImpl;
import com.cylebex.lanmei.databinding.VdbRegisterStepOneBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendGiftDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageGiftBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageImageBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageLbsBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageSmallFlowerBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageStoreBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageTxtBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageVideoChatBindingImpl;
import com.cylebex.lanmei.databinding.VdbSendMessageVoiceBindingImpl;
import com.cylebex.lanmei.databinding.VdbServicePageBottomBindingImpl;
import com.cylebex.lanmei.databinding.VdbServiceWishSearchBindingImpl;
import com.cylebex.lanmei.databinding.VdbServicerAgreementFragmentBindingImpl;
import com.cylebex.lanmei.databinding.VdbServicerItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbSettingItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbSettingLogoutItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyChipItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyImgChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyItemOnlineBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyNoticeBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyTxtChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyUserChipBindingImpl;
import com.cylebex.lanmei.databinding.VdbSpeedyUserChipOnlineBindingImpl;
import com.cylebex.lanmei.databinding.VdbStatusBottomLayoutBindingImpl;
import com.cylebex.lanmei.databinding.VdbStatusDetailFragmentBindingImpl;
import com.cylebex.lanmei.databinding.VdbStatusImageGridLayoutBindingImpl;
import com.cylebex.lanmei.databinding.VdbStatusImageLayoutBindingImpl;
import com.cylebex.lanmei.databinding.VdbStatusTopLayoutBindingImpl;
import com.cylebex.lanmei.databinding.VdbStatusTxtLayoutBindingImpl;
import com.cylebex.lanmei.databinding.VdbStatusVideoLayoutBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreDetailBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreEmptyItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreHistoryItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreHistoryTitleBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreItemBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreListHeadBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreListHistoryBindingImpl;
import com.cylebex.lanmei.databinding.VdbStoreListHistoryHeadBindingImpl;
import com.cylebex.lanmei.databinding.VdbUpdateDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbUserAgreementConfirmDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbUserDetailLayout2BindingImpl;
import com.cylebex.lanmei.databinding.VdbUserDetailLayoutBindingImpl;
import com.cylebex.lanmei.databinding.VdbVerifyItemUsersBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideoFeeDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideoListBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideochatFirstOrderRewardsDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideochatFirstPayDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideochatFirstPayInSpaceDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideochatFirstPayOfflineDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideochatFirstfreeDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideochatOrderHintDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbVideochatShareDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbViewholderCateNewBindingImpl;
import com.cylebex.lanmei.databinding.VdbWishGiftDialogBindingImpl;
import com.cylebex.lanmei.databinding.VdbWorkerNoticeConfirmDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four lookup methods of DataBinderMapper and supplies two further mappers through
 * collectDependencies. Each layout has to agree in four places: its constant, its put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that (id - 1) / 50 selects, and the key
 * in InnerLayoutIdLookup, whose string must equal the literal that case compares.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids start at 1 because getDataBinder treats 0, the value SparseIntArray.get returns
     * for a missing key, as a layout not handled here. Id 1 gives (1 - 1) / 50 = 0, so
     * internalGetViewDataBinding0 builds its binding.
     */
    private static final int LAYOUT_BANNERLOOPERFRAME = 1;

    /**
     * Id 2 is in group (2 - 1) / 50 = 0. The put for R.layout.banner_looper_frame_agreement must
     * carry this same value, or a different case would test the tag and throw.
     */
    private static final int LAYOUT_BANNERLOOPERFRAMEAGREEMENT = 2;

    /**
     * Id 3 also goes to internalGetViewDataBinding0, where the case builds
     * ChosenCategoryItemBindingImpl only when the tag is "layout/chosen_category_item_0".
     */
    private static final int LAYOUT_CHOSENCATEGORYITEM = 3;

    /**
     * Id 4: 3 / 50 = 0, so group 0. The value is only compared in case labels and stored in the
     * lookup table, and is never used as an array index.
     */
    private static final int LAYOUT_CUSTOMITEMCONTENT = 4;

    /**
     * Id 5 is in group 0. Like every id here it must be unique, because two equal constants used
     * as case labels in one switch do not compile.
     */
    private static final int LAYOUT_DEFAULTITEMCONTENT = 5;

    /**
     * Id 6, group 0. A view tagged with anything other than "layout/dialog_update_0" makes its
     * case throw IllegalArgumentException.
     */
    private static final int LAYOUT_DIALOGUPDATE = 6;

    /**
     * Id 7 belongs to fragment_crop_image. (7 - 1) / 50 = 0 selects the first case method.
     */
    private static final int LAYOUT_FRAGMENTCROPIMAGE = 7;

    /**
     * Id 8, group 0, paired with R.layout.fragment_crop_rect_image in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static final int LAYOUT_FRAGMENTCROPRECTIMAGE = 8;

    /**
     * Id 9: the integer division 8 / 50 truncates to 0, so group 0.
     */
    private static final int LAYOUT_FRAGMENTPHOTOALBUM = 9;

    /**
     * Id 10, group 0. Its case builds FragmentServiceSkillBindingImpl from the component and the
     * root view.
     */
    private static final int LAYOUT_FRAGMENTSERVICESKILL = 10;

    /**
     * Id 11 goes through 10 / 50 = 0 to internalGetViewDataBinding0.
     */
    private static final int LAYOUT_FRAGMENTVIDEOALBUM = 11;

    /**
     * Id 12, group 0, for home_banner_item.
     */
    private static final int LAYOUT_HOMEBANNERITEM = 12;

    /**
     * Id 13: 12 / 50 = 0. Its case accepts only "layout/home_category_video_item_0".
     */
    private static final int LAYOUT_HOMECATEGORYVIDEOITEM = 13;

    /**
     * Id 14, group 0, for include_agreement.
     */
    private static final int LAYOUT_INCLUDEAGREEMENT = 14;

    /**
     * Id 15, group 0. The value is also what INTERNAL_LAYOUT_ID_LOOKUP stores for
     * R.layout.include_space_action_bar.
     */
    private static final int LAYOUT_INCLUDESPACEACTIONBAR = 15;

    /**
     * Id 16: 15 / 50 = 0, handled by the first switch method.
     */
    private static final int LAYOUT_INCLUDETELITEM = 16;

    /**
     * Id 17, group 0, for include_transport_space_action_bar.
     */
    private static final int LAYOUT_INCLUDETRANSPORTSPACEACTIONBAR = 17;

    /**
     * Id 18, group 0. Its case returns a new ItemCateNewBindingImpl on each matching call.
     */
    private static final int LAYOUT_ITEMCATENEW = 18;

    /**
     * Id 19: 18 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_ITEMGAMELABEL = 19;

    /**
     * Id 20, group 0, for layout_called_on_the_phone.
     */
    private static final int LAYOUT_LAYOUTCALLEDONTHEPHONE = 20;

    /**
     * Id 21, group 0. The tag must read "layout/layout_called_ringing_0" exactly.
     */
    private static final int LAYOUT_LAYOUTCALLEDRINGING = 21;

    /**
     * Id 22: 21 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_LAYOUTCALLINGONTHEPHONE = 22;

    /**
     * Id 23, group 0, for layout_calling_ringing.
     */
    private static final int LAYOUT_LAYOUTCALLINGRINGING = 23;

    /**
     * Id 24, group 0, for layout_video_chat_header.
     */
    private static final int LAYOUT_LAYOUTVIDEOCHATHEADER = 24;

    /**
     * Id 25: 24 / 50 = 0. It is the middle of the first group of 50.
     */
    private static final int LAYOUT_LBSADAPTERITEM = 25;

    /**
     * Id 26, group 0, for lmz_vdb_fragment_user_edit.
     */
    private static final int LAYOUT_LMZVDBFRAGMENTUSEREDIT = 26;

    /**
     * Id 27, group 0, for record_category_item.
     */
    private static final int LAYOUT_RECORDCATEGORYITEM = 27;

    /**
     * Id 28: 27 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_SERVICEFRAGMENT = 28;

    /**
     * Id 29, group 0, for speedy_qiang_tui.
     */
    private static final int LAYOUT_SPEEDYQIANGTUI = 29;

    /**
     * Id 30, group 0. It is the first of the vdb_ prefixed layouts, whose ids follow the same
     * 50-per-group split.
     */
    private static final int LAYOUT_VDBAPPOINTMENTCONFIRMDIALOG = 30;

    /**
     * Id 31: 30 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_VDBBUYMEDALCONFIRMDIALOG = 31;

    /**
     * Id 32, group 0, for vdb_careful_tips_dialog.
     */
    private static final int LAYOUT_VDBCAREFULTIPSDIALOG = 32;

    /**
     * Id 33, group 0, for vdb_category_image_item.
     */
    private static final int LAYOUT_VDBCATEGORYIMAGEITEM = 33;

    /**
     * Id 34: 33 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_VDBCATEGORYSHAREDIALOG = 34;

    /**
     * Id 35, group 0, for vdb_chat_confirm_order_item.
     */
    private static final int LAYOUT_VDBCHATCONFIRMORDERITEM = 35;

    /**
     * Id 36, group 0, for vdb_chat_order_item.
     */
    private static final int LAYOUT_VDBCHATORDERITEM = 36;

    /**
     * Id 37: 36 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_VDBCHATSYSTEMTXT = 37;

    /**
     * Id 38, group 0, for vdb_chat_time_stamp.
     */
    private static final int LAYOUT_VDBCHATTIMESTAMP = 38;

    /**
     * Id 39, group 0, for vdb_choose_address.
     */
    private static final int LAYOUT_VDBCHOOSEADDRESS = 39;

    /**
     * Id 40: 39 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_VDBCHOOSEITEM = 40;

    /**
     * Id 41, group 0, for vdb_common_share_dialog.
     */
    private static final int LAYOUT_VDBCOMMONSHAREDIALOG = 41;

    /**
     * Id 42, group 0, for vdb_confine_publish_dialog.
     */
    private static final int LAYOUT_VDBCONFINEPUBLISHDIALOG = 42;

    /**
     * Id 43, group 0. Its layout is distinct from the one numbered 44, and the two tags differ
     * only by the "2" before "_0".
     */
    private static final int LAYOUT_VDBCONFIRMDIALOG = 43;

    /**
     * Id 44: 43 / 50 = 0. The tag it accepts is "layout/vdb_confirm_dialog2_0".
     */
    private static final int LAYOUT_VDBCONFIRMDIALOG2 = 44;

    /**
     * Id 45, group 0, for vdb_custom_theme_dialog.
     */
    private static final int LAYOUT_VDBCUSTOMTHEMEDIALOG = 45;

    /**
     * Id 46: 45 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_VDBCUSTOMERPAGEBOTTOM = 46;

    /**
     * Id 47, group 0, for vdb_dating_addr_chip.
     */
    private static final int LAYOUT_VDBDATINGADDRCHIP = 47;

    /**
     * Id 48, group 0, for vdb_dating_custom_category_recycleview.
     */
    private static final int LAYOUT_VDBDATINGCUSTOMCATEGORYRECYCLEVIEW = 48;

    /**
     * Id 49: 48 / 50 = 0, so group 0.
     */
    private static final int LAYOUT_VDBDATINGDEFAULTCATEGORY = 49;

    /**
     * Id 50 is the last id of group 0: (50 - 1) / 50 = 0, while 51 already gives 1.
     */
    private static final int LAYOUT_VDBDATINGPRICECHIP = 50;

    /**
     * Id 51 opens group 1: (51 - 1) / 50 = 1. Its case therefore lives in
     * internalGetViewDataBinding1, not in the first method.
     */
    private static final int LAYOUT_VDBDATINGTHEMECHIP = 51;

    /**
     * Id 52: 51 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBDATINGTHEMECONTENTCHIP = 52;

    /**
     * Id 53, group 1, for vdb_dating_time_chip.
     */
    private static final int LAYOUT_VDBDATINGTIMECHIP = 53;

    /**
     * Id 54, group 1, for vdb_dating_video_price_chip.
     */
    private static final int LAYOUT_VDBDATINGVIDEOPRICECHIP = 54;

    /**
     * Id 55: 54 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBDATINGVIDEOSEXREQUIRE = 55;

    /**
     * Id 56, group 1, for vdb_dating_want_chip.
     */
    private static final int LAYOUT_VDBDATINGWANTCHIP = 56;

    /**
     * Id 57, group 1, for vdb_default_vh_provider.
     */
    private static final int LAYOUT_VDBDEFAULTVHPROVIDER = 57;

    /**
     * Id 58: 57 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBDELEGATEFRAGMENT = 58;

    /**
     * Id 59, group 1, for vdb_edit_video_desc_dialog.
     */
    private static final int LAYOUT_VDBEDITVIDEODESCDIALOG = 59;

    /**
     * Id 60, group 1, for vdb_find_pwd_step_one.
     */
    private static final int LAYOUT_VDBFINDPWDSTEPONE = 60;

    /**
     * Id 61: 60 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBFINDPWDSTEPTHREE = 61;

    /**
     * Id 62, group 1, for vdb_fragment_cate_new.
     */
    private static final int LAYOUT_VDBFRAGMENTCATENEW = 62;

    /**
     * Id 63, group 1, for vdb_fragment_cus_space.
     */
    private static final int LAYOUT_VDBFRAGMENTCUSSPACE = 63;

    /**
     * Id 64: 63 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBFRAGMENTCUSSPACEEDIT = 64;

    /**
     * Id 65, group 1, for vdb_fragment_find_pwd.
     */
    private static final int LAYOUT_VDBFRAGMENTFINDPWD = 65;

    /**
     * Declared ahead of 66 and 67 but numbered 68. Only the value matters to the switch and the
     * lookup table, and 68 still lands in group (68 - 1) / 50 = 1.
     */
    private static final int LAYOUT_VDBFRAGMENTSERVICERTAGS = 68;

    /**
     * Id 66: 65 / 50 = 1, so group 1, whatever the declaration order around it.
     */
    private static final int LAYOUT_VDBFRAGMENTSERVICESPACE = 66;

    /**
     * Id 67, group 1. Together with 66 and 68 it keeps the ids contiguous with no gap and no
     * repeat.
     */
    private static final int LAYOUT_VDBFRAGMENTSERVICESPACEEDIT = 67;

    /**
     * Id 69: 68 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBFRAGMENTSPLASH = 69;

    /**
     * Id 70, group 1, for vdb_fragment_wait_grab.
     */
    private static final int LAYOUT_VDBFRAGMENTWAITGRAB = 70;

    /**
     * Id 71, group 1, for vdb_grab_order_confirm_dialog.
     */
    private static final int LAYOUT_VDBGRABORDERCONFIRMDIALOG = 71;

    /**
     * Id 72: 71 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBGRABORDERHINTDIALOG = 72;

    /**
     * Id 73, group 1, for vdb_grab_order_switcher_dialog.
     */
    private static final int LAYOUT_VDBGRABORDERSWITCHERDIALOG = 73;

    /**
     * Id 74, group 1, for vdb_grab_service_item.
     */
    private static final int LAYOUT_VDBGRABSERVICEITEM = 74;

    /**
     * Id 75: 74 / 50 = 1. It is the midpoint of the second group.
     */
    private static final int LAYOUT_VDBGRABUSERITEM = 75;

    /**
     * Id 76, group 1, for vdb_green_notice_confirm_dialog.
     */
    private static final int LAYOUT_VDBGREENNOTICECONFIRMDIALOG = 76;

    /**
     * Id 77, group 1, for vdb_head_dialog.
     */
    private static final int LAYOUT_VDBHEADDIALOG = 77;

    /**
     * Id 78: 77 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBHIMESSAGEDIALOG = 78;

    /**
     * Id 79, group 1, for vdb_home_dialog.
     */
    private static final int LAYOUT_VDBHOMEDIALOG = 79;

    /**
     * Id 80, group 1, for vdb_include_auth.
     */
    private static final int LAYOUT_VDBINCLUDEAUTH = 80;

    /**
     * Id 81: 80 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBITEMCATETAB = 81;

    /**
     * Id 82, group 1, for vdb_item_new_servicer_space.
     */
    private static final int LAYOUT_VDBITEMNEWSERVICERSPACE = 82;

    /**
     * Id 83, group 1. Its tag differs from that of id 82 only by the "_info" part.
     */
    private static final int LAYOUT_VDBITEMNEWSERVICERSPACEINFO = 83;

    /**
     * Id 84: 83 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBITEMSKILL = 84;

    /**
     * Id 85, group 1, for vdb_item_skill_rect.
     */
    private static final int LAYOUT_VDBITEMSKILLRECT = 85;

    /**
     * Id 86, group 1, for vdb_like_girl_limit_dialog.
     */
    private static final int LAYOUT_VDBLIKEGIRLLIMITDIALOG = 86;

    /**
     * Id 87: 86 / 50 = 1. The name with "vip2" sorts before "vip_", which is why 87 and 88 come in
     * this order.
     */
    private static final int LAYOUT_VDBLIKEGIRLVIP2LIMITDIALOG = 87;

    /**
     * Id 88, group 1, for vdb_like_girl_vip_limit_dialog.
     */
    private static final int LAYOUT_VDBLIKEGIRLVIPLIMITDIALOG = 88;

    /**
     * Id 89: 88 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBLIKEPAYDIAMONDDIALOG = 89;

    /**
     * Id 90, group 1, for vdb_like_user_item.
     */
    private static final int LAYOUT_VDBLIKEUSERITEM = 90;

    /**
     * Id 91, group 1, for vdb_lucky_wheel_game_invites_dialog.
     */
    private static final int LAYOUT_VDBLUCKYWHEELGAMEINVITESDIALOG = 91;

    /**
     * Id 92: 91 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBMESSAGEITEM = 92;

    /**
     * Id 93, group 1, for vdb_message_system_item.
     */
    private static final int LAYOUT_VDBMESSAGESYSTEMITEM = 93;

    /**
     * Id 94, group 1, for vdb_my_invite_detail.
     */
    private static final int LAYOUT_VDBMYINVITEDETAIL = 94;

    /**
     * Id 95: 94 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBNEWSERVICER = 95;

    /**
     * Id 96, group 1, for vdb_order_delegate_fragment.
     */
    private static final int LAYOUT_VDBORDERDELEGATEFRAGMENT = 96;

    /**
     * Id 97, group 1, for vdb_order_detail.
     */
    private static final int LAYOUT_VDBORDERDETAIL = 97;

    /**
     * Id 98: 97 / 50 = 1, so group 1.
     */
    private static final int LAYOUT_VDBORDERDETAILCLIENTITEMRATE = 98;

    /**
     * Id 99, group 1, for vdb_order_detail_img_chip.
     */
    private static final int LAYOUT_VDBORDERDETAILIMGCHIP = 99;

    /**
     * Id 100 closes group 1: 99 / 50 = 1, because integer division drops the 0.98.
     */
    private static final int LAYOUT_VDBORDERDETAILITEMLONGER = 100;

    /**
     * Id 101 opens group 2: 100 / 50 = 2, so its case is in internalGetViewDataBinding2.
     */
    private static final int LAYOUT_VDBORDERDETAILITEMRATE = 101;

    /**
     * Id 102: 101 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBORDERDETAILITEMTOP = 102;

    /**
     * Id 103, group 2, for vdb_order_detail_item_top_info.
     */
    private static final int LAYOUT_VDBORDERDETAILITEMTOPINFO = 103;

    /**
     * Id 104, group 2, for vdb_order_detail_item_top_theme_user.
     */
    private static final int LAYOUT_VDBORDERDETAILITEMTOPTHEMEUSER = 104;

    /**
     * Id 105: 104 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBORDERDETAILITEMTOPUSER = 105;

    /**
     * Id 106, group 2, for vdb_order_detail_lmz.
     */
    private static final int LAYOUT_VDBORDERDETAILLMZ = 106;

    /**
     * Id 107, group 2, for vdb_order_detail_service_item_rate.
     */
    private static final int LAYOUT_VDBORDERDETAILSERVICEITEMRATE = 107;

    /**
     * Id 108: 107 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBORDERITEMLMZ = 108;

    /**
     * Id 109, group 2, for vdb_order_list_item.
     */
    private static final int LAYOUT_VDBORDERLISTITEM = 109;

    /**
     * Id 110, group 2, for vdb_order_longer.
     */
    private static final int LAYOUT_VDBORDERLONGER = 110;

    /**
     * Id 111: 110 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBORDERNEXTITEMUSER = 111;

    /**
     * Id 112, group 2, for vdb_order_online_list_item.
     */
    private static final int LAYOUT_VDBORDERONLINELISTITEM = 112;

    /**
     * Id 113, group 2, for vdb_order_verify_item.
     */
    private static final int LAYOUT_VDBORDERVERIFYITEM = 113;

    /**
     * Id 114: 113 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBPAYSECURITYPAYMENTSDIALOG = 114;

    /**
     * Id 115, group 2, for vdb_professional_item.
     */
    private static final int LAYOUT_VDBPROFESSIONALITEM = 115;

    /**
     * Id 116, group 2, for vdb_progress_dialog.
     */
    private static final int LAYOUT_VDBPROGRESSDIALOG = 116;

    /**
     * Id 117: 116 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBPUBLISHIMAGEITEM = 117;

    /**
     * Id 118, group 2, for vdb_publish_status_image.
     */
    private static final int LAYOUT_VDBPUBLISHSTATUSIMAGE = 118;

    /**
     * Id 119, group 2. It starts the run of vdb_received_message_ layouts, which end at 127.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGEGIFT = 119;

    /**
     * Id 120: 119 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGEIMAGE = 120;

    /**
     * Id 121, group 2, for vdb_received_message_lbs.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGELBS = 121;

    /**
     * Id 122, group 2, for vdb_received_message_small_flower.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGESMALLFLOWER = 122;

    /**
     * Id 123: 122 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGESTORE = 123;

    /**
     * Id 124, group 2, for vdb_received_message_txt.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGETXT = 124;

    /**
     * Id 125, group 2. It is the midpoint of the third group, for vdb_received_message_unknown.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGEUNKNOWN = 125;

    /**
     * Id 126: 125 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGEVIDEOCHAT = 126;

    /**
     * Id 127, group 2. It ends the received-message run.
     */
    private static final int LAYOUT_VDBRECEIVEDMESSAGEVOICE = 127;

    /**
     * Id 128, group 2, for vdb_red_envelope_user_item.
     */
    private static final int LAYOUT_VDBREDENVELOPEUSERITEM = 128;

    /**
     * Id 129: 128 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBREGISTERINPUTPWD = 129;

    /**
     * Id 130, group 2, for vdb_register_invite_code.
     */
    private static final int LAYOUT_VDBREGISTERINVITECODE = 130;

    /**
     * Id 131, group 2. "four" sorts before "one", so the step-four layout gets the lower id.
     */
    private static final int LAYOUT_VDBREGISTERSTEPFOUR = 131;

    /**
     * Id 132: 131 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBREGISTERSTEPONE = 132;

    /**
     * Id 133, group 2, for vdb_send_gift_dialog.
     */
    private static final int LAYOUT_VDBSENDGIFTDIALOG = 133;

    /**
     * Id 134, group 2, for vdb_send_message_dialog.
     */
    private static final int LAYOUT_VDBSENDMESSAGEDIALOG = 134;

    /**
     * Id 135: 134 / 50 = 2. It opens the vdb_send_message_ run, which mirrors 119 to 127 without
     * an "unknown" entry.
     */
    private static final int LAYOUT_VDBSENDMESSAGEGIFT = 135;

    /**
     * Id 136, group 2, for vdb_send_message_image.
     */
    private static final int LAYOUT_VDBSENDMESSAGEIMAGE = 136;

    /**
     * Id 137, group 2, for vdb_send_message_lbs.
     */
    private static final int LAYOUT_VDBSENDMESSAGELBS = 137;

    /**
     * Id 138: 137 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBSENDMESSAGESMALLFLOWER = 138;

    /**
     * Id 139, group 2, for vdb_send_message_store.
     */
    private static final int LAYOUT_VDBSENDMESSAGESTORE = 139;

    /**
     * Id 140, group 2, for vdb_send_message_txt.
     */
    private static final int LAYOUT_VDBSENDMESSAGETXT = 140;

    /**
     * Id 141: 140 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBSENDMESSAGEVIDEOCHAT = 141;

    /**
     * Id 142, group 2, for vdb_send_message_voice.
     */
    private static final int LAYOUT_VDBSENDMESSAGEVOICE = 142;

    /**
     * Id 143, group 2, for vdb_service_page_bottom.
     */
    private static final int LAYOUT_VDBSERVICEPAGEBOTTOM = 143;

    /**
     * Id 144: 143 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBSERVICEWISHSEARCH = 144;

    /**
     * Id 145, group 2, for vdb_servicer_agreement_fragment.
     */
    private static final int LAYOUT_VDBSERVICERAGREEMENTFRAGMENT = 145;

    /**
     * Id 146, group 2, for vdb_servicer_item.
     */
    private static final int LAYOUT_VDBSERVICERITEM = 146;

    /**
     * Id 147: 146 / 50 = 2, so group 2.
     */
    private static final int LAYOUT_VDBSETTINGITEM = 147;

    /**
     * Id 148, group 2, for vdb_setting_logout_item.
     */
    private static final int LAYOUT_VDBSETTINGLOGOUTITEM = 148;

    /**
     * Id 149, group 2, for vdb_speedy_chip_item.
     */
    private static final int LAYOUT_VDBSPEEDYCHIPITEM = 149;

    /**
     * Id 150 closes group 2: 149 / 50 = 2.
     */
    private static final int LAYOUT_VDBSPEEDYIMGCHIP = 150;

    /**
     * Id 151 opens group 3: 150 / 50 = 3, so its case is in internalGetViewDataBinding3.
     */
    private static final int LAYOUT_VDBSPEEDYITEM = 151;

    /**
     * Id 152: 151 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBSPEEDYITEMONLINE = 152;

    /**
     * Id 153, group 3, for vdb_speedy_notice.
     */
    private static final int LAYOUT_VDBSPEEDYNOTICE = 153;

    /**
     * Id 154, group 3, for vdb_speedy_txt_chip.
     */
    private static final int LAYOUT_VDBSPEEDYTXTCHIP = 154;

    /**
     * Id 155: 154 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBSPEEDYUSERCHIP = 155;

    /**
     * Id 156, group 3, for vdb_speedy_user_chip_online.
     */
    private static final int LAYOUT_VDBSPEEDYUSERCHIPONLINE = 156;

    /**
     * Id 157, group 3, for vdb_status_bottom_layout.
     */
    private static final int LAYOUT_VDBSTATUSBOTTOMLAYOUT = 157;

    /**
     * Id 158: 157 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBSTATUSDETAILFRAGMENT = 158;

    /**
     * Id 159, group 3, for vdb_status_image_grid_layout.
     */
    private static final int LAYOUT_VDBSTATUSIMAGEGRIDLAYOUT = 159;

    /**
     * Id 160, group 3, for vdb_status_image_layout.
     */
    private static final int LAYOUT_VDBSTATUSIMAGELAYOUT = 160;

    /**
     * Id 161: 160 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBSTATUSTOPLAYOUT = 161;

    /**
     * Id 162, group 3, for vdb_status_txt_layout.
     */
    private static final int LAYOUT_VDBSTATUSTXTLAYOUT = 162;

    /**
     * Id 163, group 3, for vdb_status_video_layout.
     */
    private static final int LAYOUT_VDBSTATUSVIDEOLAYOUT = 163;

    /**
     * Id 164: 163 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBSTOREDETAIL = 164;

    /**
     * Id 165, group 3, for vdb_store_empty_item.
     */
    private static final int LAYOUT_VDBSTOREEMPTYITEM = 165;

    /**
     * Id 166, group 3, for vdb_store_history_item.
     */
    private static final int LAYOUT_VDBSTOREHISTORYITEM = 166;

    /**
     * Id 167: 166 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBSTOREHISTORYTITLE = 167;

    /**
     * Id 168, group 3. A tag lookup of "layout/vdb_store_item_0" gives the R.layout id that maps
     * back to 168.
     */
    private static final int LAYOUT_VDBSTOREITEM = 168;

    /**
     * Id 169, group 3, for vdb_store_list_head.
     */
    private static final int LAYOUT_VDBSTORELISTHEAD = 169;

    /**
     * Id 170: 169 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBSTORELISTHISTORY = 170;

    /**
     * Id 171, group 3, for vdb_store_list_history_head.
     */
    private static final int LAYOUT_VDBSTORELISTHISTORYHEAD = 171;

    /**
     * Id 172, group 3. It is a separate id from 6 (dialog_update), and the two layouts share no
     * entry in any table.
     */
    private static final int LAYOUT_VDBUPDATEDIALOG = 172;

    /**
     * Id 173: 172 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBUSERAGREEMENTCONFIRMDIALOG = 173;

    /**
     * Id 174, group 3, for vdb_user_detail_layout.
     */
    private static final int LAYOUT_VDBUSERDETAILLAYOUT = 174;

    /**
     * Id 175, group 3. Its tag is "layout/vdb_user_detail_layout2_0", with the "2" before the
     * "_0".
     */
    private static final int LAYOUT_VDBUSERDETAILLAYOUT2 = 175;

    /**
     * Id 176: 175 / 50 = 3, so group 3. The next declared constant jumps to 183.
     */
    private static final int LAYOUT_VDBVERIFYITEMUSERS = 176;

    /**
     * Numbered 183 though declared before 179 to 182. (183 - 1) / 50 = 3 routes it to
     * internalGetViewDataBinding3, where its case comes after the pay-offline one.
     */
    private static final int LAYOUT_VDBVIDEOCHATFIRSTFREEDIALOG = 183;

    /**
     * Id 179: 178 / 50 = 3. It is the lowest of the vdb_videochat_ ids, because 177 and 178 went
     * to the vdb_video_ layouts.
     */
    private static final int LAYOUT_VDBVIDEOCHATFIRSTORDERREWARDSDIALOG = 179;

    /**
     * Id 180, group 3, for vdb_videochat_first_pay_dialog.
     */
    private static final int LAYOUT_VDBVIDEOCHATFIRSTPAYDIALOG = 180;

    /**
     * Id 181: 180 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBVIDEOCHATFIRSTPAYINSPACEDIALOG = 181;

    /**
     * Id 182, group 3, for vdb_videochat_first_pay_offline_dialog.
     */
    private static final int LAYOUT_VDBVIDEOCHATFIRSTPAYOFFLINEDIALOG = 182;

    /**
     * Id 184, group 3. It follows 183, which is declared out of order above.
     */
    private static final int LAYOUT_VDBVIDEOCHATORDERHINTDIALOG = 184;

    /**
     * Id 185: 184 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBVIDEOCHATSHAREDIALOG = 185;

    /**
     * Value 177 fills the gap between 176 and 179, which keeps the ids unique and contiguous from
     * 1 to 188 whatever the declaration order.
     */
    private static final int LAYOUT_VDBVIDEOFEEDIALOG = 177;

    /**
     * Id 178: 177 / 50 = 3, so group 3, for vdb_video_list.
     */
    private static final int LAYOUT_VDBVIDEOLIST = 178;

    /**
     * Id 186, group 3, for vdb_viewholder_cate_new.
     */
    private static final int LAYOUT_VDBVIEWHOLDERCATENEW = 186;

    /**
     * Id 187: 186 / 50 = 3, so group 3.
     */
    private static final int LAYOUT_VDBWISHGIFTDIALOG = 187;

    /**
     * Highest id, 188. It equals the number of constants and the capacity given to both layout
     * tables, and (188 - 1) / 50 = 3.
     */
    private static final int LAYOUT_VDBWORKERNOTICECONFIRMDIALOG = 188;

    /**
     * Keys are R.layout resource ids and values are the internal ids above. 188 is only the
     * initial capacity and equals the number of puts below. A key that was never put reads back as
     * 0, which getDataBinder treats as a layout not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(188);

    static {
        // Each put pairs a resource id with its internal id. The pairing must match the case that
        // builds the binding for that id, since that case checks the tag of the same layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_looper_frame, LAYOUT_BANNERLOOPERFRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_looper_frame_agreement, LAYOUT_BANNERLOOPERFRAMEAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chosen_category_item, LAYOUT_CHOSENCATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_item_content, LAYOUT_CUSTOMITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_item_content, LAYOUT_DEFAULTITEMCONTENT);
        // R.layout.dialog_update gets 6 here. The same resource also appears as a value in
        // InnerLayoutIdLookup, which closes the round trip from tag to layout id to internal id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_rect_image, LAYOUT_FRAGMENTCROPRECTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_album, LAYOUT_FRAGMENTPHOTOALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_skill, LAYOUT_FRAGMENTSERVICESKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_album, LAYOUT_FRAGMENTVIDEOALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item, LAYOUT_HOMEBANNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_video_item, LAYOUT_HOMECATEGORYVIDEOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_agreement, LAYOUT_INCLUDEAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_space_action_bar, LAYOUT_INCLUDESPACEACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tel_item, LAYOUT_INCLUDETELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_transport_space_action_bar, LAYOUT_INCLUDETRANSPORTSPACEACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cate_new, LAYOUT_ITEMCATENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_label, LAYOUT_ITEMGAMELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_called_on_the_phone, LAYOUT_LAYOUTCALLEDONTHEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_called_ringing, LAYOUT_LAYOUTCALLEDRINGING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calling_on_the_phone, LAYOUT_LAYOUTCALLINGONTHEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calling_ringing, LAYOUT_LAYOUTCALLINGRINGING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_chat_header, LAYOUT_LAYOUTVIDEOCHATHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_adapter_item, LAYOUT_LBSADAPTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lmz_vdb_fragment_user_edit, LAYOUT_LMZVDBFRAGMENTUSEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_category_item, LAYOUT_RECORDCATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_fragment, LAYOUT_SERVICEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedy_qiang_tui, LAYOUT_SPEEDYQIANGTUI);
        // The first vdb_ layout gets 30. Puts go in by resource name, which here matches the
        // numeric order of the ids.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_appointment_confirm_dialog, LAYOUT_VDBAPPOINTMENTCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_buy_medal_confirm_dialog, LAYOUT_VDBBUYMEDALCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_tips_dialog, LAYOUT_VDBCAREFULTIPSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_category_image_item, LAYOUT_VDBCATEGORYIMAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_category_share_dialog, LAYOUT_VDBCATEGORYSHAREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_confirm_order_item, LAYOUT_VDBCHATCONFIRMORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_order_item, LAYOUT_VDBCHATORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_system_txt, LAYOUT_VDBCHATSYSTEMTXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_time_stamp, LAYOUT_VDBCHATTIMESTAMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_choose_address, LAYOUT_VDBCHOOSEADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_choose_item, LAYOUT_VDBCHOOSEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_common_share_dialog, LAYOUT_VDBCOMMONSHAREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_confine_publish_dialog, LAYOUT_VDBCONFINEPUBLISHDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_confirm_dialog, LAYOUT_VDBCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_confirm_dialog2, LAYOUT_VDBCONFIRMDIALOG2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_custom_theme_dialog, LAYOUT_VDBCUSTOMTHEMEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_customer_page_bottom, LAYOUT_VDBCUSTOMERPAGEBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_addr_chip, LAYOUT_VDBDATINGADDRCHIP);
        // Layout names are the resource names as they stand, including "recycleview", and the case
        // and the tag table use the same spelling.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_custom_category_recycleview, LAYOUT_VDBDATINGCUSTOMCATEGORYRECYCLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_default_category, LAYOUT_VDBDATINGDEFAULTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_price_chip, LAYOUT_VDBDATINGPRICECHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_theme_chip, LAYOUT_VDBDATINGTHEMECHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_theme_content_chip, LAYOUT_VDBDATINGTHEMECONTENTCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_time_chip, LAYOUT_VDBDATINGTIMECHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_video_price_chip, LAYOUT_VDBDATINGVIDEOPRICECHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_video_sex_require, LAYOUT_VDBDATINGVIDEOSEXREQUIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_want_chip, LAYOUT_VDBDATINGWANTCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_default_vh_provider, LAYOUT_VDBDEFAULTVHPROVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_delegate_fragment, LAYOUT_VDBDELEGATEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_edit_video_desc_dialog, LAYOUT_VDBEDITVIDEODESCDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_find_pwd_step_one, LAYOUT_VDBFINDPWDSTEPONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_find_pwd_step_three, LAYOUT_VDBFINDPWDSTEPTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_cate_new, LAYOUT_VDBFRAGMENTCATENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_cus_space, LAYOUT_VDBFRAGMENTCUSSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_cus_space_edit, LAYOUT_VDBFRAGMENTCUSSPACEEDIT);
        // This is the last put that follows plain id order in this stretch: 65, then 66, 67 and 68
        // come from the constants rather than from position.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_find_pwd, LAYOUT_VDBFRAGMENTFINDPWD);
        // vdb_fragment_service_space maps to 66, even though its constant is declared after the
        // one for 68.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_service_space, LAYOUT_VDBFRAGMENTSERVICESPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_service_space_edit, LAYOUT_VDBFRAGMENTSERVICESPACEEDIT);
        // vdb_fragment_servicer_tags goes in third of the three but stores 68. SparseIntArray
        // keeps keys sorted by resource id, so put order does not affect get.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_servicer_tags, LAYOUT_VDBFRAGMENTSERVICERTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_splash, LAYOUT_VDBFRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_wait_grab, LAYOUT_VDBFRAGMENTWAITGRAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_order_confirm_dialog, LAYOUT_VDBGRABORDERCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_order_hint_dialog, LAYOUT_VDBGRABORDERHINTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_order_switcher_dialog, LAYOUT_VDBGRABORDERSWITCHERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_service_item, LAYOUT_VDBGRABSERVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_user_item, LAYOUT_VDBGRABUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_green_notice_confirm_dialog, LAYOUT_VDBGREENNOTICECONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_head_dialog, LAYOUT_VDBHEADDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_hi_message_dialog, LAYOUT_VDBHIMESSAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_home_dialog, LAYOUT_VDBHOMEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_include_auth, LAYOUT_VDBINCLUDEAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_cate_tab, LAYOUT_VDBITEMCATETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_new_servicer_space, LAYOUT_VDBITEMNEWSERVICERSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_new_servicer_space_info, LAYOUT_VDBITEMNEWSERVICERSPACEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_skill, LAYOUT_VDBITEMSKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_skill_rect, LAYOUT_VDBITEMSKILLRECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_like_girl_limit_dialog, LAYOUT_VDBLIKEGIRLLIMITDIALOG);
        // vip2 is put before vip_ and receives the lower id, 87 against 88.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_like_girl_vip2_limit_dialog, LAYOUT_VDBLIKEGIRLVIP2LIMITDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_like_girl_vip_limit_dialog, LAYOUT_VDBLIKEGIRLVIPLIMITDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_like_pay_diamond_dialog, LAYOUT_VDBLIKEPAYDIAMONDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_like_user_item, LAYOUT_VDBLIKEUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_lucky_wheel_game_invites_dialog, LAYOUT_VDBLUCKYWHEELGAMEINVITESDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_message_item, LAYOUT_VDBMESSAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_message_system_item, LAYOUT_VDBMESSAGESYSTEMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_my_invite_detail, LAYOUT_VDBMYINVITEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_new_servicer, LAYOUT_VDBNEWSERVICER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_delegate_fragment, LAYOUT_VDBORDERDELEGATEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail, LAYOUT_VDBORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_client_item_rate, LAYOUT_VDBORDERDETAILCLIENTITEMRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_img_chip, LAYOUT_VDBORDERDETAILIMGCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_longer, LAYOUT_VDBORDERDETAILITEMLONGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_rate, LAYOUT_VDBORDERDETAILITEMRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top, LAYOUT_VDBORDERDETAILITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top_info, LAYOUT_VDBORDERDETAILITEMTOPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top_theme_user, LAYOUT_VDBORDERDETAILITEMTOPTHEMEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top_user, LAYOUT_VDBORDERDETAILITEMTOPUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_lmz, LAYOUT_VDBORDERDETAILLMZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_service_item_rate, LAYOUT_VDBORDERDETAILSERVICEITEMRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_item_lmz, LAYOUT_VDBORDERITEMLMZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_list_item, LAYOUT_VDBORDERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_longer, LAYOUT_VDBORDERLONGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_next_item_user, LAYOUT_VDBORDERNEXTITEMUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_online_list_item, LAYOUT_VDBORDERONLINELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_verify_item, LAYOUT_VDBORDERVERIFYITEM);
        // vdb_pay_security_payments_dialog maps to 114, which is group 2 through 113 / 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_pay_security_payments_dialog, LAYOUT_VDBPAYSECURITYPAYMENTSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_professional_item, LAYOUT_VDBPROFESSIONALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_progress_dialog, LAYOUT_VDBPROGRESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_publish_image_item, LAYOUT_VDBPUBLISHIMAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_publish_status_image, LAYOUT_VDBPUBLISHSTATUSIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_gift, LAYOUT_VDBRECEIVEDMESSAGEGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_image, LAYOUT_VDBRECEIVEDMESSAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_lbs, LAYOUT_VDBRECEIVEDMESSAGELBS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_small_flower, LAYOUT_VDBRECEIVEDMESSAGESMALLFLOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_store, LAYOUT_VDBRECEIVEDMESSAGESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_txt, LAYOUT_VDBRECEIVEDMESSAGETXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_unknown, LAYOUT_VDBRECEIVEDMESSAGEUNKNOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_video_chat, LAYOUT_VDBRECEIVEDMESSAGEVIDEOCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_voice, LAYOUT_VDBRECEIVEDMESSAGEVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_red_envelope_user_item, LAYOUT_VDBREDENVELOPEUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_input_pwd, LAYOUT_VDBREGISTERINPUTPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_invite_code, LAYOUT_VDBREGISTERINVITECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_step_four, LAYOUT_VDBREGISTERSTEPFOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_step_one, LAYOUT_VDBREGISTERSTEPONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_gift_dialog, LAYOUT_VDBSENDGIFTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_dialog, LAYOUT_VDBSENDMESSAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_gift, LAYOUT_VDBSENDMESSAGEGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_image, LAYOUT_VDBSENDMESSAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_lbs, LAYOUT_VDBSENDMESSAGELBS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_small_flower, LAYOUT_VDBSENDMESSAGESMALLFLOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_store, LAYOUT_VDBSENDMESSAGESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_txt, LAYOUT_VDBSENDMESSAGETXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_video_chat, LAYOUT_VDBSENDMESSAGEVIDEOCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_voice, LAYOUT_VDBSENDMESSAGEVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_service_page_bottom, LAYOUT_VDBSERVICEPAGEBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_service_wish_search, LAYOUT_VDBSERVICEWISHSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_servicer_agreement_fragment, LAYOUT_VDBSERVICERAGREEMENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_servicer_item, LAYOUT_VDBSERVICERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_setting_item, LAYOUT_VDBSETTINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_setting_logout_item, LAYOUT_VDBSETTINGLOGOUTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_chip_item, LAYOUT_VDBSPEEDYCHIPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_img_chip, LAYOUT_VDBSPEEDYIMGCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_item, LAYOUT_VDBSPEEDYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_item_online, LAYOUT_VDBSPEEDYITEMONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_notice, LAYOUT_VDBSPEEDYNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_txt_chip, LAYOUT_VDBSPEEDYTXTCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_user_chip, LAYOUT_VDBSPEEDYUSERCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_user_chip_online, LAYOUT_VDBSPEEDYUSERCHIPONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_bottom_layout, LAYOUT_VDBSTATUSBOTTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_detail_fragment, LAYOUT_VDBSTATUSDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_image_grid_layout, LAYOUT_VDBSTATUSIMAGEGRIDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_image_layout, LAYOUT_VDBSTATUSIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_top_layout, LAYOUT_VDBSTATUSTOPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_txt_layout, LAYOUT_VDBSTATUSTXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_video_layout, LAYOUT_VDBSTATUSVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_detail, LAYOUT_VDBSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_empty_item, LAYOUT_VDBSTOREEMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_history_item, LAYOUT_VDBSTOREHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_history_title, LAYOUT_VDBSTOREHISTORYTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_item, LAYOUT_VDBSTOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_list_head, LAYOUT_VDBSTORELISTHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_list_history, LAYOUT_VDBSTORELISTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_list_history_head, LAYOUT_VDBSTORELISTHISTORYHEAD);
        // vdb_update_dialog maps to 172, distinct from dialog_update at 6.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_update_dialog, LAYOUT_VDBUPDATEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_user_agreement_confirm_dialog, LAYOUT_VDBUSERAGREEMENTCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_user_detail_layout, LAYOUT_VDBUSERDETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_user_detail_layout2, LAYOUT_VDBUSERDETAILLAYOUT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_verify_item_users, LAYOUT_VDBVERIFYITEMUSERS);
        // vdb_video_fee_dialog maps to 177 and vdb_video_list to 178, both below the videochat ids
        // that follow. Lookup depends only on the key, not on put order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_video_fee_dialog, LAYOUT_VDBVIDEOFEEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_video_list, LAYOUT_VDBVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_order_rewards_dialog, LAYOUT_VDBVIDEOCHATFIRSTORDERREWARDSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_pay_dialog, LAYOUT_VDBVIDEOCHATFIRSTPAYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_pay_in_space_dialog, LAYOUT_VDBVIDEOCHATFIRSTPAYINSPACEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_pay_offline_dialog, LAYOUT_VDBVIDEOCHATFIRSTPAYOFFLINEDIALOG);
        // vdb_videochat_firstfree_dialog is put after the four first_pay ids and carries 183,
        // which matches the case in internalGetViewDataBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_firstfree_dialog, LAYOUT_VDBVIDEOCHATFIRSTFREEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_order_hint_dialog, LAYOUT_VDBVIDEOCHATORDERHINTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_share_dialog, LAYOUT_VDBVIDEOCHATSHAREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_viewholder_cate_new, LAYOUT_VDBVIEWHOLDERCATENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_wish_gift_dialog, LAYOUT_VDBWISHGIFTDIALOG);
        // The final put stores 188, so the table ends with 188 entries and no key put twice. A
        // repeated key would overwrite the earlier value silently.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_worker_notice_confirm_dialog, LAYOUT_VDBWORKERNOTICECONFIRMDIALOG);
    }

    /**
     * Handles internal ids 1 to 50, the ones for which (id - 1) / 50 is 0. Each case returns a new
     * binding only when the view's tag equals that layout's tag string, and throws
     * IllegalArgumentException naming the layout and the received tag otherwise. An id with no
     * case here falls through to null.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_BANNERLOOPERFRAME: {
                // equals is called on the literal, so a tag of another type, or a different
                // string, fails the test. A null tag never arrives, because getDataBinder throws
                // on it first.
                if ("layout/banner_looper_frame_0".equals(tag)) {
                    // A new binding object is built on every call, and nothing is cached in this
                    // class.
                    return new BannerLooperFrameBindingImpl(component, view);
                }
                // The message names the expected layout and appends the received tag, so a view
                // inflated from another layout but requested under this id shows both.
                throw new IllegalArgumentException("The tag for banner_looper_frame is invalid. Received: " + tag);
            }
            case  LAYOUT_BANNERLOOPERFRAMEAGREEMENT: {
                if ("layout/banner_looper_frame_agreement_0".equals(tag)) {
                    return new BannerLooperFrameAgreementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_looper_frame_agreement is invalid. Received: " + tag);
            }
            case  LAYOUT_CHOSENCATEGORYITEM: {
                if ("layout/chosen_category_item_0".equals(tag)) {
                    return new ChosenCategoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chosen_category_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMITEMCONTENT: {
                if ("layout/custom_item_content_0".equals(tag)) {
                    return new CustomItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_item_content is invalid. Received: " + tag);
            }
            case  LAYOUT_DEFAULTITEMCONTENT: {
                if ("layout/default_item_content_0".equals(tag)) {
                    return new DefaultItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for default_item_content is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUPDATE: {
                // dialog_update and vdb_update_dialog have separate cases. A view tagged for one
                // fails the check of the other.
                if ("layout/dialog_update_0".equals(tag)) {
                    return new DialogUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCROPIMAGE: {
                if ("layout/fragment_crop_image_0".equals(tag)) {
                    return new FragmentCropImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCROPRECTIMAGE: {
                if ("layout/fragment_crop_rect_image_0".equals(tag)) {
                    return new FragmentCropRectImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_crop_rect_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPHOTOALBUM: {
                if ("layout/fragment_photo_album_0".equals(tag)) {
                    return new FragmentPhotoAlbumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_album is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSERVICESKILL: {
                if ("layout/fragment_service_skill_0".equals(tag)) {
                    return new FragmentServiceSkillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_service_skill is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOALBUM: {
                if ("layout/fragment_video_album_0".equals(tag)) {
                    return new FragmentVideoAlbumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_album is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMEBANNERITEM: {
                if ("layout/home_banner_item_0".equals(tag)) {
                    return new HomeBannerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMECATEGORYVIDEOITEM: {
                if ("layout/home_category_video_item_0".equals(tag)) {
                    return new HomeCategoryVideoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_category_video_item is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEAGREEMENT: {
                if ("layout/include_agreement_0".equals(tag)) {
                    return new IncludeAgreementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_agreement is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDESPACEACTIONBAR: {
                if ("layout/include_space_action_bar_0".equals(tag)) {
                    return new IncludeSpaceActionBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_space_action_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDETELITEM: {
                if ("layout/include_tel_item_0".equals(tag)) {
                    return new IncludeTelItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_tel_item is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDETRANSPORTSPACEACTIONBAR: {
                if ("layout/include_transport_space_action_bar_0".equals(tag)) {
                    return new IncludeTransportSpaceActionBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_transport_space_action_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCATENEW: {
                if ("layout/item_cate_new_0".equals(tag)) {
                    return new ItemCateNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cate_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGAMELABEL: {
                if ("layout/item_game_label_0".equals(tag)) {
                    return new ItemGameLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_game_label is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCALLEDONTHEPHONE: {
                if ("layout/layout_called_on_the_phone_0".equals(tag)) {
                    return new LayoutCalledOnThePhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_called_on_the_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCALLEDRINGING: {
                if ("layout/layout_called_ringing_0".equals(tag)) {
                    return new LayoutCalledRingingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_called_ringing is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCALLINGONTHEPHONE: {
                if ("layout/layout_calling_on_the_phone_0".equals(tag)) {
                    return new LayoutCallingOnThePhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calling_on_the_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCALLINGRINGING: {
                if ("layout/layout_calling_ringing_0".equals(tag)) {
                    return new LayoutCallingRingingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calling_ringing is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOCHATHEADER: {
                if ("layout/layout_video_chat_header_0".equals(tag)) {
                    return new LayoutVideoChatHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_chat_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LBSADAPTERITEM: {
                if ("layout/lbs_adapter_item_0".equals(tag)) {
                    return new LbsAdapterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lbs_adapter_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LMZVDBFRAGMENTUSEREDIT: {
                if ("layout/lmz_vdb_fragment_user_edit_0".equals(tag)) {
                    return new LmzVdbFragmentUserEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lmz_vdb_fragment_user_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_RECORDCATEGORYITEM: {
                if ("layout/record_category_item_0".equals(tag)) {
                    return new RecordCategoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for record_category_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SERVICEFRAGMENT: {
                if ("layout/service_fragment_0".equals(tag)) {
                    return new ServiceFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for service_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_SPEEDYQIANGTUI: {
                if ("layout/speedy_qiang_tui_0".equals(tag)) {
                    return new SpeedyQiangTuiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for speedy_qiang_tui is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBAPPOINTMENTCONFIRMDIALOG: {
                if ("layout/vdb_appointment_confirm_dialog_0".equals(tag)) {
                    return new VdbAppointmentConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_appointment_confirm_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBBUYMEDALCONFIRMDIALOG: {
                if ("layout/vdb_buy_medal_confirm_dialog_0".equals(tag)) {
                    return new VdbBuyMedalConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_buy_medal_confirm_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCAREFULTIPSDIALOG: {
                if ("layout/vdb_careful_tips_dialog_0".equals(tag)) {
                    return new VdbCarefulTipsDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_careful_tips_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCATEGORYIMAGEITEM: {
                if ("layout/vdb_category_image_item_0".equals(tag)) {
                    return new VdbCategoryImageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_category_image_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCATEGORYSHAREDIALOG: {
                if ("layout/vdb_category_share_dialog_0".equals(tag)) {
                    return new VdbCategoryShareDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_category_share_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCHATCONFIRMORDERITEM: {
                if ("layout/vdb_chat_confirm_order_item_0".equals(tag)) {
                    return new VdbChatConfirmOrderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_chat_confirm_order_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCHATORDERITEM: {
                if ("layout/vdb_chat_order_item_0".equals(tag)) {
                    return new VdbChatOrderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_chat_order_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCHATSYSTEMTXT: {
                if ("layout/vdb_chat_system_txt_0".equals(tag)) {
                    return new VdbChatSystemTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_chat_system_txt is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCHATTIMESTAMP: {
                if ("layout/vdb_chat_time_stamp_0".equals(tag)) {
                    return new VdbChatTimeStampBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_chat_time_stamp is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCHOOSEADDRESS: {
                if ("layout/vdb_choose_address_0".equals(tag)) {
                    return new VdbChooseAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_choose_address is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCHOOSEITEM: {
                if ("layout/vdb_choose_item_0".equals(tag)) {
                    return new VdbChooseItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_choose_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCOMMONSHAREDIALOG: {
                if ("layout/vdb_common_share_dialog_0".equals(tag)) {
                    return new VdbCommonShareDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_common_share_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCONFINEPUBLISHDIALOG: {
                if ("layout/vdb_confine_publish_dialog_0".equals(tag)) {
                    return new VdbConfinePublishDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_confine_publish_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCONFIRMDIALOG: {
                if ("layout/vdb_confirm_dialog_0".equals(tag)) {
                    return new VdbConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_confirm_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCONFIRMDIALOG2: {
                // The expected tag ends in "dialog2_0", so a view carrying
                // "layout/vdb_confirm_dialog_0" is rejected here and accepted only by the case for
                // id 43.
                if ("layout/vdb_confirm_dialog2_0".equals(tag)) {
                    return new VdbConfirmDialog2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_confirm_dialog2 is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCUSTOMTHEMEDIALOG: {
                if ("layout/vdb_custom_theme_dialog_0".equals(tag)) {
                    return new VdbCustomThemeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_custom_theme_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBCUSTOMERPAGEBOTTOM: {
                if ("layout/vdb_customer_page_bottom_0".equals(tag)) {
                    return new VdbCustomerPageBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_customer_page_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGADDRCHIP: {
                if ("layout/vdb_dating_addr_chip_0".equals(tag)) {
                    return new VdbDatingAddrChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_addr_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGCUSTOMCATEGORYRECYCLEVIEW: {
                if ("layout/vdb_dating_custom_category_recycleview_0".equals(tag)) {
                    return new VdbDatingCustomCategoryRecycleviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_custom_category_recycleview is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGDEFAULTCATEGORY: {
                if ("layout/vdb_dating_default_category_0".equals(tag)) {
                    return new VdbDatingDefaultCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_default_category is invalid. Received: " + tag);
            }
            // Id 50 is the last case of this method. getDataBinder only sends ids 1 to 50 here, so
            // each of them reaches a case above.
            case  LAYOUT_VDBDATINGPRICECHIP: {
                if ("layout/vdb_dating_price_chip_0".equals(tag)) {
                    return new VdbDatingPriceChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_price_chip is invalid. Received: " + tag);
            }
        }
        // Reached only when the id has no case in this switch. Ids 1 to 50 all have one, so a new
        // id in this range without a case would come back as null rather than a binding.
        return null;
    }

    /**
     * Handles internal ids 51 to 100, the ones for which (id - 1) / 50 is 1. It follows the same
     * tag-check-or-throw pattern as the first group and returns null for an id it has no case for.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This is the first case of the group: 51 - 1 = 50, and 50 / 50 = 1.
            case  LAYOUT_VDBDATINGTHEMECHIP: {
                if ("layout/vdb_dating_theme_chip_0".equals(tag)) {
                    return new VdbDatingThemeChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_theme_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGTHEMECONTENTCHIP: {
                if ("layout/vdb_dating_theme_content_chip_0".equals(tag)) {
                    return new VdbDatingThemeContentChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_theme_content_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGTIMECHIP: {
                if ("layout/vdb_dating_time_chip_0".equals(tag)) {
                    return new VdbDatingTimeChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_time_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGVIDEOPRICECHIP: {
                if ("layout/vdb_dating_video_price_chip_0".equals(tag)) {
                    return new VdbDatingVideoPriceChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_video_price_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGVIDEOSEXREQUIRE: {
                if ("layout/vdb_dating_video_sex_require_0".equals(tag)) {
                    return new VdbDatingVideoSexRequireBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_video_sex_require is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDATINGWANTCHIP: {
                if ("layout/vdb_dating_want_chip_0".equals(tag)) {
                    return new VdbDatingWantChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_dating_want_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDEFAULTVHPROVIDER: {
                if ("layout/vdb_default_vh_provider_0".equals(tag)) {
                    return new VdbDefaultVhProviderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_default_vh_provider is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBDELEGATEFRAGMENT: {
                if ("layout/vdb_delegate_fragment_0".equals(tag)) {
                    return new VdbDelegateFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_delegate_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBEDITVIDEODESCDIALOG: {
                if ("layout/vdb_edit_video_desc_dialog_0".equals(tag)) {
                    return new VdbEditVideoDescDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_edit_video_desc_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFINDPWDSTEPONE: {
                if ("layout/vdb_find_pwd_step_one_0".equals(tag)) {
                    return new VdbFindPwdStepOneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_find_pwd_step_one is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFINDPWDSTEPTHREE: {
                if ("layout/vdb_find_pwd_step_three_0".equals(tag)) {
                    return new VdbFindPwdStepThreeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_find_pwd_step_three is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFRAGMENTCATENEW: {
                if ("layout/vdb_fragment_cate_new_0".equals(tag)) {
                    return new VdbFragmentCateNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_cate_new is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFRAGMENTCUSSPACE: {
                if ("layout/vdb_fragment_cus_space_0".equals(tag)) {
                    return new VdbFragmentCusSpaceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_cus_space is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFRAGMENTCUSSPACEEDIT: {
                if ("layout/vdb_fragment_cus_space_edit_0".equals(tag)) {
                    return new VdbFragmentCusSpaceEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_cus_space_edit is invalid. Received: " + tag);
            }
            // Id 65 comes before 66 and 67 here, and 68 follows them further down, so case order
            // tracks the ids, not the field declarations.
            case  LAYOUT_VDBFRAGMENTFINDPWD: {
                if ("layout/vdb_fragment_find_pwd_0".equals(tag)) {
                    return new VdbFragmentFindPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_find_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFRAGMENTSERVICESPACE: {
                if ("layout/vdb_fragment_service_space_0".equals(tag)) {
                    return new VdbFragmentServiceSpaceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_service_space is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFRAGMENTSERVICESPACEEDIT: {
                if ("layout/vdb_fragment_service_space_edit_0".equals(tag)) {
                    return new VdbFragmentServiceSpaceEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_service_space_edit is invalid. Received: " + tag);
            }
            // Id 68 sits between 67 and 69 in this switch. Label order has no effect on which case
            // Java runs, only the value does.
            case  LAYOUT_VDBFRAGMENTSERVICERTAGS: {
                if ("layout/vdb_fragment_servicer_tags_0".equals(tag)) {
                    return new VdbFragmentServicerTagsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_servicer_tags is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFRAGMENTSPLASH: {
                if ("layout/vdb_fragment_splash_0".equals(tag)) {
                    return new VdbFragmentSplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBFRAGMENTWAITGRAB: {
                if ("layout/vdb_fragment_wait_grab_0".equals(tag)) {
                    return new VdbFragmentWaitGrabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_fragment_wait_grab is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBGRABORDERCONFIRMDIALOG: {
                if ("layout/vdb_grab_order_confirm_dialog_0".equals(tag)) {
                    return new VdbGrabOrderConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_grab_order_confirm_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBGRABORDERHINTDIALOG: {
                if ("layout/vdb_grab_order_hint_dialog_0".equals(tag)) {
                    return new VdbGrabOrderHintDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_grab_order_hint_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBGRABORDERSWITCHERDIALOG: {
                if ("layout/vdb_grab_order_switcher_dialog_0".equals(tag)) {
                    return new VdbGrabOrderSwitcherDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_grab_order_switcher_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBGRABSERVICEITEM: {
                if ("layout/vdb_grab_service_item_0".equals(tag)) {
                    return new VdbGrabServiceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_grab_service_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBGRABUSERITEM: {
                if ("layout/vdb_grab_user_item_0".equals(tag)) {
                    return new VdbGrabUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_grab_user_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBGREENNOTICECONFIRMDIALOG: {
                if ("layout/vdb_green_notice_confirm_dialog_0".equals(tag)) {
                    return new VdbGreenNoticeConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_green_notice_confirm_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBHEADDIALOG: {
                if ("layout/vdb_head_dialog_0".equals(tag)) {
                    return new VdbHeadDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_head_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBHIMESSAGEDIALOG: {
                if ("layout/vdb_hi_message_dialog_0".equals(tag)) {
                    return new VdbHiMessageDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_hi_message_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBHOMEDIALOG: {
                if ("layout/vdb_home_dialog_0".equals(tag)) {
                    return new VdbHomeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_home_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBINCLUDEAUTH: {
                if ("layout/vdb_include_auth_0".equals(tag)) {
                    return new VdbIncludeAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_include_auth is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBITEMCATETAB: {
                if ("layout/vdb_item_cate_tab_0".equals(tag)) {
                    return new VdbItemCateTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_item_cate_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBITEMNEWSERVICERSPACE: {
                if ("layout/vdb_item_new_servicer_space_0".equals(tag)) {
                    return new VdbItemNewServicerSpaceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_item_new_servicer_space is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBITEMNEWSERVICERSPACEINFO: {
                if ("layout/vdb_item_new_servicer_space_info_0".equals(tag)) {
                    return new VdbItemNewServicerSpaceInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_item_new_servicer_space_info is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBITEMSKILL: {
                if ("layout/vdb_item_skill_0".equals(tag)) {
                    return new VdbItemSkillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_item_skill is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBITEMSKILLRECT: {
                if ("layout/vdb_item_skill_rect_0".equals(tag)) {
                    return new VdbItemSkillRectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_item_skill_rect is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBLIKEGIRLLIMITDIALOG: {
                if ("layout/vdb_like_girl_limit_dialog_0".equals(tag)) {
                    return new VdbLikeGirlLimitDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_like_girl_limit_dialog is invalid. Received: " + tag);
            }
            // The tag expected here contains "vip2". A view tagged for the "vip" layout of id 88
            // fails this check and throws.
            case  LAYOUT_VDBLIKEGIRLVIP2LIMITDIALOG: {
                if ("layout/vdb_like_girl_vip2_limit_dialog_0".equals(tag)) {
                    return new VdbLikeGirlVip2LimitDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_like_girl_vip2_limit_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBLIKEGIRLVIPLIMITDIALOG: {
                if ("layout/vdb_like_girl_vip_limit_dialog_0".equals(tag)) {
                    return new VdbLikeGirlVipLimitDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_like_girl_vip_limit_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBLIKEPAYDIAMONDDIALOG: {
                if ("layout/vdb_like_pay_diamond_dialog_0".equals(tag)) {
                    return new VdbLikePayDiamondDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_like_pay_diamond_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBLIKEUSERITEM: {
                if ("layout/vdb_like_user_item_0".equals(tag)) {
                    return new VdbLikeUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_like_user_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBLUCKYWHEELGAMEINVITESDIALOG: {
                if ("layout/vdb_lucky_wheel_game_invites_dialog_0".equals(tag)) {
                    return new VdbLuckyWheelGameInvitesDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_lucky_wheel_game_invites_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBMESSAGEITEM: {
                if ("layout/vdb_message_item_0".equals(tag)) {
                    return new VdbMessageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_message_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBMESSAGESYSTEMITEM: {
                if ("layout/vdb_message_system_item_0".equals(tag)) {
                    return new VdbMessageSystemItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_message_system_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBMYINVITEDETAIL: {
                if ("layout/vdb_my_invite_detail_0".equals(tag)) {
                    return new VdbMyInviteDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_my_invite_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBNEWSERVICER: {
                if ("layout/vdb_new_servicer_0".equals(tag)) {
                    return new VdbNewServicerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_new_servicer is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDELEGATEFRAGMENT: {
                if ("layout/vdb_order_delegate_fragment_0".equals(tag)) {
                    return new VdbOrderDelegateFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_delegate_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAIL: {
                if ("layout/vdb_order_detail_0".equals(tag)) {
                    return new VdbOrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILCLIENTITEMRATE: {
                if ("layout/vdb_order_detail_client_item_rate_0".equals(tag)) {
                    return new VdbOrderDetailClientItemRateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_client_item_rate is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILIMGCHIP: {
                if ("layout/vdb_order_detail_img_chip_0".equals(tag)) {
                    return new VdbOrderDetailImgChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_img_chip is invalid. Received: " + tag);
            }
            // Id 100 is the last case of this method: 99 / 50 = 1, while 101 gives 2.
            case  LAYOUT_VDBORDERDETAILITEMLONGER: {
                if ("layout/vdb_order_detail_item_longer_0".equals(tag)) {
                    return new VdbOrderDetailItemLongerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_item_longer is invalid. Received: " + tag);
            }
        }
        // Reached only for an id without a case in this switch. All of 51 to 100 have one.
        return null;
    }

    /**
     * Handles internal ids 101 to 150, the ones for which (id - 1) / 50 is 2. Each case checks the
     * exact tag string before building its binding, and throws IllegalArgumentException on a
     * mismatch.
     */
    private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // First case of the group: (101 - 1) / 50 = 2.
            case  LAYOUT_VDBORDERDETAILITEMRATE: {
                if ("layout/vdb_order_detail_item_rate_0".equals(tag)) {
                    return new VdbOrderDetailItemRateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_item_rate is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILITEMTOP: {
                if ("layout/vdb_order_detail_item_top_0".equals(tag)) {
                    return new VdbOrderDetailItemTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_item_top is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILITEMTOPINFO: {
                if ("layout/vdb_order_detail_item_top_info_0".equals(tag)) {
                    return new VdbOrderDetailItemTopInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_item_top_info is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILITEMTOPTHEMEUSER: {
                if ("layout/vdb_order_detail_item_top_theme_user_0".equals(tag)) {
                    return new VdbOrderDetailItemTopThemeUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_item_top_theme_user is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILITEMTOPUSER: {
                if ("layout/vdb_order_detail_item_top_user_0".equals(tag)) {
                    return new VdbOrderDetailItemTopUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_item_top_user is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILLMZ: {
                if ("layout/vdb_order_detail_lmz_0".equals(tag)) {
                    return new VdbOrderDetailLmzBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_lmz is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERDETAILSERVICEITEMRATE: {
                if ("layout/vdb_order_detail_service_item_rate_0".equals(tag)) {
                    return new VdbOrderDetailServiceItemRateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_detail_service_item_rate is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERITEMLMZ: {
                if ("layout/vdb_order_item_lmz_0".equals(tag)) {
                    return new VdbOrderItemLmzBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_item_lmz is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERLISTITEM: {
                if ("layout/vdb_order_list_item_0".equals(tag)) {
                    return new VdbOrderListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERLONGER: {
                if ("layout/vdb_order_longer_0".equals(tag)) {
                    return new VdbOrderLongerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_longer is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERNEXTITEMUSER: {
                if ("layout/vdb_order_next_item_user_0".equals(tag)) {
                    return new VdbOrderNextItemUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_next_item_user is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERONLINELISTITEM: {
                if ("layout/vdb_order_online_list_item_0".equals(tag)) {
                    return new VdbOrderOnlineListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_online_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBORDERVERIFYITEM: {
                if ("layout/vdb_order_verify_item_0".equals(tag)) {
                    return new VdbOrderVerifyItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_order_verify_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBPAYSECURITYPAYMENTSDIALOG: {
                if ("layout/vdb_pay_security_payments_dialog_0".equals(tag)) {
                    return new VdbPaySecurityPaymentsDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_pay_security_payments_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBPROFESSIONALITEM: {
                if ("layout/vdb_professional_item_0".equals(tag)) {
                    return new VdbProfessionalItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_professional_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBPROGRESSDIALOG: {
                if ("layout/vdb_progress_dialog_0".equals(tag)) {
                    return new VdbProgressDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_progress_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBPUBLISHIMAGEITEM: {
                if ("layout/vdb_publish_image_item_0".equals(tag)) {
                    return new VdbPublishImageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_publish_image_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBPUBLISHSTATUSIMAGE: {
                if ("layout/vdb_publish_status_image_0".equals(tag)) {
                    return new VdbPublishStatusImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_publish_status_image is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGEGIFT: {
                if ("layout/vdb_received_message_gift_0".equals(tag)) {
                    return new VdbReceivedMessageGiftBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_gift is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGEIMAGE: {
                if ("layout/vdb_received_message_image_0".equals(tag)) {
                    return new VdbReceivedMessageImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_image is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGELBS: {
                if ("layout/vdb_received_message_lbs_0".equals(tag)) {
                    return new VdbReceivedMessageLbsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_lbs is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGESMALLFLOWER: {
                if ("layout/vdb_received_message_small_flower_0".equals(tag)) {
                    return new VdbReceivedMessageSmallFlowerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_small_flower is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGESTORE: {
                if ("layout/vdb_received_message_store_0".equals(tag)) {
                    return new VdbReceivedMessageStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_store is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGETXT: {
                if ("layout/vdb_received_message_txt_0".equals(tag)) {
                    return new VdbReceivedMessageTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_txt is invalid. Received: " + tag);
            }
            // A view must still carry exactly "layout/vdb_received_message_unknown_0" to pass. No
            // case here accepts an arbitrary tag.
            case  LAYOUT_VDBRECEIVEDMESSAGEUNKNOWN: {
                if ("layout/vdb_received_message_unknown_0".equals(tag)) {
                    return new VdbReceivedMessageUnknownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_unknown is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGEVIDEOCHAT: {
                if ("layout/vdb_received_message_video_chat_0".equals(tag)) {
                    return new VdbReceivedMessageVideoChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_video_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBRECEIVEDMESSAGEVOICE: {
                if ("layout/vdb_received_message_voice_0".equals(tag)) {
                    return new VdbReceivedMessageVoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_received_message_voice is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBREDENVELOPEUSERITEM: {
                if ("layout/vdb_red_envelope_user_item_0".equals(tag)) {
                    return new VdbRedEnvelopeUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_red_envelope_user_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBREGISTERINPUTPWD: {
                if ("layout/vdb_register_input_pwd_0".equals(tag)) {
                    return new VdbRegisterInputPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_register_input_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBREGISTERINVITECODE: {
                if ("layout/vdb_register_invite_code_0".equals(tag)) {
                    return new VdbRegisterInviteCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_register_invite_code is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBREGISTERSTEPFOUR: {
                if ("layout/vdb_register_step_four_0".equals(tag)) {
                    return new VdbRegisterStepFourBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_register_step_four is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBREGISTERSTEPONE: {
                if ("layout/vdb_register_step_one_0".equals(tag)) {
                    return new VdbRegisterStepOneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_register_step_one is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDGIFTDIALOG: {
                if ("layout/vdb_send_gift_dialog_0".equals(tag)) {
                    return new VdbSendGiftDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_gift_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGEDIALOG: {
                if ("layout/vdb_send_message_dialog_0".equals(tag)) {
                    return new VdbSendMessageDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGEGIFT: {
                if ("layout/vdb_send_message_gift_0".equals(tag)) {
                    return new VdbSendMessageGiftBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_gift is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGEIMAGE: {
                if ("layout/vdb_send_message_image_0".equals(tag)) {
                    return new VdbSendMessageImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_image is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGELBS: {
                if ("layout/vdb_send_message_lbs_0".equals(tag)) {
                    return new VdbSendMessageLbsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_lbs is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGESMALLFLOWER: {
                if ("layout/vdb_send_message_small_flower_0".equals(tag)) {
                    return new VdbSendMessageSmallFlowerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_small_flower is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGESTORE: {
                if ("layout/vdb_send_message_store_0".equals(tag)) {
                    return new VdbSendMessageStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_store is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGETXT: {
                if ("layout/vdb_send_message_txt_0".equals(tag)) {
                    return new VdbSendMessageTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_txt is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGEVIDEOCHAT: {
                if ("layout/vdb_send_message_video_chat_0".equals(tag)) {
                    return new VdbSendMessageVideoChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_video_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSENDMESSAGEVOICE: {
                if ("layout/vdb_send_message_voice_0".equals(tag)) {
                    return new VdbSendMessageVoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_send_message_voice is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSERVICEPAGEBOTTOM: {
                if ("layout/vdb_service_page_bottom_0".equals(tag)) {
                    return new VdbServicePageBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_service_page_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSERVICEWISHSEARCH: {
                if ("layout/vdb_service_wish_search_0".equals(tag)) {
                    return new VdbServiceWishSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_service_wish_search is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSERVICERAGREEMENTFRAGMENT: {
                if ("layout/vdb_servicer_agreement_fragment_0".equals(tag)) {
                    return new VdbServicerAgreementFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_servicer_agreement_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSERVICERITEM: {
                if ("layout/vdb_servicer_item_0".equals(tag)) {
                    return new VdbServicerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_servicer_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSETTINGITEM: {
                if ("layout/vdb_setting_item_0".equals(tag)) {
                    return new VdbSettingItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_setting_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSETTINGLOGOUTITEM: {
                if ("layout/vdb_setting_logout_item_0".equals(tag)) {
                    return new VdbSettingLogoutItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_setting_logout_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSPEEDYCHIPITEM: {
                if ("layout/vdb_speedy_chip_item_0".equals(tag)) {
                    return new VdbSpeedyChipItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_chip_item is invalid. Received: " + tag);
            }
            // Id 150 closes this method: (150 - 1) / 50 = 2, and 151 moves to the next method.
            case  LAYOUT_VDBSPEEDYIMGCHIP: {
                if ("layout/vdb_speedy_img_chip_0".equals(tag)) {
                    return new VdbSpeedyImgChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_img_chip is invalid. Received: " + tag);
            }
        }
        // Reached only for an id without a case in this switch. Every id from 101 to 150 has one.
        return null;
    }

    /**
     * Handles internal ids 151 to 200, of which only 151 to 188 exist. The pattern is the same: a
     * matching tag builds the binding, any other tag throws, and an id with no case gives null.
     */
    private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // First case of the group: (151 - 1) / 50 = 3.
            case  LAYOUT_VDBSPEEDYITEM: {
                if ("layout/vdb_speedy_item_0".equals(tag)) {
                    return new VdbSpeedyItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSPEEDYITEMONLINE: {
                if ("layout/vdb_speedy_item_online_0".equals(tag)) {
                    return new VdbSpeedyItemOnlineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_item_online is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSPEEDYNOTICE: {
                if ("layout/vdb_speedy_notice_0".equals(tag)) {
                    return new VdbSpeedyNoticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_notice is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSPEEDYTXTCHIP: {
                if ("layout/vdb_speedy_txt_chip_0".equals(tag)) {
                    return new VdbSpeedyTxtChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_txt_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSPEEDYUSERCHIP: {
                if ("layout/vdb_speedy_user_chip_0".equals(tag)) {
                    return new VdbSpeedyUserChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_user_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSPEEDYUSERCHIPONLINE: {
                if ("layout/vdb_speedy_user_chip_online_0".equals(tag)) {
                    return new VdbSpeedyUserChipOnlineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_speedy_user_chip_online is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTATUSBOTTOMLAYOUT: {
                if ("layout/vdb_status_bottom_layout_0".equals(tag)) {
                    return new VdbStatusBottomLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_status_bottom_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTATUSDETAILFRAGMENT: {
                if ("layout/vdb_status_detail_fragment_0".equals(tag)) {
                    return new VdbStatusDetailFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_status_detail_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTATUSIMAGEGRIDLAYOUT: {
                if ("layout/vdb_status_image_grid_layout_0".equals(tag)) {
                    return new VdbStatusImageGridLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_status_image_grid_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTATUSIMAGELAYOUT: {
                if ("layout/vdb_status_image_layout_0".equals(tag)) {
                    return new VdbStatusImageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_status_image_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTATUSTOPLAYOUT: {
                if ("layout/vdb_status_top_layout_0".equals(tag)) {
                    return new VdbStatusTopLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_status_top_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTATUSTXTLAYOUT: {
                if ("layout/vdb_status_txt_layout_0".equals(tag)) {
                    return new VdbStatusTxtLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_status_txt_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTATUSVIDEOLAYOUT: {
                if ("layout/vdb_status_video_layout_0".equals(tag)) {
                    return new VdbStatusVideoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_status_video_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTOREDETAIL: {
                if ("layout/vdb_store_detail_0".equals(tag)) {
                    return new VdbStoreDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTOREEMPTYITEM: {
                if ("layout/vdb_store_empty_item_0".equals(tag)) {
                    return new VdbStoreEmptyItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_empty_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTOREHISTORYITEM: {
                if ("layout/vdb_store_history_item_0".equals(tag)) {
                    return new VdbStoreHistoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_history_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTOREHISTORYTITLE: {
                if ("layout/vdb_store_history_title_0".equals(tag)) {
                    return new VdbStoreHistoryTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_history_title is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTOREITEM: {
                if ("layout/vdb_store_item_0".equals(tag)) {
                    return new VdbStoreItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTORELISTHEAD: {
                if ("layout/vdb_store_list_head_0".equals(tag)) {
                    return new VdbStoreListHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_list_head is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTORELISTHISTORY: {
                if ("layout/vdb_store_list_history_0".equals(tag)) {
                    return new VdbStoreListHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_list_history is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBSTORELISTHISTORYHEAD: {
                if ("layout/vdb_store_list_history_head_0".equals(tag)) {
                    return new VdbStoreListHistoryHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_store_list_history_head is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBUPDATEDIALOG: {
                if ("layout/vdb_update_dialog_0".equals(tag)) {
                    return new VdbUpdateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_update_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBUSERAGREEMENTCONFIRMDIALOG: {
                if ("layout/vdb_user_agreement_confirm_dialog_0".equals(tag)) {
                    return new VdbUserAgreementConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_user_agreement_confirm_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBUSERDETAILLAYOUT: {
                if ("layout/vdb_user_detail_layout_0".equals(tag)) {
                    return new VdbUserDetailLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_user_detail_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBUSERDETAILLAYOUT2: {
                if ("layout/vdb_user_detail_layout2_0".equals(tag)) {
                    return new VdbUserDetailLayout2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_user_detail_layout2 is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVERIFYITEMUSERS: {
                if ("layout/vdb_verify_item_users_0".equals(tag)) {
                    return new VdbVerifyItemUsersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_verify_item_users is invalid. Received: " + tag);
            }
            // Cases for 177 and 178 come before 179 to 185 here, so case order follows the layout
            // names rather than the numbers.
            case  LAYOUT_VDBVIDEOFEEDIALOG: {
                if ("layout/vdb_video_fee_dialog_0".equals(tag)) {
                    return new VdbVideoFeeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_video_fee_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIDEOLIST: {
                if ("layout/vdb_video_list_0".equals(tag)) {
                    return new VdbVideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_video_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIDEOCHATFIRSTORDERREWARDSDIALOG: {
                if ("layout/vdb_videochat_first_order_rewards_dialog_0".equals(tag)) {
                    return new VdbVideochatFirstOrderRewardsDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_videochat_first_order_rewards_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIDEOCHATFIRSTPAYDIALOG: {
                if ("layout/vdb_videochat_first_pay_dialog_0".equals(tag)) {
                    return new VdbVideochatFirstPayDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_videochat_first_pay_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIDEOCHATFIRSTPAYINSPACEDIALOG: {
                if ("layout/vdb_videochat_first_pay_in_space_dialog_0".equals(tag)) {
                    return new VdbVideochatFirstPayInSpaceDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_videochat_first_pay_in_space_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIDEOCHATFIRSTPAYOFFLINEDIALOG: {
                if ("layout/vdb_videochat_first_pay_offline_dialog_0".equals(tag)) {
                    return new VdbVideochatFirstPayOfflineDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_videochat_first_pay_offline_dialog is invalid. Received: " + tag);
            }
            // Id 183 is checked after 182. Its tag spells "firstfree" as one word, unlike the
            // first_pay and first_order tags.
            case  LAYOUT_VDBVIDEOCHATFIRSTFREEDIALOG: {
                if ("layout/vdb_videochat_firstfree_dialog_0".equals(tag)) {
                    return new VdbVideochatFirstfreeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_videochat_firstfree_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIDEOCHATORDERHINTDIALOG: {
                if ("layout/vdb_videochat_order_hint_dialog_0".equals(tag)) {
                    return new VdbVideochatOrderHintDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_videochat_order_hint_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIDEOCHATSHAREDIALOG: {
                if ("layout/vdb_videochat_share_dialog_0".equals(tag)) {
                    return new VdbVideochatShareDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_videochat_share_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBVIEWHOLDERCATENEW: {
                if ("layout/vdb_viewholder_cate_new_0".equals(tag)) {
                    return new VdbViewholderCateNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_viewholder_cate_new is invalid. Received: " + tag);
            }
            case  LAYOUT_VDBWISHGIFTDIALOG: {
                if ("layout/vdb_wish_gift_dialog_0".equals(tag)) {
                    return new VdbWishGiftDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_wish_gift_dialog is invalid. Received: " + tag);
            }
            // Id 188 is the highest case. An id from 189 to 200 would reach this method but match
            // no case.
            case  LAYOUT_VDBWORKERNOTICECONFIRMDIALOG: {
                if ("layout/vdb_worker_notice_confirm_dialog_0".equals(tag)) {
                    return new VdbWorkerNoticeConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vdb_worker_notice_confirm_dialog is invalid. Received: " + tag);
            }
        }
        // Reached only for an id in 151 to 200 with no case. With the current constants those are
        // 189 and above, and none of them is stored in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Main path from an inflated root view to its binding. It translates the resource id, insists
     * on a non-null tag, and hands off to the switch method for the id's block of 50. The result
     * is null when the layout is unknown. A missing tag throws RuntimeException, and a tag that
     * does not match the layout throws IllegalArgumentException from the case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for any layout id that was never put in the static block.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive ids go further. For 0 the tag is not read at all, and the method ends with
        // null.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view passed in. The case methods compare it against
            // the expected layout tag string.
            final Object tag = view.getTag();
            // A null tag throws here, before any group is chosen, so the case methods never see
            // null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50 per lookup method
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers ids 1 to 50. For example, id 50 gives 49 / 50 = 0.
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                // Group 1 covers ids 51 to 100. For example, id 68 gives 67 / 50 = 1.
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                // Group 2 covers ids 101 to 150. For example, id 110 gives 109 / 50 = 2.
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                // Group 3 covers ids 151 to 200, of which 151 to 188 are used. For example, id 188
                // gives 187 / 50 = 3.
                case 3: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unknown layouts, and also if a positive id fell outside groups 0 to 3, which
        // none of 1 to 188 does.
        return null;
    }

    /**
     * Overload for a layout given as several root views. It only ever checks the tag of the first
     * view and then returns null, or throws if that view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With a null or empty array there is no view to inspect, so null comes back before the
        // table is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload. 0 means the layout is not in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is read, and the other elements are never touched.
            final Object tag = views[0].getTag();
            // Same rule as the single-view path: for a known layout, a missing tag throws
            // RuntimeException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload returns null for known and
        // unknown layouts alike.
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id. It returns 0 for a null tag and for any
     * string that is not one of the 188 keys.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, so this guard only short-cuts. A null tag would give 0
        // either way.
        if (tag == null) {
            return 0;
        }
        // The result is the R.layout id, not the internal id from 1 to 188. For example,
        // "layout/vdb_store_item_0" gives R.layout.vdb_store_item, which INTERNAL_LAYOUT_ID_LOOKUP
        // turns into 168. The first call also triggers initialisation of InnerLayoutIdLookup.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is turned
        // into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a BR id into its property name. Ids 0 to 28 are filled, and any other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. This first read also initialises
        // InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Supplies one mapper from the androidx.databinding base adapters library and one for
     * com.norveza.beyond. A new list is built on every call, so callers can keep or change the
     * result without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the two mappers added below, and their order is the order
        // the caller sees.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The mapper from androidx.databinding.library.baseAdapters comes first in the list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The second mapper comes from another package, and a new instance is created on every
        // call.
        result.add(new com.norveza.beyond.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names for BR ids 0 to 28. It is a nested class, so its static block runs on the
     * first read of sKeys, from convertBrIdToString, and not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 29 matches the number of puts, keys 0 through 28, with no gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(29);

        static {
            // Id 0 is the data binding library's "_all" entry. Every other key here is a property
            // name.
            sKeys.put(0, "_all");
            // Ids 1 to 28 follow the alphabetical order of the names: addressName gets 1, and
            // wantDesc gets 28.
            sKeys.put(1, "addressName");
            sKeys.put(2, "addressRemarks");
            sKeys.put(3, "addressRemarksHint");
            // A property name and a layout name can coincide, as with agreement, but the BR table
            // and the layout tables never share keys.
            sKeys.put(4, "agreement");
            sKeys.put(5, "cardInfo");
            sKeys.put(6, "cellModel");
            sKeys.put(7, "check");
            sKeys.put(8, "confirmOrder");
            sKeys.put(9, "cusInfo");
            sKeys.put(10, "delegatePrice");
            sKeys.put(11, "detailInfo");
            // The detail* names take 11 to 13 in alphabetical order, so a name added between them
            // would shift every later id.
            sKeys.put(12, "detailRate");
            sKeys.put(13, "detailUser");
            sKeys.put(14, "eventHandler");
            // info sorts after eventHandler and before model, which gives it 15.
            sKeys.put(15, "info");
            sKeys.put(16, "model");
            // order comes before orderAgainUser and orderLongerInfo, because a prefix sorts first.
            sKeys.put(17, "more");
            sKeys.put(18, "nextUser");
            sKeys.put(19, "order");
            sKeys.put(20, "orderAgainUser");
            sKeys.put(21, "orderLongerInfo");
            // showAddressRemarks, showRange and showTimeData take 24 to 26 in alphabetical order.
            sKeys.put(22, "priceShow");
            sKeys.put(23, "require");
            sKeys.put(24, "showAddressRemarks");
            sKeys.put(25, "showRange");
            sKeys.put(26, "showTimeData");
            sKeys.put(27, "speedyData");
            // wantDesc is the last entry at 28, so convertBrIdToString(29) and above return null.
            sKeys.put(28, "wantDesc");
        }
    }

    /**
     * Covers the reverse direction of the tag checks. Each key is the exact tag string a case
     * accepts, and each value is the R.layout id whose internal id leads to that case. It is
     * initialised on the first getLayoutId call.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The 188 initial capacity matches the number of puts below, one per internal id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(188);

        static {
            // Key and case literal must match character for character. Otherwise the id
            // getLayoutId returns would send a view carrying this tag into a case that throws.
            sKeys.put("layout/banner_looper_frame_0", com.cylebex.lanmei.R.layout.banner_looper_frame);
            sKeys.put("layout/banner_looper_frame_agreement_0", com.cylebex.lanmei.R.layout.banner_looper_frame_agreement);
            sKeys.put("layout/chosen_category_item_0", com.cylebex.lanmei.R.layout.chosen_category_item);
            sKeys.put("layout/custom_item_content_0", com.cylebex.lanmei.R.layout.custom_item_content);
            sKeys.put("layout/default_item_content_0", com.cylebex.lanmei.R.layout.default_item_content);
            // dialog_update is keyed by its own tag. Its value leads to internal id 6 through
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/dialog_update_0", com.cylebex.lanmei.R.layout.dialog_update);
            sKeys.put("layout/fragment_crop_image_0", com.cylebex.lanmei.R.layout.fragment_crop_image);
            sKeys.put("layout/fragment_crop_rect_image_0", com.cylebex.lanmei.R.layout.fragment_crop_rect_image);
            sKeys.put("layout/fragment_photo_album_0", com.cylebex.lanmei.R.layout.fragment_photo_album);
            sKeys.put("layout/fragment_service_skill_0", com.cylebex.lanmei.R.layout.fragment_service_skill);
            sKeys.put("layout/fragment_video_album_0", com.cylebex.lanmei.R.layout.fragment_video_album);
            sKeys.put("layout/home_banner_item_0", com.cylebex.lanmei.R.layout.home_banner_item);
            sKeys.put("layout/home_category_video_item_0", com.cylebex.lanmei.R.layout.home_category_video_item);
            sKeys.put("layout/include_agreement_0", com.cylebex.lanmei.R.layout.include_agreement);
            sKeys.put("layout/include_space_action_bar_0", com.cylebex.lanmei.R.layout.include_space_action_bar);
            sKeys.put("layout/include_tel_item_0", com.cylebex.lanmei.R.layout.include_tel_item);
            sKeys.put("layout/include_transport_space_action_bar_0", com.cylebex.lanmei.R.layout.include_transport_space_action_bar);
            sKeys.put("layout/item_cate_new_0", com.cylebex.lanmei.R.layout.item_cate_new);
            sKeys.put("layout/item_game_label_0", com.cylebex.lanmei.R.layout.item_game_label);
            sKeys.put("layout/layout_called_on_the_phone_0", com.cylebex.lanmei.R.layout.layout_called_on_the_phone);
            sKeys.put("layout/layout_called_ringing_0", com.cylebex.lanmei.R.layout.layout_called_ringing);
            sKeys.put("layout/layout_calling_on_the_phone_0", com.cylebex.lanmei.R.layout.layout_calling_on_the_phone);
            sKeys.put("layout/layout_calling_ringing_0", com.cylebex.lanmei.R.layout.layout_calling_ringing);
            sKeys.put("layout/layout_video_chat_header_0", com.cylebex.lanmei.R.layout.layout_video_chat_header);
            sKeys.put("layout/lbs_adapter_item_0", com.cylebex.lanmei.R.layout.lbs_adapter_item);
            sKeys.put("layout/lmz_vdb_fragment_user_edit_0", com.cylebex.lanmei.R.layout.lmz_vdb_fragment_user_edit);
            sKeys.put("layout/record_category_item_0", com.cylebex.lanmei.R.layout.record_category_item);
            sKeys.put("layout/service_fragment_0", com.cylebex.lanmei.R.layout.service_fragment);
            sKeys.put("layout/speedy_qiang_tui_0", com.cylebex.lanmei.R.layout.speedy_qiang_tui);
            // Keys here are the tag strings, and values repeat the R.layout ids used as keys in
            // INTERNAL_LAYOUT_ID_LOOKUP, so both tables describe the same 188 layouts.
            sKeys.put("layout/vdb_appointment_confirm_dialog_0", com.cylebex.lanmei.R.layout.vdb_appointment_confirm_dialog);
            sKeys.put("layout/vdb_buy_medal_confirm_dialog_0", com.cylebex.lanmei.R.layout.vdb_buy_medal_confirm_dialog);
            sKeys.put("layout/vdb_careful_tips_dialog_0", com.cylebex.lanmei.R.layout.vdb_careful_tips_dialog);
            sKeys.put("layout/vdb_category_image_item_0", com.cylebex.lanmei.R.layout.vdb_category_image_item);
            sKeys.put("layout/vdb_category_share_dialog_0", com.cylebex.lanmei.R.layout.vdb_category_share_dialog);
            sKeys.put("layout/vdb_chat_confirm_order_item_0", com.cylebex.lanmei.R.layout.vdb_chat_confirm_order_item);
            sKeys.put("layout/vdb_chat_order_item_0", com.cylebex.lanmei.R.layout.vdb_chat_order_item);
            sKeys.put("layout/vdb_chat_system_txt_0", com.cylebex.lanmei.R.layout.vdb_chat_system_txt);
            sKeys.put("layout/vdb_chat_time_stamp_0", com.cylebex.lanmei.R.layout.vdb_chat_time_stamp);
            sKeys.put("layout/vdb_choose_address_0", com.cylebex.lanmei.R.layout.vdb_choose_address);
            sKeys.put("layout/vdb_choose_item_0", com.cylebex.lanmei.R.layout.vdb_choose_item);
            sKeys.put("layout/vdb_common_share_dialog_0", com.cylebex.lanmei.R.layout.vdb_common_share_dialog);
            sKeys.put("layout/vdb_confine_publish_dialog_0", com.cylebex.lanmei.R.layout.vdb_confine_publish_dialog);
            sKeys.put("layout/vdb_confirm_dialog_0", com.cylebex.lanmei.R.layout.vdb_confirm_dialog);
            // The "2" sits before "_0" in the key. "layout/vdb_confirm_dialog_0" is the separate
            // key above.
            sKeys.put("layout/vdb_confirm_dialog2_0", com.cylebex.lanmei.R.layout.vdb_confirm_dialog2);
            sKeys.put("layout/vdb_custom_theme_dialog_0", com.cylebex.lanmei.R.layout.vdb_custom_theme_dialog);
            sKeys.put("layout/vdb_customer_page_bottom_0", com.cylebex.lanmei.R.layout.vdb_customer_page_bottom);
            sKeys.put("layout/vdb_dating_addr_chip_0", com.cylebex.lanmei.R.layout.vdb_dating_addr_chip);
            sKeys.put("layout/vdb_dating_custom_category_recycleview_0", com.cylebex.lanmei.R.layout.vdb_dating_custom_category_recycleview);
            sKeys.put("layout/vdb_dating_default_category_0", com.cylebex.lanmei.R.layout.vdb_dating_default_category);
            sKeys.put("layout/vdb_dating_price_chip_0", com.cylebex.lanmei.R.layout.vdb_dating_price_chip);
            sKeys.put("layout/vdb_dating_theme_chip_0", com.cylebex.lanmei.R.layout.vdb_dating_theme_chip);
            sKeys.put("layout/vdb_dating_theme_content_chip_0", com.cylebex.lanmei.R.layout.vdb_dating_theme_content_chip);
            sKeys.put("layout/vdb_dating_time_chip_0", com.cylebex.lanmei.R.layout.vdb_dating_time_chip);
            sKeys.put("layout/vdb_dating_video_price_chip_0", com.cylebex.lanmei.R.layout.vdb_dating_video_price_chip);
            sKeys.put("layout/vdb_dating_video_sex_require_0", com.cylebex.lanmei.R.layout.vdb_dating_video_sex_require);
            sKeys.put("layout/vdb_dating_want_chip_0", com.cylebex.lanmei.R.layout.vdb_dating_want_chip);
            sKeys.put("layout/vdb_default_vh_provider_0", com.cylebex.lanmei.R.layout.vdb_default_vh_provider);
            sKeys.put("layout/vdb_delegate_fragment_0", com.cylebex.lanmei.R.layout.vdb_delegate_fragment);
            sKeys.put("layout/vdb_edit_video_desc_dialog_0", com.cylebex.lanmei.R.layout.vdb_edit_video_desc_dialog);
            sKeys.put("layout/vdb_find_pwd_step_one_0", com.cylebex.lanmei.R.layout.vdb_find_pwd_step_one);
            sKeys.put("layout/vdb_find_pwd_step_three_0", com.cylebex.lanmei.R.layout.vdb_find_pwd_step_three);
            sKeys.put("layout/vdb_fragment_cate_new_0", com.cylebex.lanmei.R.layout.vdb_fragment_cate_new);
            sKeys.put("layout/vdb_fragment_cus_space_0", com.cylebex.lanmei.R.layout.vdb_fragment_cus_space);
            sKeys.put("layout/vdb_fragment_cus_space_edit_0", com.cylebex.lanmei.R.layout.vdb_fragment_cus_space_edit);
            sKeys.put("layout/vdb_fragment_find_pwd_0", com.cylebex.lanmei.R.layout.vdb_fragment_find_pwd);
            sKeys.put("layout/vdb_fragment_service_space_0", com.cylebex.lanmei.R.layout.vdb_fragment_service_space);
            sKeys.put("layout/vdb_fragment_service_space_edit_0", com.cylebex.lanmei.R.layout.vdb_fragment_service_space_edit);
            // This entry gives R.layout.vdb_fragment_servicer_tags, which
            // INTERNAL_LAYOUT_ID_LOOKUP maps to 68 and the second switch method builds.
            sKeys.put("layout/vdb_fragment_servicer_tags_0", com.cylebex.lanmei.R.layout.vdb_fragment_servicer_tags);
            sKeys.put("layout/vdb_fragment_splash_0", com.cylebex.lanmei.R.layout.vdb_fragment_splash);
            sKeys.put("layout/vdb_fragment_wait_grab_0", com.cylebex.lanmei.R.layout.vdb_fragment_wait_grab);
            sKeys.put("layout/vdb_grab_order_confirm_dialog_0", com.cylebex.lanmei.R.layout.vdb_grab_order_confirm_dialog);
            sKeys.put("layout/vdb_grab_order_hint_dialog_0", com.cylebex.lanmei.R.layout.vdb_grab_order_hint_dialog);
            sKeys.put("layout/vdb_grab_order_switcher_dialog_0", com.cylebex.lanmei.R.layout.vdb_grab_order_switcher_dialog);
            sKeys.put("layout/vdb_grab_service_item_0", com.cylebex.lanmei.R.layout.vdb_grab_service_item);
            sKeys.put("layout/vdb_grab_user_item_0", com.cylebex.lanmei.R.layout.vdb_grab_user_item);
            sKeys.put("layout/vdb_green_notice_confirm_dialog_0", com.cylebex.lanmei.R.layout.vdb_green_notice_confirm_dialog);
            sKeys.put("layout/vdb_head_dialog_0", com.cylebex.lanmei.R.layout.vdb_head_dialog);
            sKeys.put("layout/vdb_hi_message_dialog_0", com.cylebex.lanmei.R.layout.vdb_hi_message_dialog);
            sKeys.put("layout/vdb_home_dialog_0", com.cylebex.lanmei.R.layout.vdb_home_dialog);
            sKeys.put("layout/vdb_include_auth_0", com.cylebex.lanmei.R.layout.vdb_include_auth);
            sKeys.put("layout/vdb_item_cate_tab_0", com.cylebex.lanmei.R.layout.vdb_item_cate_tab);
            sKeys.put("layout/vdb_item_new_servicer_space_0", com.cylebex.lanmei.R.layout.vdb_item_new_servicer_space);
            sKeys.put("layout/vdb_item_new_servicer_space_info_0", com.cylebex.lanmei.R.layout.vdb_item_new_servicer_space_info);
            sKeys.put("layout/vdb_item_skill_0", com.cylebex.lanmei.R.layout.vdb_item_skill);
            sKeys.put("layout/vdb_item_skill_rect_0", com.cylebex.lanmei.R.layout.vdb_item_skill_rect);
            sKeys.put("layout/vdb_like_girl_limit_dialog_0", com.cylebex.lanmei.R.layout.vdb_like_girl_limit_dialog);
            // vip2 and vip_ are separate keys with separate layout ids. A lookup of one never
            // returns the other.
            sKeys.put("layout/vdb_like_girl_vip2_limit_dialog_0", com.cylebex.lanmei.R.layout.vdb_like_girl_vip2_limit_dialog);
            sKeys.put("layout/vdb_like_girl_vip_limit_dialog_0", com.cylebex.lanmei.R.layout.vdb_like_girl_vip_limit_dialog);
            sKeys.put("layout/vdb_like_pay_diamond_dialog_0", com.cylebex.lanmei.R.layout.vdb_like_pay_diamond_dialog);
            sKeys.put("layout/vdb_like_user_item_0", com.cylebex.lanmei.R.layout.vdb_like_user_item);
            sKeys.put("layout/vdb_lucky_wheel_game_invites_dialog_0", com.cylebex.lanmei.R.layout.vdb_lucky_wheel_game_invites_dialog);
            sKeys.put("layout/vdb_message_item_0", com.cylebex.lanmei.R.layout.vdb_message_item);
            sKeys.put("layout/vdb_message_system_item_0", com.cylebex.lanmei.R.layout.vdb_message_system_item);
            sKeys.put("layout/vdb_my_invite_detail_0", com.cylebex.lanmei.R.layout.vdb_my_invite_detail);
            sKeys.put("layout/vdb_new_servicer_0", com.cylebex.lanmei.R.layout.vdb_new_servicer);
            sKeys.put("layout/vdb_order_delegate_fragment_0", com.cylebex.lanmei.R.layout.vdb_order_delegate_fragment);
            sKeys.put("layout/vdb_order_detail_0", com.cylebex.lanmei.R.layout.vdb_order_detail);
            sKeys.put("layout/vdb_order_detail_client_item_rate_0", com.cylebex.lanmei.R.layout.vdb_order_detail_client_item_rate);
            sKeys.put("layout/vdb_order_detail_img_chip_0", com.cylebex.lanmei.R.layout.vdb_order_detail_img_chip);
            sKeys.put("layout/vdb_order_detail_item_longer_0", com.cylebex.lanmei.R.layout.vdb_order_detail_item_longer);
            sKeys.put("layout/vdb_order_detail_item_rate_0", com.cylebex.lanmei.R.layout.vdb_order_detail_item_rate);
            sKeys.put("layout/vdb_order_detail_item_top_0", com.cylebex.lanmei.R.layout.vdb_order_detail_item_top);
            sKeys.put("layout/vdb_order_detail_item_top_info_0", com.cylebex.lanmei.R.layout.vdb_order_detail_item_top_info);
            sKeys.put("layout/vdb_order_detail_item_top_theme_user_0", com.cylebex.lanmei.R.layout.vdb_order_detail_item_top_theme_user);
            sKeys.put("layout/vdb_order_detail_item_top_user_0", com.cylebex.lanmei.R.layout.vdb_order_detail_item_top_user);
            sKeys.put("layout/vdb_order_detail_lmz_0", com.cylebex.lanmei.R.layout.vdb_order_detail_lmz);
            sKeys.put("layout/vdb_order_detail_service_item_rate_0", com.cylebex.lanmei.R.layout.vdb_order_detail_service_item_rate);
            sKeys.put("layout/vdb_order_item_lmz_0", com.cylebex.lanmei.R.layout.vdb_order_item_lmz);
            sKeys.put("layout/vdb_order_list_item_0", com.cylebex.lanmei.R.layout.vdb_order_list_item);
            sKeys.put("layout/vdb_order_longer_0", com.cylebex.lanmei.R.layout.vdb_order_longer);
            sKeys.put("layout/vdb_order_next_item_user_0", com.cylebex.lanmei.R.layout.vdb_order_next_item_user);
            sKeys.put("layout/vdb_order_online_list_item_0", com.cylebex.lanmei.R.layout.vdb_order_online_list_item);
            sKeys.put("layout/vdb_order_verify_item_0", com.cylebex.lanmei.R.layout.vdb_order_verify_item);
            sKeys.put("layout/vdb_pay_security_payments_dialog_0", com.cylebex.lanmei.R.layout.vdb_pay_security_payments_dialog);
            sKeys.put("layout/vdb_professional_item_0", com.cylebex.lanmei.R.layout.vdb_professional_item);
            sKeys.put("layout/vdb_progress_dialog_0", com.cylebex.lanmei.R.layout.vdb_progress_dialog);
            sKeys.put("layout/vdb_publish_image_item_0", com.cylebex.lanmei.R.layout.vdb_publish_image_item);
            sKeys.put("layout/vdb_publish_status_image_0", com.cylebex.lanmei.R.layout.vdb_publish_status_image);
            sKeys.put("layout/vdb_received_message_gift_0", com.cylebex.lanmei.R.layout.vdb_received_message_gift);
            sKeys.put("layout/vdb_received_message_image_0", com.cylebex.lanmei.R.layout.vdb_received_message_image);
            sKeys.put("layout/vdb_received_message_lbs_0", com.cylebex.lanmei.R.layout.vdb_received_message_lbs);
            sKeys.put("layout/vdb_received_message_small_flower_0", com.cylebex.lanmei.R.layout.vdb_received_message_small_flower);
            sKeys.put("layout/vdb_received_message_store_0", com.cylebex.lanmei.R.layout.vdb_received_message_store);
            sKeys.put("layout/vdb_received_message_txt_0", com.cylebex.lanmei.R.layout.vdb_received_message_txt);
            // A tag not listed here, including any other message variant, gives 0 from
            // getLayoutId. No entry acts as a fallback.
            sKeys.put("layout/vdb_received_message_unknown_0", com.cylebex.lanmei.R.layout.vdb_received_message_unknown);
            sKeys.put("layout/vdb_received_message_video_chat_0", com.cylebex.lanmei.R.layout.vdb_received_message_video_chat);
            sKeys.put("layout/vdb_received_message_voice_0", com.cylebex.lanmei.R.layout.vdb_received_message_voice);
            sKeys.put("layout/vdb_red_envelope_user_item_0", com.cylebex.lanmei.R.layout.vdb_red_envelope_user_item);
            sKeys.put("layout/vdb_register_input_pwd_0", com.cylebex.lanmei.R.layout.vdb_register_input_pwd);
            sKeys.put("layout/vdb_register_invite_code_0", com.cylebex.lanmei.R.layout.vdb_register_invite_code);
            sKeys.put("layout/vdb_register_step_four_0", com.cylebex.lanmei.R.layout.vdb_register_step_four);
            sKeys.put("layout/vdb_register_step_one_0", com.cylebex.lanmei.R.layout.vdb_register_step_one);
            sKeys.put("layout/vdb_send_gift_dialog_0", com.cylebex.lanmei.R.layout.vdb_send_gift_dialog);
            sKeys.put("layout/vdb_send_message_dialog_0", com.cylebex.lanmei.R.layout.vdb_send_message_dialog);
            sKeys.put("layout/vdb_send_message_gift_0", com.cylebex.lanmei.R.layout.vdb_send_message_gift);
            sKeys.put("layout/vdb_send_message_image_0", com.cylebex.lanmei.R.layout.vdb_send_message_image);
            sKeys.put("layout/vdb_send_message_lbs_0", com.cylebex.lanmei.R.layout.vdb_send_message_lbs);
            sKeys.put("layout/vdb_send_message_small_flower_0", com.cylebex.lanmei.R.layout.vdb_send_message_small_flower);
            sKeys.put("layout/vdb_send_message_store_0", com.cylebex.lanmei.R.layout.vdb_send_message_store);
            sKeys.put("layout/vdb_send_message_txt_0", com.cylebex.lanmei.R.layout.vdb_send_message_txt);
            sKeys.put("layout/vdb_send_message_video_chat_0", com.cylebex.lanmei.R.layout.vdb_send_message_video_chat);
            sKeys.put("layout/vdb_send_message_voice_0", com.cylebex.lanmei.R.layout.vdb_send_message_voice);
            sKeys.put("layout/vdb_service_page_bottom_0", com.cylebex.lanmei.R.layout.vdb_service_page_bottom);
            sKeys.put("layout/vdb_service_wish_search_0", com.cylebex.lanmei.R.layout.vdb_service_wish_search);
            sKeys.put("layout/vdb_servicer_agreement_fragment_0", com.cylebex.lanmei.R.layout.vdb_servicer_agreement_fragment);
            sKeys.put("layout/vdb_servicer_item_0", com.cylebex.lanmei.R.layout.vdb_servicer_item);
            sKeys.put("layout/vdb_setting_item_0", com.cylebex.lanmei.R.layout.vdb_setting_item);
            sKeys.put("layout/vdb_setting_logout_item_0", com.cylebex.lanmei.R.layout.vdb_setting_logout_item);
            sKeys.put("layout/vdb_speedy_chip_item_0", com.cylebex.lanmei.R.layout.vdb_speedy_chip_item);
            sKeys.put("layout/vdb_speedy_img_chip_0", com.cylebex.lanmei.R.layout.vdb_speedy_img_chip);
            sKeys.put("layout/vdb_speedy_item_0", com.cylebex.lanmei.R.layout.vdb_speedy_item);
            sKeys.put("layout/vdb_speedy_item_online_0", com.cylebex.lanmei.R.layout.vdb_speedy_item_online);
            sKeys.put("layout/vdb_speedy_notice_0", com.cylebex.lanmei.R.layout.vdb_speedy_notice);
            sKeys.put("layout/vdb_speedy_txt_chip_0", com.cylebex.lanmei.R.layout.vdb_speedy_txt_chip);
            sKeys.put("layout/vdb_speedy_user_chip_0", com.cylebex.lanmei.R.layout.vdb_speedy_user_chip);
            sKeys.put("layout/vdb_speedy_user_chip_online_0", com.cylebex.lanmei.R.layout.vdb_speedy_user_chip_online);
            sKeys.put("layout/vdb_status_bottom_layout_0", com.cylebex.lanmei.R.layout.vdb_status_bottom_layout);
            sKeys.put("layout/vdb_status_detail_fragment_0", com.cylebex.lanmei.R.layout.vdb_status_detail_fragment);
            sKeys.put("layout/vdb_status_image_grid_layout_0", com.cylebex.lanmei.R.layout.vdb_status_image_grid_layout);
            sKeys.put("layout/vdb_status_image_layout_0", com.cylebex.lanmei.R.layout.vdb_status_image_layout);
            sKeys.put("layout/vdb_status_top_layout_0", com.cylebex.lanmei.R.layout.vdb_status_top_layout);
            sKeys.put("layout/vdb_status_txt_layout_0", com.cylebex.lanmei.R.layout.vdb_status_txt_layout);
            sKeys.put("layout/vdb_status_video_layout_0", com.cylebex.lanmei.R.layout.vdb_status_video_layout);
            sKeys.put("layout/vdb_store_detail_0", com.cylebex.lanmei.R.layout.vdb_store_detail);
            sKeys.put("layout/vdb_store_empty_item_0", com.cylebex.lanmei.R.layout.vdb_store_empty_item);
            sKeys.put("layout/vdb_store_history_item_0", com.cylebex.lanmei.R.layout.vdb_store_history_item);
            sKeys.put("layout/vdb_store_history_title_0", com.cylebex.lanmei.R.layout.vdb_store_history_title);
            sKeys.put("layout/vdb_store_item_0", com.cylebex.lanmei.R.layout.vdb_store_item);
            sKeys.put("layout/vdb_store_list_head_0", com.cylebex.lanmei.R.layout.vdb_store_list_head);
            sKeys.put("layout/vdb_store_list_history_0", com.cylebex.lanmei.R.layout.vdb_store_list_history);
            sKeys.put("layout/vdb_store_list_history_head_0", com.cylebex.lanmei.R.layout.vdb_store_list_history_head);
            // vdb_update_dialog has its own key and value, separate from dialog_update above.
            sKeys.put("layout/vdb_update_dialog_0", com.cylebex.lanmei.R.layout.vdb_update_dialog);
            sKeys.put("layout/vdb_user_agreement_confirm_dialog_0", com.cylebex.lanmei.R.layout.vdb_user_agreement_confirm_dialog);
            sKeys.put("layout/vdb_user_detail_layout_0", com.cylebex.lanmei.R.layout.vdb_user_detail_layout);
            sKeys.put("layout/vdb_user_detail_layout2_0", com.cylebex.lanmei.R.layout.vdb_user_detail_layout2);
            sKeys.put("layout/vdb_verify_item_users_0", com.cylebex.lanmei.R.layout.vdb_verify_item_users);
            // The vdb_video_ keys come before the vdb_videochat_ keys, matching the ids 177 and
            // 178 given to them.
            sKeys.put("layout/vdb_video_fee_dialog_0", com.cylebex.lanmei.R.layout.vdb_video_fee_dialog);
            sKeys.put("layout/vdb_video_list_0", com.cylebex.lanmei.R.layout.vdb_video_list);
            sKeys.put("layout/vdb_videochat_first_order_rewards_dialog_0", com.cylebex.lanmei.R.layout.vdb_videochat_first_order_rewards_dialog);
            sKeys.put("layout/vdb_videochat_first_pay_dialog_0", com.cylebex.lanmei.R.layout.vdb_videochat_first_pay_dialog);
            sKeys.put("layout/vdb_videochat_first_pay_in_space_dialog_0", com.cylebex.lanmei.R.layout.vdb_videochat_first_pay_in_space_dialog);
            sKeys.put("layout/vdb_videochat_first_pay_offline_dialog_0", com.cylebex.lanmei.R.layout.vdb_videochat_first_pay_offline_dialog);
            // "firstfree" is written as one word in this key, in the case literal and in the
            // resource name, so all three agree.
            sKeys.put("layout/vdb_videochat_firstfree_dialog_0", com.cylebex.lanmei.R.layout.vdb_videochat_firstfree_dialog);
            sKeys.put("layout/vdb_videochat_order_hint_dialog_0", com.cylebex.lanmei.R.layout.vdb_videochat_order_hint_dialog);
            sKeys.put("layout/vdb_videochat_share_dialog_0", com.cylebex.lanmei.R.layout.vdb_videochat_share_dialog);
            sKeys.put("layout/vdb_viewholder_cate_new_0", com.cylebex.lanmei.R.layout.vdb_viewholder_cate_new);
            sKeys.put("layout/vdb_wish_gift_dialog_0", com.cylebex.lanmei.R.layout.vdb_wish_gift_dialog);
            // The final key completes the 188 entries. A duplicate key would replace the earlier
            // value silently instead of adding an entry.
            sKeys.put("layout/vdb_worker_notice_confirm_dialog_0", com.cylebex.lanmei.R.layout.vdb_worker_notice_confirm_dialog);
        }
    }
}
