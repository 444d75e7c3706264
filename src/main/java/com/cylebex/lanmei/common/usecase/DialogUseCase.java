/*
 * Builds and shows the app's modal dialogs from one Context, keeping each dialog in its own field
 * so that dismiss() can close them all and drop them. The two lock dialogs and the female guide,
 * theme, rate and install dialogs are rebuilt on every call. The account kick-out dialog and both
 * upgrade dialogs instead return early while an earlier instance is still showing.
 * showUpgradeDialog chooses the optional or the forced upgrade dialog from is_force_upgrade, and
 * on confirm it hands the entity to IUpgrade. After dismiss() every field is null, so the next
 * show call starts from a fresh dialog.
 */
package com.cylebex.lanmei.common.usecase;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.common.model.UpgradeEntity;
import com.cylebex.lanmei.customer.model.OrderNoComment;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.CustomThemeDialog;
import com.cylebex.lanmei.dialog.ReleaseFemaleServiceDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.push.model.PushMessageInfo;
import com.cylebex.lanmei.update.IUpgrade;
import com.cylebex.lanmei.web.listener.IDialogListener;
import com.cylebex.lanmei.web.util.DefaultDialogTool;

public class DialogUseCase {

    /**
     * Context that every dialog here is built with; it is held for the life of this object.
     */
    private Context mContext;

    /**
     * Each dialog field holds only the latest instance created by its show method, which is the
     * one dismiss() can reach.
     */
    private ConfirmDialog mLockSpeedyDialog;

    private ConfirmDialog mLockGrabDialog;

    private ReleaseFemaleServiceDialog mReleaseFemaleServiceDialog;

    private ConfirmDialog mAccountKickOutDialog;

    private ConfirmDialog mRateDialog;

    private CustomThemeDialog mCustomThemeDialog;

    private AlertDialog mForceUpdateDialog;

    private AlertDialog mUnForceUpdateDialog;

    private ConfirmDialog mInstallDialog;

    public DialogUseCase(Context context) {
        this.mContext = context;
    }

    /**
     * 速配锁定
     */
    public void showLockSpeedyDialog(PushMessageInfo pushMessageInfo) {

        // pushMessageInfo itself must be non-null; only alert_info and its content are checked,
        // and an empty content shows nothing.
        if (pushMessageInfo.alert_info == null || TextUtils.isEmpty(pushMessageInfo.alert_info.content)){
            return;
        }

        // A new dialog replaces the field on each call without checking whether an earlier one is
        // still up, so dismiss() closes only the most recent one.
        mLockSpeedyDialog = new ConfirmDialog(mContext);
        mLockSpeedyDialog.setCancelable(false);
        mLockSpeedyDialog.onlyShowOK();
        mLockSpeedyDialog.setMessage(pushMessageInfo.alert_info.content);
        // The button label comes from alert_info.enter, which is not checked for empty.
        mLockSpeedyDialog.setLeftTitle(pushMessageInfo.alert_info.enter);
        mLockSpeedyDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mLockSpeedyDialog.show();
    }

    /**
     * 抢单锁定
     */
    public void showLockGrabDialog(PushMessageInfo pushMessageInfo) {

        if (pushMessageInfo.alert_info == null || TextUtils.isEmpty(pushMessageInfo.alert_info.content)){
            return;
        }

        // Same flow as the speedy lock dialog, but kept in its own field so dismiss() handles the
        // two separately.
        mLockGrabDialog = new ConfirmDialog(mContext);
        mLockGrabDialog.setCancelable(false);
        mLockGrabDialog.onlyShowOK();
        mLockGrabDialog.setMessage(pushMessageInfo.alert_info.content);
        mLockGrabDialog.setLeftTitle(pushMessageInfo.alert_info.enter);
        mLockGrabDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mLockGrabDialog.show();
    }

