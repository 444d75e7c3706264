/*
 * Wraps one stored chat message for data-bound list cells, exposing its fields through getters and
 * two observable statuses. For location messages (type 2), the constructor builds a sub-record,
 * either parsed from the JSON content or assembled from the raw coordinates. That sub-record
 * carries a static map image URL that the LBS getters read. The read status is written both to the
 * wrapped message and to its database row, matched by mtime. Voice paths are resolved lazily
 * against the application context.
 */
package com.cylebex.lanmei.chat.model;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.norveza.beyond.MLog;
import com.norveza.beyond.model.CellModel;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.SpanString;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.TimeHelper;

public class ChatMessageCellModel extends CellModel<ChatMessageInfo> {
    /**
     * Starts false and is not derived from the message, so callers toggle it while audio plays.
     */
    public ObservableBoolean isVoicePlaying = new ObservableBoolean();
    /**
     * Snapshot of data.status at construction; later changes to data.status do not reach this
     * observable by themselves.
     */
    public ObservableInt sendStatus;
    public ObservableInt readStatus;
    /**
     * Only set for type 2 messages; stays null otherwise, which makes the three LBS getters return
     * "".
     */
    private ChatMessageInfoSubLbs mChatMessageInfoSubLbs;

    public ChatMessageCellModel(ChatMessageInfo data) {
        super(data);
        sendStatus = new ObservableInt();
        sendStatus.set(data.status);
        readStatus = new ObservableInt();
        readStatus.set(data.has_listen);

        // type 2: location message
        if (data.type == 2) {
            // Non-empty content is taken to be the JSON of a location record; otherwise the map is
            // built from long_lat, and the address and shop name are copied from the message.
            if (!TextUtils.isEmpty(data.content)) {
                mChatMessageInfoSubLbs = initLbsMap(data.content);
            } else {
                mChatMessageInfoSubLbs = sendLbsMap(data.long_lat);
                mChatMessageInfoSubLbs.loc_addr = data.getLonglat_addr();
                mChatMessageInfoSubLbs.loc_shop_name = data.shop_name;
            }
        }
    }

    public int getType() {
        return data.type;
    }

    public boolean isReceive() {
        // True whenever the sender differs from the logged-in uid held in AppConfig, including
        // when send_uid is 0.
        return data.send_uid != AppConfig.uid.get().longValue();
    }

    public long getChatUid() {
        return data.chat_uid;
    }

    public int getImageWidth() {
        return data.width;
    }

    public int getImageHeight() {
        return data.height;
    }

    public String getVoiceLength() {
        // Appends a double-quote mark as a seconds suffix, so a voice_length of 12 yields 12".
        return data.voice_length + "\"";
    }

    public String getVoiceUrl() {
        return data.voice_url;
    }

    public String getVoicePath() {
        // Caches the resolved path on the message object, so later calls and exists() reuse it
        // without recomputing.
        if (data.voicePath == null) {
            data.voicePath = FileUtils.getVoicePath(BlueberryApp.get(), data.voice_url);
        }
        return data.voicePath;
    }

    public String getMsgId() {
        // The modification time doubles as the message id, which is also the key used by
        // updateReadStatus.
        return String.valueOf(data.mtime);
    }

    public boolean exists() {
        return FileUtils.exists(getVoicePath());
    }

    public String getTmpVoicePath() {
        // Not cached, unlike getVoicePath; each call recomputes the path and logs it.
        String path = FileUtils.getTmpFilePath(BlueberryApp.get(), data.voice_url);
        MLog.i("tmpFilePath = " + path);
        return path;
    }

    public long getCTime() {
        return data.ctime;
    }

    public long getMTime() {
        return data.mtime;
    }

    public SpanString getSpanContent() {
        return new SpanString(data.content,
                BlueberryApp.get().getApplicationContext());
    }

    /**
     * Changes the in-memory field first, then persists it; the readStatus observable is not
     * touched here.
     */
    public void setReadStatus(int status) {
        this.data.has_listen = status;
        updateReadStatus(status);
    }

