/*
 * Builds WeChat share requests from a WeiXinEntity and sends them through the shared API held by
 * WXEntryActivity. wxShare sends a webpage message to chat or to the timeline, and
 * wxMinProgramShare sends a mini program message to chat. In both, a non-empty img_path starts a
 * Phoenix load of a 100x100 thumbnail, and the request is sent from its callback, with the
 * launcher icon used if loading yields no bitmap. Title, description, transaction and scene are
 * assigned after load() is started, on the same msg and req objects that callback sends. Without
 * img_path the request is sent directly at the end of the method.
 */
package com.cylebex.lanmei.wxapi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.utils.BitmapUtil;
import com.cylebex.lanmei.wxapi.model.WeiXinEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.utils.ILog;

public class WXShare {
    private static final int THUMB_SIZE = 100;


    /**
     * A null entity returns at once; a null data object throws inside the try below, and that
     * exception is only printed, so nothing is sent.
     */
    public static void wxShare(final WeiXinEntity weiXinEntity) {
        if (weiXinEntity == null) {
            return;
        }
        try {
            final int type = weiXinEntity.type;   //1--朋友圈 其他--好友
            final WXMediaMessage msg = new WXMediaMessage();  //微信消息体
            final SendMessageToWX.Req req = new SendMessageToWX.Req();

            //点分享报文，跳转网址
            String  jump_url = "";
            // Only a non-empty jump_url attaches a webpage object; otherwise msg.mediaObject is
            // left unset.
            if (!TextUtils.isEmpty(weiXinEntity.data.jump_url)) {
                jump_url = weiXinEntity.data.jump_url;
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = jump_url;
                msg.mediaObject = webpage;
            }

            String img_path = weiXinEntity.data.img_path;   //分享图url
            // From here on, sending for this share happens inside the image callback rather than
            // at the end of the method.
            if (!TextUtils.isEmpty(img_path)) {
                Phoenix.with(BlueberryApp.get())
                        .setUrl(img_path)
                        .setWidth(THUMB_SIZE)
                        .setHeight(THUMB_SIZE)
                        .setResult(new IResult<Bitmap>() {
                            @Override
                            public void onResult(Bitmap bitmap) {
                                // A null bitmap means the load failed, so the launcher icon is
                                // converted and used as the thumbnail instead.
                                if (bitmap != null) {
                                    msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);
                                } else {
                                    //加载失败，使用默认缩略图
                                    Bitmap placeHoldBmp = BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(BlueberryApp.get(), R.drawable.ic_launcher));
                                    msg.thumbData = BitmapUtil.bmpToByteArray(placeHoldBmp, true);
                                }
                                WXEntryActivity.getApiInstance(BlueberryApp.get()).sendReq(req);
                            }
                        })
                        .load();
            }

            if (!TextUtils.isEmpty(weiXinEntity.data.title)) {   //设置分享标题
                msg.title = weiXinEntity.data.title;
            } else {
                // An empty or missing title falls back to the app's no_title string resource.
                msg.title = BlueberryApp.get().getResources().getString(R.string.no_title);
            }

            String content = weiXinEntity.data.content;  //分享文字描述
            if (!TextUtils.isEmpty(content)) {
                msg.description = content;
            } else {
                msg.description = "";
            }

