package com.cylebex.lanmei.servicer.model;

import android.os.SystemClock;
import android.text.TextUtils;

import com.norveza.beyond.model.CellModel;

/**
 * An order of the grab list. While end_time (seconds) runs the order is locked ("limited grab").
 */
public class SpeedListCellModel extends CellModel<SpeedInfo> {

    private final long mLockEnd;
    private boolean mLockOver;

    public SpeedListCellModel(SpeedInfo data) {
        super(data);
        mLockEnd = SystemClock.elapsedRealtime() + data.end_time * 1000L;
    }

    public int getSpeedyId() {
        return data.speedy_id;
    }

    public long getChatId() {
        return data.uid;
    }

    public long getSendId() {
        return data.uid;
    }

    public String getNickName() {
        return data.nickname;
    }

    public String getShopId() {
        return data.shop_id;
    }

    public int getStatus() {
        return data.status;
    }

    public String getStatusTips() {
        return data.status_tips;
    }

    public String getCredit() {
        return data.credit;
    }

    public String getCreditImgUrl() {
        return data.credit_img;
    }

    public boolean hasHideIdentity() {
        return data.is_hide_identity == 1;
    }

    public boolean isShowHI() {
        return data.is_show_hi == 1;
    }

    /**
     * Seconds left of the lock.
     */
    public int getEndTime() {
        return (int) Math.max(0, (mLockEnd - SystemClock.elapsedRealtime() + 999) / 1000);
    }

    public boolean limitGrab() {
        return getEndTime() > 0;
    }

    /**
     * One tick of the lock: false while it runs and on the tick it ends, true after.
     */
    public boolean execCountDownTimer() {
        if (mLockOver) {
            return true;
        }
        mLockOver = getEndTime() <= 0;
        return false;
    }

    static SpeedListCellModel of(SpeedInfo info) {
        return TextUtils.isEmpty(info.shop_id) ? new SpeedOnLineListCellModel(info) : new SpeedListCellModel(info);
    }
}