    public void updateReadStatus(int status) {
        ChatMessageInfoDao mChatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();
        // Relies on mtime matching at most one stored row; if no row matches, nothing is written.
        ChatMessageInfo db = mChatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Mtime.eq(data.mtime)).unique();
        if (db != null) {
            db.has_listen = status;
            mChatMessageInfoDao.update(db);
        }
    }

    public long getUID() {
        // A send_uid of 0 is treated as a message from the current user.
        if (data.send_uid == 0) {
            return UserManager.get().getUserId();
        }
        return data.send_uid;
    }

    public long getSendUID() {
        return data.send_uid;
    }

    /**
     * Returns 0 for a servicer-side sender and 1 otherwise. For the current user this follows
     * their own servicer flag; for anyone else it follows is_coach == 1.
     */
    public int isServicer() {
        return data.send_uid == UserManager.get().getUserId()
                ? (UserManager.get().isServicer() ? 0 : 1)
                : (data.is_coach == 1 ? 0 : 1);
    }

    /**
     * If the JSON lacks long_lat, the NPE is caught and lbs_url stays unset, so getLBSUrl returns
     * "".
     */
    public ChatMessageInfoSubLbs initLbsMap(String lbsStr) {
        ChatMessageInfoSubLbs mInfoSubLbs = new Gson().fromJson(lbsStr, ChatMessageInfoSubLbs.class);

        try {
            StringBuilder sBuilderStrTxt = new StringBuilder("https://restapi.amap.com/v3/staticmap?location=");

            String[] lbsPoint = mInfoSubLbs.long_lat.split(",");
            if (lbsPoint != null && lbsPoint.length > 1) {
                // Coordinates are swapped when building the query: a long_lat of "30.5,114.3"
                // becomes location=114.3,30.5 and also becomes the marker position.
                sBuilderStrTxt.append(lbsPoint[1]).append(",").append(lbsPoint[0]);
                // The image size is 230 by 88 dp converted to pixels and joined with "*", as the
                // static map API's size parameter expects.
                sBuilderStrTxt.append("&zoom=17&size=")
                        .append(DensityUtil.dipToPixels(BlueberryApp.get(), 230.0F))
                        .append("*").append(DensityUtil.dipToPixels(BlueberryApp.get(), 88.0F));
                sBuilderStrTxt.append("&markers=mid,,A:").append(lbsPoint[1]).append(",").append(lbsPoint[0]);
                sBuilderStrTxt.append("&key=").append("YOUR_AMAP_WEB_KEY");
            }
            // Still assigned when long_lat has fewer than two parts, leaving a URL that ends at
            // "location=".
            mInfoSubLbs.lbs_url = sBuilderStrTxt.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInfoSubLbs;
    }

    public ChatMessageInfoSubLbs sendLbsMap(String lbsStr) {
        ChatMessageInfoSubLbs mInfoSubLbs = new ChatMessageInfoSubLbs();

        try {
            StringBuilder sBuilderStrTxt = new StringBuilder("https://restapi.amap.com/v3/staticmap?location=");

            // A null lbsStr throws here; the catch leaves lbs_url null, so the record comes back
            // without a map.
            String[] lbsPoint = lbsStr.split(",");
            if (lbsPoint != null && lbsPoint.length > 1) {
                sBuilderStrTxt.append(lbsPoint[1]).append(",").append(lbsPoint[0]);
                sBuilderStrTxt.append("&zoom=17&size=")
                        .append(DensityUtil.dipToPixels(BlueberryApp.get(), 230.0F))
                        .append("*").append(DensityUtil.dipToPixels(BlueberryApp.get(), 88.0F));
                sBuilderStrTxt.append("&markers=mid,,A:").append(lbsPoint[1]).append(",").append(lbsPoint[0]);
                sBuilderStrTxt.append("&key=").append("YOUR_AMAP_WEB_KEY");
            }
            mInfoSubLbs.lbs_url = sBuilderStrTxt.toString();
            MLog.i("lbs_url = " + sBuilderStrTxt.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInfoSubLbs;
    }

    public String getLBSUrl() {
        if (mChatMessageInfoSubLbs != null
                && mChatMessageInfoSubLbs.lbs_url != null) {

            return mChatMessageInfoSubLbs.lbs_url;
        }
        return "";
    }

    public String getLBSShopName() {
        if (mChatMessageInfoSubLbs != null
                && mChatMessageInfoSubLbs.loc_shop_name != null) {

            return mChatMessageInfoSubLbs.loc_shop_name;
        }
        return "";
    }

    public String getLBSShopAddr() {
        if (mChatMessageInfoSubLbs != null
                && mChatMessageInfoSubLbs.loc_addr != null) {

            return mChatMessageInfoSubLbs.loc_addr;
        }
        return "";
    }

    public String getOrderTimeStr() {
        // begin_time must be positive; both times are in seconds and are scaled to milliseconds
        // before the difference is formatted.
        if (data.order_info != null
                && data.order_info.begin_time > 0) {
            ChatOrderInfo orderInfo = data.order_info;
            long begin = orderInfo.begin_time * 1000L;
            long end = orderInfo.end_time * 1000L;
            return TimeHelper.getTimeDifference(begin, end);
        }
        return "";
    }

    public boolean hasVipAssistant() {
        MainInfo mainInfo = BlueberryApp.get().getMainConfig();
        // When the user has VIP assistant info in the main config and sent this message, the
        // result is false regardless of is_vip_assistant.
        if (mainInfo != null
                && mainInfo.myinfo != null
                && mainInfo.myinfo.vip_assistant_info != null
                && data.send_uid == AppConfig.uid.get().longValue()) {
            //send_uid==uid
            return false;
        }

        // Otherwise the result is true exactly when the message is not flagged as coming from a
        // VIP assistant.
        return data.is_vip_assistant == 0;
    }

    public ConfirmOrderInfo getConfirmOrderInfo() {
        return data.confirm_order_info;
    }

    /**
     * Walks the nested confirm-order payload and falls back to 0 if any level along the way is
     * null.
     */
    public int getOrderType() {
        if (data.confirm_order_info != null
                && data.confirm_order_info.open != null
                && data.confirm_order_info.open.funcData != null
                && data.confirm_order_info.open.funcData.data != null) {

            return data.confirm_order_info.open.funcData.data.type;
        }
        return 0;
    }

    public String getContent() {
        return data.content;
    }

    public void setContent(String content) {
        data.content = content;
    }

    public String getPhoneNumber() {
        CallbackInfo callback = data.callback;
        // Returns null rather than "" when there is no callback payload.
        if (callback != null && callback.funcData != null) {
            return callback.funcData.phone_number;
        }
        return null;
    }

    public boolean hasAgainOrder() {
        // Uses the same funcName check as getOrderNo, so getOrderNo can only return non-null when
        // this is true.
        return data.callback != null && TextUtils.equals(data.callback.funcName, "againOrder");
    }

    public String getOrderNo() {
        if (data.callback != null
                && TextUtils.equals(data.callback.funcName, "againOrder")
                && data.callback.funcData != null) {

            return data.callback.funcData.order_no;
        }
        return null;
    }
}