            // The transaction is "img" followed by the current time in milliseconds, so two shares
            // started in different milliseconds get different ids.
            req.transaction = buildTransaction("img");
            req.message = msg;
            // A type of 1 selects the timeline scene; any other value, including 0, selects a chat
            // session.
            req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // The direct send happens only when no image load was started, so the two send paths
            // never both fire for one share.
            if (TextUtils.isEmpty(img_path)) {
                WXEntryActivity.getApiInstance(BlueberryApp.get()).sendReq(req);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike wxShare there is no try/catch here, so a null data or mini_data throws straight to
     * the caller.
     */
    public static void wxMinProgramShare(final WeiXinEntity weiXinEntity) {
        if (weiXinEntity == null) {
            return;
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        final WXMiniProgramObject miniProgram = new WXMiniProgramObject();

        // An empty mini program webpageUrl falls back to jump_url; for example, with webpageUrl ""
        // and jump_url set, jump_url is used.
        if (TextUtils.isEmpty(weiXinEntity.data.mini_data.webpageUrl)) {
            miniProgram.webpageUrl = weiXinEntity.data.jump_url;
        } else {
            miniProgram.webpageUrl = weiXinEntity.data.mini_data.webpageUrl;
        }
        miniProgram.userName = weiXinEntity.data.mini_data.user_name; //小程序原始id
        miniProgram.path = weiXinEntity.data.mini_data.path;             //小程序页面路径

        // The mini program object becomes the message's media object, so no webpage object is
        // involved here.
        final WXMediaMessage msg = new WXMediaMessage(miniProgram);

        String img_path = weiXinEntity.data.img_path;
        // With an img_path the request is sent from the load callback; otherwise it is sent below
        // with the launcher icon as the thumbnail.
        if (!TextUtils.isEmpty(img_path)) {
            Phoenix.with(BlueberryApp.get())
                    .setUrl(img_path)
                    .setWidth(THUMB_SIZE)
                    .setHeight(THUMB_SIZE)
                    .setResult(new IResult<Bitmap>() {
                        @Override
                        public void onResult(Bitmap bitmap) {
                            if (bitmap != null) {
                                msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);
                            } else {
                                Bitmap placeHoldBmp = BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(BlueberryApp.get(), R.drawable.ic_launcher));
                                msg.thumbData = BitmapUtil.bmpToByteArray(placeHoldBmp, true);
                            }

                            WXEntryActivity.getApiInstance(BlueberryApp.get()).sendReq(req);
                        }
                    })
                    .load();
        }

        if (!TextUtils.isEmpty(weiXinEntity.data.title)) {   //设置分享标题
            msg.title = weiXinEntity.data.title;
        } else {
            msg.title = BlueberryApp.get().getResources().getString(R.string.no_title);
        }

        String content = weiXinEntity.data.content;  //分享文字描述
        if (!TextUtils.isEmpty(content)) {
            msg.description = content;
        } else {
            msg.description = "";
        }

        req.transaction = buildTransaction("img");
        req.message = msg;
        // The scene is always a chat session; the entity's type is ignored for mini program
        // shares.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (TextUtils.isEmpty(img_path)) {
            Bitmap placeHoldBmp = BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(BlueberryApp.get(), R.drawable.ic_launcher));
            msg.thumbData = BitmapUtil.bmpToByteArray(placeHoldBmp, true);
            WXEntryActivity.getApiInstance(BlueberryApp.get()).sendReq(req);
        }

        // The log implementation is installed after the send above has been issued and is replaced
        // on every call; all five levels go to MLog.i under the tag "WXEntryActivity".
        WXEntryActivity.getApiInstance(BlueberryApp.get()).setLogImpl(new ILog() {
            @Override
            public void v(String s, String s1) {
                MLog.i("WXEntryActivity", "s:" + s + " --s1:" + s1);
            }

            @Override
            public void d(String s, String s1) {
                MLog.i("WXEntryActivity", "s:" + s + " --s1:" + s1);
            }

            @Override
            public void i(String s, String s1) {
                MLog.i("WXEntryActivity", "s:" + s + " --s1:" + s1);
            }

            @Override
            public void w(String s, String s1) {
                MLog.i("WXEntryActivity", "s:" + s + " --s1:" + s1);
            }

            @Override
            public void e(String s, String s1) {
                MLog.i("WXEntryActivity", "s:" + s + " --s1:" + s1);
            }
        });
    }

    /**
     * A null type yields only the millisecond timestamp; otherwise the type is prefixed, as both
     * callers do with "img".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
