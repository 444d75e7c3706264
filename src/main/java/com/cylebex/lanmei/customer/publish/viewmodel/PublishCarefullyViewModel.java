/*
 * Sends a "carefully" service order to the server and passes each outcome to a
 * PublishCarefullyView. publishSpeedy and publishAgainOrder first store their arguments in shared
 * fields, then build a string map from the bundles, price and coupon and send it through Apis.
 * When publishSpeedy gets a reply it does not treat as a message or a limit, it calls
 * recordOffLineData. That method reads the same fields into the CarefullyConfig and stores it as
 * JSON in AppConfig. setCarefullyConfig must be called before that point, since mCarefullyConfig
 * is dereferenced without a check. getUseCoupon fetches coupon rows on its own and hands them to
 * the view.
 */
package com.cylebex.lanmei.customer.publish.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.rxbus.RxBus;
import com.google.gson.Gson;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.home.model.CarefullyConfig;
import com.cylebex.lanmei.customer.model.CouponBlock;
import com.cylebex.lanmei.customer.model.ForMoneyBlock;
import com.cylebex.lanmei.customer.model.UseCouponInfo;
import com.cylebex.lanmei.customer.publish.view.PublishCarefullyView;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.util.HashMap;

/**
 *   立即下单
 */
public class PublishCarefullyViewModel extends MvvmBaseViewModel<CarefullyConfig, PublishCarefullyView> {

    private static final String TAG = "PublishCarefullyViewModel";

    private String            mCarefullyId;  //详情id
    /**
     * Keys read are sex, peopleCount and isOpenDrink; publishSpeedy sends them and
     * recordOffLineData saves them.
     */
    private Bundle            mRequireBundle;
    /**
     * Keys read are beginTime, duration and showDateStr; duration must parse as a float when
     * recordOffLineData saves it.
     */
    private Bundle            mDateBundle;
    private SelectionEntity   mPriceData;
    private boolean           isAnonymous;              // 是否匿名
    private CarefullyConfig   mCarefullyConfig;         // 其它保存的数据
    public void setCarefullyConfig(CarefullyConfig carefullyConfig) { mCarefullyConfig = carefullyConfig; }
    /**
     * An id of "0" means no coupon, so no coupon_id is sent.
     */
    private UseCouponInfo mUseCouponInfo;

