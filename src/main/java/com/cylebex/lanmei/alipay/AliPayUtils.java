/*
 * Starts an Alipay payment from a JSON order description and reports success through an
 * AlipayCallback. alipaySubmitOrder builds the signed order string and runs the blocking
 * PayTask.payV2 call on a new thread. That thread posts the result map to MyHandler, which runs on
 * the Looper of the thread that built this object. The handler passes only a successful status to
 * the callback, along with the success function name saved by the latest submit.
 */
package com.cylebex.lanmei.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.norveza.beyond.MLog;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class AliPayUtils {
    //支付宝支付相关 start
    private static final int SDK_PAY_FLAG = 1;

    public MyHandler mHandler;
    private String mOrderInfo;

    private final Activity mAct;
    /**
     * Static so the static MyHandler can read it; every instance shares the value from the most
     * recent submit.
     */
    private static String successFunc;

    static class MyHandler extends Handler {
        /**
         * 当内部类有引用外部类时，必须定义为 static类型
         * 避免内存泄露问题。
         **/
        AlipayCallback mCallback;
        WeakReference<AlipayCallback> callback;

        MyHandler(AlipayCallback callback) {
            this.mCallback = callback;
            this.callback = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, so the unchecked cast holds for
                    // messages posted by alipaySubmitOrder.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    MLog.i("resultInfo: " + resultInfo);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The callback gets JSON with keys result, ResultStatus and memo; a JSON
                        // error is printed and the callback skipped, and other statuses never
                        // reach it.
                        try {
                            JSONObject json = new JSONObject();
                            json.put("result", payResult.getResult());
                            json.put("ResultStatus", payResult.getResultStatus());
                            json.put("memo", payResult.getMemo());
                            AlipayCallback mCb = this.callback.get();
                            if (mCb != null) {
                                mCb.payBack(successFunc, json.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        MLog.i("支付失败");
                    }

                    break;
                }
            }
        }
    }

    // 支付宝支付相关 end

    public AliPayUtils(Activity activity, AlipayCallback callback) {
        mAct = activity;
        // The handler is made here, so this must run on a thread with a Looper, normally the main
        // thread, where results then arrive.
        mHandler = new MyHandler(callback);
    }

    /**
     * 支付宝
     *
     * @param json
     */
    public void alipaySubmitOrder(String json) {
        try {
            // A missing data, sign_content, sign_key or successFunc key throws, the catch prints
            // it, and no payment starts.
            JSONObject jsonObject = new JSONObject(json);
            String dataStr = jsonObject.getString("data");
            JSONObject dataJsonObject = new JSONObject(dataStr);
            // Example: sign_content a=1 and sign_key xyz give a=1&sign="xyz"&sign_type="RSA".
            mOrderInfo = dataJsonObject.getString("sign_content") + "&sign=\"" + dataJsonObject.getString("sign_key") + "\"&sign_type=\"RSA\"";

            successFunc = jsonObject.getString("successFunc");
            //获取order_info发起支付宝支付
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    if (mAct != null) {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(mAct);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(mOrderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