    /**
     * 启动女神提示
     */
    public void showFemaleGuide(){

        mReleaseFemaleServiceDialog = new ReleaseFemaleServiceDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field is checked because dismiss() may already have cleared it before the
                // button is clicked.
                if (mReleaseFemaleServiceDialog != null) {
                    mReleaseFemaleServiceDialog.dismiss();
                }
            }
        });

        mReleaseFemaleServiceDialog.show();
    }

    /**
     * 踢出登录
     * @param hintMessage
     * @param onConfirmListener
     */
    public void showAccountDialog(String hintMessage, ConfirmDialog.OnConfirmListener onConfirmListener) {
        // While a kick-out dialog is up, later calls are ignored, so the first caller's message
        // and listener stay in effect.
        if (mAccountKickOutDialog != null && mAccountKickOutDialog.isShowing()) {
            // 已经显示
            return;
        }

        mAccountKickOutDialog = new ConfirmDialog(mContext);
        mAccountKickOutDialog.setCancelable(false);
        // Unlike the other dialogs, no dismiss call is added here, so whether confirm closes the
        // dialog depends on the caller's listener.
        mAccountKickOutDialog.setMessage(hintMessage).setLeftTitle("我知道了")
                .onlyShowOK().setOnConfirmListener(onConfirmListener);
        mAccountKickOutDialog.show();
    }

    /**
     * 获取自定义主题提示
     */
    public void showCustomHintDialog(String content) {

        mCustomThemeDialog = new CustomThemeDialog(mContext);
        mCustomThemeDialog.setCancelable(false);
        // 使用固定的提示文案，不使用 content
        mCustomThemeDialog.setTitle("自定义内容将被审核");
        mCustomThemeDialog.setMessage("请勿发布色情，嫖娼等违法信息，一经发现将被系统永久封禁账号及设备。(审核需1分钟)").setLeftTitle("我知道了")
                .onlyShowOK().setOnConfirmListener(new CustomThemeDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CustomThemeDialog dialog) {
                dialog.dismiss();
            }
        });
        mCustomThemeDialog.show();
    }

    /**
     * 显示评分弹出
     */
    public void showRateDialog(OrderNoComment order_no_comment) {
        // order_no_comment must be non-null; its title and content are shown as given.
        mRateDialog = new ConfirmDialog(mContext);
        mRateDialog.setCancelable(false);
        mRateDialog.setTitle(order_no_comment.title);
        mRateDialog.setMessage(order_no_comment.content).setLeftTitle("立即评价").setRightTitle("过一会儿")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        }).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // Confirm navigates to the order list first and then closes the dialog; the cancel
                // button only closes it.
                showRate(order_no_comment);
                dialog.dismiss();
            }
        });
        mRateDialog.show();
    }

    private void showRate(OrderNoComment comment) {
        Navigator.goToOrderList(3);
    }


    /**
     * upgradeEntity must be non-null. An empty upgrade_url shows nothing. is_force_upgrade 1 gives
     * the optional dialog, 2 gives the forced one, and any other value, for example 0, shows
     * nothing.
     */
    public void showUpgradeDialog(UpgradeEntity upgradeEntity, IUpgrade iUpgrade){

        if (TextUtils.isEmpty(upgradeEntity.upgrade_url)){
            return;
        }

        if (upgradeEntity.is_force_upgrade == 1){
            showIsUpgradeDialog(upgradeEntity, iUpgrade);
        } else if (upgradeEntity.is_force_upgrade == 2){
            showForcedUpgrade(upgradeEntity, iUpgrade);
        }

    }

    private void showIsUpgradeDialog(final UpgradeEntity upgradeEntity, final IUpgrade iUpgrade){

        MLog.i("mUnForceUpdateDialog");
        // Only this field is checked, so a showing forced dialog does not block the optional one,
        // and the reverse holds too.
        if (mUnForceUpdateDialog != null && mUnForceUpdateDialog.isShowing()) {
            // 已经显示
            return;
        }

        // Message text is upgrade_txt with 更新/取消 buttons; the first boolean, true here, is the
        // only argument that differs from the forced path.
        mUnForceUpdateDialog = DefaultDialogTool.createWebDlg(mContext,
                upgradeEntity.upgrade_txt, "更新", "取消",
                null, null, true, false, new IDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // With a null iUpgrade, pressing update does nothing beyond what
                        // createWebDlg does on its own.
                        if (iUpgrade != null){
                            iUpgrade.startUpgradeActivity(upgradeEntity);
                        }
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });

    }

    private void showForcedUpgrade(final UpgradeEntity upgradeEntity, final IUpgrade iUpgrade){

        if (mForceUpdateDialog != null && mForceUpdateDialog.isShowing()) {
            // 已经显示
            return;
        }

        // Same call as the optional path except that the first boolean is false.
        mForceUpdateDialog = DefaultDialogTool.createWebDlg(mContext,
                upgradeEntity.upgrade_txt, "更新", "取消",
                null, null, false, false, new IDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        if (iUpgrade != null){
                            iUpgrade.startUpgradeActivity(upgradeEntity);
                        }
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });

    }

    /**
     * 显示安装权限的dialog
     */
    public void showInstallPermissionDialog(){

        mInstallDialog = new ConfirmDialog(mContext);
        mInstallDialog.setCancelable(false);
        mInstallDialog.setTitle("安装权限");
        mInstallDialog.setMessage("允许安装未知来源应用，请去设置中开启此权限")
                .setLeftTitle("确定")
                .setRightTitle("取消")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                }).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // The dialog does not open settings itself; confirm posts event code 69 with an
                // empty-string payload on RxBus and then closes.
                RxBus.get().post(69, "");
                dialog.dismiss();
            }
        });
        mInstallDialog.show();
    }


    /**
     * 关闭并清除弹窗
     */
    public void dismiss() {

        // Each dialog is closed only if it is showing, but its field is nulled either way, so
        // every later show call builds a new instance.
        if (mRateDialog != null) {
            if (mRateDialog.isShowing()) {
                mRateDialog.dismiss();
            }
            mRateDialog = null;
        }

        if (mLockGrabDialog != null) {
            if (mLockGrabDialog.isShowing()) {
                mLockGrabDialog.dismiss();
            }
            mLockGrabDialog = null;
        }

        if (mLockSpeedyDialog != null) {
            if (mLockSpeedyDialog.isShowing()) {
                mLockSpeedyDialog.dismiss();
            }
            mLockSpeedyDialog = null;
        }

        if (mCustomThemeDialog != null) {
            if (mCustomThemeDialog.isShowing()) {
                mCustomThemeDialog.dismiss();
            }
            mCustomThemeDialog = null;
        }

        if (mAccountKickOutDialog != null) {
            if (mAccountKickOutDialog.isShowing()) {
                mAccountKickOutDialog.dismiss();
            }
            mAccountKickOutDialog = null;
        }

        if (mForceUpdateDialog != null) {
            if (mForceUpdateDialog.isShowing()) {
                mForceUpdateDialog.dismiss();
            }
            mForceUpdateDialog = null;
        }

        if (mUnForceUpdateDialog != null) {
            if (mUnForceUpdateDialog.isShowing()) {
                mUnForceUpdateDialog.dismiss();
            }
            mUnForceUpdateDialog = null;
        }

        if (mReleaseFemaleServiceDialog != null) {
            mReleaseFemaleServiceDialog.dismiss();
            mReleaseFemaleServiceDialog = null;
        }

        if(mInstallDialog != null){
            if (mInstallDialog.isShowing()) {
                mInstallDialog.dismiss();
            }
            mInstallDialog = null;
        }
    }

}
