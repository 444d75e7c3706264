/*
 * Drives the order grab list on top of the base list view model. It decides when to refresh,
 * treats the list as empty when no order rows exist, and reads the empty message and privilege
 * alert from the last response. It also sends grab and city-change requests. It owns one countdown
 * timer that the locked rows tick on; the timer is created when first requested and stopped in
 * removeModel, so it does not outlive the model.
 */
package com.cylebex.lanmei.servicer.viewmodel;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.viewmodel.BaseListViewModel;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.GrabOrderResult;
import com.cylebex.lanmei.servicer.model.PrivilegeAlert;
import com.cylebex.lanmei.servicer.model.SpeedInfo;
import com.cylebex.lanmei.servicer.model.SpeedListCellModel;
import com.cylebex.lanmei.servicer.model.SpeedListRequest;
import com.cylebex.lanmei.servicer.view.SpeedListView;
import com.cylebex.lanmei.utils.SharpCountDownTimer;

public class SpeedListViewModel extends BaseListViewModel<SpeedListRequest, SpeedListView> {

    // set when the page left for a web page that may change the list
    public boolean mIsNeedRefresh;

    /**
     * Null until first requested, and null again after stopCountDownTimer.
     */
    private SharpCountDownTimer mTimer;

    @Override
    public boolean needsToRefresh() {
        // Reading the flag also clears it, so one visit to a web page causes one refresh: true
        // once, then false.
        boolean refresh = mIsNeedRefresh;
        mIsNeedRefresh = false;
        return refresh;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * No order rows (the city and banner rows don't count).
     */
    @Override
    public boolean isEmpty() {
        // Without a list there are no order rows, so the list counts as empty.
        if (mList != null) {
            for (IModel model : mList.getItems()) {
                // The first order row ends the scan. A list holding only city and banner rows
                // stays empty.
                if (model instanceof SpeedListCellModel) {
                    return false;
                }
            }
        }
        return true;
    }

    public String getEmptyMessage() {
        // Null until a response has arrived.
        return mList == null || mList.getResponse() == null ? null : mList.getResponse().empty_msg;
    }

    public PrivilegeAlert getPrivilegeAlert() {
        return mList == null || mList.getResponse() == null ? null : mList.getResponse().privilege_alert;
    }

    /**
     * Ticks every second for the locked rows.
     */
    public SharpCountDownTimer getSharpCountDownTimer() {
        if (mTimer == null) {
            // Runs 24 hours (86,400,000 ms) in 1000 ms ticks, starts as soon as it is created, and
            // is shared by every caller.
            mTimer = new SharpCountDownTimer(24 * 3600 * 1000L, 1000);
            mTimer.start();
        }
        return mTimer;
    }

    public void stopCountDownTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Clears the listeners and nulls the field, so the next getSharpCountDownTimer builds
            // and starts a new timer.
            mTimer.clearListener();
            mTimer = null;
        }
    }

    public void grabOrder(int speedyId) {
        Apis.grabOrder(speedyId, new ResponseListener<GrabOrderResult>() {
            @Override
            public void onResponse(GrabOrderResult response) {
                if (isViewAttached()) {
                    getView().onGrabOrderResult(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * New state of one order after a grab.
     */
    public void refresh(int speedyId, int status, String statusTips, int isShowHi) {
        if (mList == null) {
            return;
        }
        for (IModel model : mList.getItems()) {
            // Only the first row with a matching id is changed, in place. An id not in the list
            // changes nothing.
            if (model instanceof SpeedListCellModel && ((SpeedListCellModel) model).getSpeedyId() == speedyId) {
                SpeedInfo info = ((SpeedListCellModel) model).getData();
                info.status = status;
                info.status_tips = statusTips;
                info.is_show_hi = isShowHi;
                // Redraws once, then stops scanning.
                onDataChanged();
                return;
            }
        }
    }

    public void serviceCitySet(String prov, String city) {
        Apis.changeServiceCity(prov, city, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    @Override
    public void removeModel() {
        // Stops the timer before the base class removes the model, so no tick reaches rows after
        // removal.
        stopCountDownTimer();
        super.removeModel();
    }
}