    /**
     * 发布订单
     */
    public void publishSpeedy(String carefullyId, Bundle dateBundle, Bundle requireBundle,
                              SelectionEntity priceData, boolean isAnonymous,
                              UseCouponInfo useCouponInfo, String sign) {

        // The arguments are kept in fields because recordOffLineData runs later, from the response
        // callback, and reads them back; any later publish call overwrites them.
        mCarefullyId = carefullyId;
        mDateBundle = dateBundle;
        mRequireBundle = requireBundle;
        mPriceData = priceData;
        this.isAnonymous = isAnonymous;
        mUseCouponInfo = useCouponInfo;

        HashMap<String, String> map = new HashMap<>();
        map.put("carefully_id", mCarefullyId);
        if (!TextUtils.isEmpty(sign)) {
            map.put("_sid", sign);
        }

        // Missing bundle keys read as 0 or false, so an empty bundle still sends want_sex "0",
        // coach_num "0" and is_drink "0".
        if (mRequireBundle != null) {
            int sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");

            MLog.i(TAG,"sex = " + sex);
            MLog.i(TAG,"peopleCount = " + peopleCount);
            MLog.i(TAG,"isOpenDrink = " + isOpenDrink);

            map.put("want_sex", String.valueOf(sex));                    // 性别
            map.put("coach_num", String.valueOf(peopleCount));           // 预约教练数量
            map.put("is_drink", isOpenDrink ? "1" : "0");  // 是否喝酒
        }

        if (mDateBundle != null) {
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            MLog.i(TAG,"beginTime = " + beginTime);
            MLog.i(TAG,"duration = " + duration);

            map.put("begin_time", beginTime);
            map.put("duration", duration);
        }

        if (mPriceData != null) {
            map.put("price", mPriceData.price);
        }

        // Always sent, unlike the optional keys around it.
        map.put("is_hide_identity", isAnonymous ? "1" : "0"); // 是否匿名

        // coupon_id is sent only with a coupon whose id is not "0"; for example, id "12" sends
        // coupon_id "12".
        if(mUseCouponInfo!=null&&!TextUtils.equals("0",mUseCouponInfo.id)){
            map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
        }

        MLog.i(TAG,"map: " + map.toString());
        Apis.addCarefullySpeedy(map, new ResponseListener<ForMoneyBlock>() {
            @Override
            public void onResponse(ForMoneyBlock response) {
                // Both ok 0 and ok 2 with a non-empty msg post that msg as RxBus event 27. ok 4
                // with a cancel_alert and an attached view shows the limit prompt. Every other
                // reply falls to the else branch and saves the config, including ok 0 with an
                // empty msg and ok 4 with no alert or detached view. Only ok 1 also calls
                // onPublished.
                if(response.ok == 0 && !TextUtils.isEmpty(response.msg)){
                    RxBus.get().post(27, response.msg);
                } else if(response.ok == 2 && !TextUtils.isEmpty(response.msg)){
                    RxBus.get().post(27, response.msg);
                } else if(response.ok == 4 && response.cancel_alert != null && isViewAttached()){
                    getView().onConfinePublish(response.cancel_alert);
                }else {
                    // 保存订单配置
                    recordOffLineData();
                    if (response.ok == 1 && isViewAttached()) {
                        getView().onPublished();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached() && getView() != null) {
                    getView().showErrorMessage(e);
                }
            }
        });
    }

    /**
     *   补单
     */
    public void publishAgainOrder(String carefullyId, String coachUid, Bundle dateBundle,
                             SelectionEntity priceData, UseCouponInfo useCouponInfo, String sign, String serviceId) {

        // mRequireBundle and isAnonymous are not touched here, so they keep the values from any
        // earlier publishSpeedy call.
        mCarefullyId = carefullyId;
        mDateBundle = dateBundle;
        mPriceData = priceData;
        mUseCouponInfo = useCouponInfo;

        HashMap<String, String> map = new HashMap<>();
        map.put("carefully_id", mCarefullyId);
        map.put("coach_uid", coachUid);
        if (!TextUtils.isEmpty(sign)) {
            map.put("_sid", sign);
        }
        // The serviceId is sent under the key_do key only when it is non-empty.
        if (!TextUtils.isEmpty(serviceId)) {
            map.put("key_do", serviceId);
        }

        if (mDateBundle != null) {
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            MLog.i(TAG,"beginTime = " + beginTime);
            MLog.i(TAG,"duration = " + duration);

            map.put("begin_time", beginTime);
            map.put("duration", duration);
        }

        if (mPriceData != null) {
            map.put("price", mPriceData.price);
        }
        if(mUseCouponInfo!=null&&!TextUtils.equals("0",mUseCouponInfo.id)){
            map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
        }

        MLog.i(TAG,"map: " + map.toString());
        // The success callback does nothing, so only failures reach the view.
        Apis.addCarefullyOrderAgain(map, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {

            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showErrorMessage(e);
                }
            }
        });
    }

    /**
     * 将订单配置保存到本地
     */
    public void recordOffLineData(){
        // This throws if setCarefullyConfig was never called, because mCarefullyConfig is used
        // without a null check.
        mCarefullyConfig.carefullyId = mCarefullyId;
        mCarefullyConfig.isAnonymous = isAnonymous;
        if (mDateBundle != null) {
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            String showDateStr = mDateBundle.getString("showDateStr");
            MLog.i(TAG,"beginTime = " + beginTime);
            MLog.i(TAG,"duration = " + duration);
            MLog.i(TAG,"showTimeData = " + showDateStr);

            mCarefullyConfig.beginTime = beginTime;
            // This runs outside the try block, so a null or non-numeric duration throws from this
            // method; for example, "2.5" is stored as 2.5f.
            mCarefullyConfig.duration = Float.valueOf(duration);
            mCarefullyConfig.showTimeData = showDateStr;
        }

        if (mRequireBundle != null) {
            int sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            boolean isDrink = mRequireBundle.getBoolean("isOpenDrink");
            MLog.i(TAG,"sex = " + sex);
            MLog.i(TAG,"peopleCount = " + peopleCount);
            MLog.i(TAG,"isDrink = " + isDrink);

            mCarefullyConfig.is_drink = isDrink ? 1 : 0;
            mCarefullyConfig.sex = sex;
            mCarefullyConfig.serviceCount = peopleCount;
        }

        // pricePos is saved with the price, so the selected price entry can be found again from
        // the stored config.
        if (mPriceData != null) {
            mCarefullyConfig.price = mPriceData.price;
            mCarefullyConfig.pricePos = mPriceData.pricePos;
        }
        // Only serialization and storage are guarded; a failure there is printed and the config is
        // not saved.
        try {
            String dataJson = new Gson().toJson(mCarefullyConfig);
            AppConfig.carefullyConfig.put(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户红包
     * @param carefullyId       服务ID
     */
    public void getUseCoupon(String carefullyId, String voucher, String serviceId) {
        // Only the row of the response is passed on, and only while a view is attached.
        Apis.getUseCoupon(carefullyId, voucher, serviceId, new ResponseListener<CouponBlock>() {
            @Override
            public void onResponse(CouponBlock entity) {
                if(isViewAttached()){
                    getView().onUseCoupon(entity.row);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if(isViewAttached()){
                    getView().showErrorMessage(e);
                }
            }
        });
    }

}
