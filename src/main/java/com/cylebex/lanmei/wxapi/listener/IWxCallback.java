package com.cylebex.lanmei.wxapi.listener;

/**
 * Gets the response type and a JSON string such as {"error_code":0}.
 */
public interface IWxCallback {
    /**
     * 微信回调
     *
     * @param type 消息类型
     * @param json 回调参数
     */
    void callBack(int type, String json);
}
