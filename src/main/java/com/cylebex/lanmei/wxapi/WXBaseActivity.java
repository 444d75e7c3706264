/*
 * Receives WeChat SDK callbacks and relays responses back to the app. A single IWXAPI, created on
 * first use and registered with APP_ID, is kept in the static sApi and shared with WXShare. Both
 * the intent that launches the activity and any later intent are handed to that API, which calls
 * back onReq or onResp. onResp reports the response type and error code as JSON through the static
 * sWxCallback, which must be assigned beforehand to receive anything, and then closes the
 * activity.
 */
package com.cylebex.lanmei.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.wxapi.listener.IWxCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXBaseActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    public static IWXAPI sApi;
    public static IWxCallback sWxCallback;

    /**
     * The first call creates the API with signature checking on (third argument true) and
     * registers the app; later calls return that same instance whatever context is passed.
     */
    public static IWXAPI getApiInstance(Context context) {
        if (sApi == null) {
            sApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
            sApi.registerApp(APP_ID);
        }
        return sApi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixin);

        getApiInstance(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes a later getIntent() return this new intent rather than
        // the one that first launched the activity.
        setIntent(intent);
        getApiInstance(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        MLog.i("onResp Type = " + baseResp.getType());
        try {
            if (sWxCallback != null) {
                JSONObject object = new JSONObject();
                object.put("error_code", baseResp.errCode);
                // For example, errCode 0 is delivered as the string {"error_code":0} together with
                // the SDK's response type.
                sWxCallback.callBack(baseResp.getType(), object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not a callback is set or the JSON step failed, so the activity always
        // closes after a response.
        finish();
    }
}
