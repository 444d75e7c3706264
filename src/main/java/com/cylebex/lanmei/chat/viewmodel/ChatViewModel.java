/*
 * Holds one chat's message list for the chat page. Each newest page's block supplies the chat
 * user, the open order, the blacklist state and one-time prompts. New messages are built locally,
 * shown at once with a sending status and handed to SendMessageService. update then swaps in the
 * send result, matched by its local ctime, or appends a pushed message, matched by mtime. Server
 * actions share the Action callback, which shows the server's message and applies a change only on
 * success. The constructor registers with MessageNotifyCenter and removeModel unregisters, so
 * removeModel has to run when the page goes away.
 */
package com.cylebex.lanmei.chat.viewmodel;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.viewmodel.BasePagingListViewModel;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.callback.MessageCountCallback;
import com.cylebex.lanmei.chat.layout.EaseChatInputMenu;
import com.cylebex.lanmei.chat.listener.EaseChatExtendMenuItemClickListener;
import com.cylebex.lanmei.chat.manager.IMMessageReceiveManager;
import com.cylebex.lanmei.chat.model.ChatAgainOrder;
import com.cylebex.lanmei.chat.model.ChatMessageBlock;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.chat.model.ChatMessageInfoDao;
import com.cylebex.lanmei.chat.model.ChatMessageInfoSubStore;
import com.cylebex.lanmei.chat.model.ChatMessageListRequest;
import com.cylebex.lanmei.chat.model.DistanceInfo;
import com.cylebex.lanmei.chat.model.SendStatus;
import com.cylebex.lanmei.chat.model.ShopFuncData;
import com.cylebex.lanmei.chat.model.ShopOpenEntity;
import com.cylebex.lanmei.chat.model.ShopShareInfoEntity;
import com.cylebex.lanmei.chat.service.SendMessageService;
import com.cylebex.lanmei.chat.view.ChatView;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.model.UserInfo;
import com.cylebex.lanmei.customer.model.CustomLastingInfo;
import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * One chat: loads its messages, sends new ones through SendMessageService and shows their result
 * (MessageNotifyCenter method 1003), adds the messages pushed to it (method 1004), and runs the
 * chat's actions (blacklist, report, call, order distance, reminder).
 */
public class ChatViewModel extends BasePagingListViewModel<ChatMessageListRequest, ChatView> implements Observer {

    /**
     * The other user's uid; update also checks it so that only this chat's messages are taken.
     */
    private final long mChatUid;
    private final String mSid;
    /**
     * Set only by loadLocalData; getChatUserInfo falls back to it while no server block is loaded.
     */
    private UserInfo mLocalUser;
    /**
     * Limits the first-pay, price-change and callback prompts to the first newest page this view
     * model sees.
     */
    private boolean mPromptsShown;
    /**
     * Taken from each newest page, and set to 1 or 0 by addBlack and cancelBlack on success.
     */
    private int mIsBlack;
    public int hide_msg_layer;

    public ChatViewModel(long chatUid, String sid) {
        mChatUid = chatUid;
        mSid = sid;
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * The block of the latest response, or null before any has loaded; every getter below reads
     * through it and has a default for null.
     */
    private ChatMessageBlock block() {
        return mList == null ? null : mList.getResponse();
    }

    @Override
    public void onDataChanged() {
        if (mList == null) {
            return;
        }
        ChatMessageBlock block = block();
        // A pull-to-refresh page does not update the chat state, does not scroll to the bottom and
        // shows no prompts.
        boolean older = mList.isPullToRefresh();
        if (block != null && !older) {
            hide_msg_layer = block.hide_msg_layer;
            mIsBlack = block.is_black;
        }
        super.onDataChanged();
        if (!isViewAttached() || block == null || older) {
            return;
        }
        getView().onViewScrollToBottom();
        // Example: the first page carries first_pay_alert and price_changed, so both dialogs show;
        // a later refresh carrying them again shows nothing.
        if (!mPromptsShown) {
            mPromptsShown = true;
            if (block.first_pay_alert != null) {
                getView().showChongDialog(block.first_pay_alert);
            }
            if (block.price_changed != null) {
                getView().showPriceChangedDialog(block.price_changed);
            }
            if (block.callback != null) {
                getView().onCallVideoChat(block.callback);
            }
        }
    }

    @Override
    public void removeModel() {
        // Unregistering first means update is no longer called for this model once teardown
        // begins.
        MessageNotifyCenter.getInstance().unregister(this);
        super.removeModel();
    }

    /**
     * The chat is read: its session's unread count goes to 0 and the badges drop by it.
     */
    public void resetUnread(long chatUid) {
        MessageInfo info = DBOpenHelper.get().getMessageInfoDao().load(chatUid);
        if (info != null) {
            // The message list's row holds this same entity and may have zeroed it unsaved.
            DBOpenHelper.get().getMessageInfoDao().refresh(info);
        }
        // Example: 3 unread posts a count callback with 3, so the badges drop by 3, and then the
        // row is saved with 0. A second call finds 0 and posts nothing.
        if (info != null && info.unread > 0) {
            RxBus.get().post(new MessageCountCallback(chatUid, info.unread, false));
            info.unread = 0;
            IMMessageReceiveManager.get().update(info);
        }
    }

    public UserInfo getChatUserInfo() {
        ChatMessageBlock block = block();
        // The server's user is used once a page with userinfo has loaded; before that, or offline,
        // the user comes from loadLocalData, and the result is null if neither exists.
        return block != null && block.userinfo != null ? block.userinfo : mLocalUser;
    }

    /**
     * False while no user is known, which also leaves the video call item out of
     * registerExtendMenuItem.
     */
    public boolean isService() {
        UserInfo user = getChatUserInfo();
        return user != null && user.is_coach == 1;
    }

    /**
     * Items of the "more" panel: camera, album, store, and the gift, servicer and video call items
     * when they apply.
     */
    public void registerExtendMenuItem(EaseChatInputMenu menu, boolean isShowGift, boolean hasVipCoach,
                                       EaseChatExtendMenuItemClickListener listener) {
        // Camera, album and store are always offered. The other three items depend on the flags
        // and on isService, which needs a known user, so call this after data has loaded.
        menu.registerExtendMenuItem("拍照", 2, listener);
        menu.registerExtendMenuItem("相册", 1, listener);
        menu.registerExtendMenuItem("店铺", 3, listener);
        if (isShowGift) {
            menu.registerExtendMenuItem("礼物", 7, listener);
        }
        if (hasVipCoach) {
            menu.registerExtendMenuItem("服务者", 5, listener);
        }
        if (isService()) {
            menu.registerExtendMenuItem("视频通话", 8, listener);
        }
    }

    public String getUnCompleteOrderNo() {
        ChatMessageBlock block = block();
        return block == null ? null : block.order_no;
    }

    /**
     * True only for a non-empty order number; null and "" both mean no open order.
     */
    public boolean hasUnCompleteOrder() {
        return !TextUtils.isEmpty(getUnCompleteOrderNo());
    }

    public String getServicePhone() {
        ChatMessageBlock block = block();
        // Empty when no block has loaded; a loaded block's value is returned unchanged, even if it
        // is null.
        return block == null ? "" : block.service_phone;
    }

    public ChatAgainOrder getChatAgainOrder() {
        ChatMessageBlock block = block();
        return block == null ? null : block.again_order;
    }

    public int isBlack() {
        return mIsBlack;
    }

    public void orderSyncDistance() {
        // The order number is null when no order is open. Failures are ignored, and the view stays
        // as it was.
        Apis.orderSyncDistance(String.valueOf(mChatUid), getUnCompleteOrderNo(), new ResponseListener<DistanceInfo>() {
            @Override
            public void onResponse(DistanceInfo info) {
                if (isViewAttached()) {
                    getView().onSyncDistance(info);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
            }
        });
    }

    /**
     * One row per chat in the lasting store; the row's existence, not its value, records that the
     * reminder was closed.
     */
    private static String reminderKey(long chatUid) {
        return "chat_reminder_closed_" + chatUid;
    }

    /**
     * True until the reminder of this chat was closed.
     */
    public boolean hasReminder(long chatUid) {
        return DBOpenHelper.get().getCustomLastingInfoDao().load(reminderKey(chatUid)) == null;
    }

    public void updateReminder(long chatUid) {
        CustomLastingInfo info = new CustomLastingInfo();
        info.key = reminderKey(chatUid);
        info.value = "1";
        DBOpenHelper.get().getCustomLastingInfoDao().insertOrReplace(info);
    }

    // ---------------------------------------------------------------- sending

    private ChatMessageInfo newMessage(int type) {
        // The sender fields come from the saved login. ctime, the current time, is the key that
        // matches the send result back to this row in update.
        ChatMessageInfo m = new ChatMessageInfo();
        m.type = type;
        m.chat_uid = mChatUid;
        m.send_uid = AppConfig.uid.get();
        m.ctime = System.currentTimeMillis();
        m.sid = mSid;
        m.status = SendStatus.SENDING;
        m.face_url = AppConfig.faceUrl.get();
        m.nickname = AppConfig.nickname.get();
        return m;
    }

    /**
     * Shows the message as being sent (gifts show once sent) and queues it.
     */
    private void send(ChatMessageInfo message) {
        // Gifts (type 8) get no row now. update appends one only when the send result reports
        // success, so a failed gift never appears.
        if (message.type != 8 && mList != null) {
            mList.getItems().add(new ChatMessageCellModel(message));
            onDataChanged();
        }
        Intent intent = new Intent(BlueberryApp.get(), SendMessageService.class);
        intent.setAction(SendMessageService.ACTION_SEND_MESSAGE);
        intent.putExtra(SendMessageService.DATA_CHAT_MESSAGE, message);
        BlueberryApp.get().startService(intent);
    }

    public void sendTextMessage(String content) {
        ChatMessageInfo m = newMessage(0);
        m.content = content;
        send(m);
    }

    public void sendVoiceMessage(String path, int seconds) {
        ChatMessageInfo m = newMessage(3);
        m.voicePath = path;
        m.voice_length = seconds;
        send(m);
    }

    /**
     * An image to upload from path (a photo just taken or one picked).
     */
    public void sendImageMessage(String path, boolean fromCamera) {
        ChatMessageInfo m = newMessage(1);
        m.big_url = path;
        m.small_url = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size, without decoding pixels. If the file can't be
        // decoded, outWidth and outHeight are -1, and those values go into the message.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        m.width = options.outWidth;
        m.height = options.outHeight;
        send(m);
    }

    /**
     * Each path becomes its own message, sent in list order.
     */
    public void sendImageMessage(ArrayList<String> paths) {
        for (String path : paths) {
            sendImageMessage(path, false);
        }
    }

    public void sendGift(VideoGiftInfo gift) {
        ChatMessageInfo m = newMessage(8);
        m.gift_id = gift.gift_id;
        send(m);
    }

    public void sendStoreMessage(String shopId, String shopName, String address, String photoUrl) {
        ChatMessageInfo m = newMessage(5);
        ChatMessageInfoSubStore store = new ChatMessageInfoSubStore();
        store.shop_name = shopName;
        store.address = address;
        store.photo_url = photoUrl;
        store.open = new ShopOpenEntity();
        store.open.funcName = "open";
        store.open.funcData = new ShopFuncData();
        store.open.funcData.pageName = "shop_detail";
        store.open.funcData.data = new ShopShareInfoEntity();
        store.open.funcData.data.shop_id = shopId;
        m.share_info = store;
        send(m);
    }

    /**
     * A place; long_lat is stored as "latitude,longitude".
     */
    public void sendLocationMessage(String latitude, String longitude, String address, String shopName) {
        ChatMessageInfo m = newMessage(2);
        m.long_lat = latitude + "," + longitude;
        m.longlat_addr = address;
        m.shop_name = shopName;
        send(m);
    }

    /**
     * Results of sends (1003) and messages pushed to this chat (1004).
     */
    @Override
    public void update(Observable o, Object arg) {
        // Notifications of any other kind, and any that arrive before the list exists, are
        // dropped.
        if (!(arg instanceof Bundle) || mList == null) {
            return;
        }
        Bundle data = (Bundle) arg;
        int method = data.getInt("method");
        if (method != 1003 && method != 1004) {
            return;
        }
        ChatMessageInfo info = data.getParcelable("data");
        if (info == null || info.chat_uid != mChatUid) {
            return;
        }
        List<ChatMessageCellModel> items = mList.getItems();
        if (method == 1003) {
            // Example: a text sent at ctime 1700 shows as sending, and its result, carrying ctime
            // 1700, replaces that row in place. A failed result with no matching row is not added.
            int index = indexOf(items, info.ctime, true);
            boolean sent = info.status == SendStatus.SEND_SUCCESS;
            if (index >= 0) {
                items.set(index, new ChatMessageCellModel(info));
            } else if (sent) {
                items.add(new ChatMessageCellModel(info));
            }
            // Only successful sends are stored locally; a failure shows the result's msg as a
            // banner instead.
            if (sent) {
                IMMessageReceiveManager.get().insert(info);
                if (info.type == 8 && isViewAttached()) {
                    getView().updateGiftMoney(info.account_money);
                }
            } else if (isViewAttached()) {
                getView().showBannerTips(info.msg);
            }
        } else {
            // A push whose mtime is already in the list is ignored, so a repeated push adds no
            // second row and is not marked read again.
            if (indexOf(items, info.mtime, false) >= 0) {
                return;
            }
            items.add(new ChatMessageCellModel(info));
            // The chat is open, so the server is told this message is read; no listener is passed,
            // so the result is not handled.
            Apis.markMessageRead(mChatUid, info.mtime, null);
        }
        onDataChanged();
    }

    /**
     * A linear scan from the start; the first row whose chosen time equals time wins, and -1 means
     * no row matched.
     */
    private static int indexOf(List<ChatMessageCellModel> items, long time, boolean byCtime) {
        for (int i = 0; i < items.size(); i++) {
            ChatMessageInfo m = items.get(i).getData();
            if ((byCtime ? m.ctime : m.mtime) == time) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- offline, photos, actions

    /**
     * Without network: the stored messages of the chat, and the user as the page was opened with.
     */
    public void loadLocalData(long chatUid, String nickname, String avatar, int isCoach) {
        // Kept for getChatUserInfo, so the chat user and isService still work offline.
        mLocalUser = new UserInfo();
        mLocalUser.uid = chatUid;
        mLocalUser.nickname = nickname;
        mLocalUser.face_url = avatar;
        mLocalUser.is_coach = isCoach;
        List<ChatMessageInfo> stored = DBOpenHelper.get().getChatMessageInfoDao().queryBuilder()
                .where(ChatMessageInfoDao.Properties.Chat_uid.eq(chatUid))
                .orderAsc(ChatMessageInfoDao.Properties.Mtime).list();
        // Replaces whatever was loaded; the stored rows come oldest first by mtime.
        mList.clearAll();
        for (ChatMessageInfo m : stored) {
            mList.getItems().add(new ChatMessageCellModel(m));
        }
        if (isViewAttached()) {
            getView().setData(mList);
            getView().showContent();
        }
    }

    /**
     * The images of the chat, for the photo browser.
     */
    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (ChatMessageCellModel item : mList.getItems()) {
            ChatMessageInfo m = item.getData();
            if (m.type == 1) {
                PhotoInfo photo = new PhotoInfo();
                photo.thumbnailUrl = m.small_url;
                photo.originalUrl = m.big_url;
                photos.add(photo);
            }
        }
        return photos;
    }

    /**
     * The index of message among image messages only, matched by identity. Example: rows text,
     * image A, text, image B give 1 for B; a message that is not in the list gives 0.
     */
    public int getPhotoPosition(ChatMessageInfo message) {
        int position = 0;
        for (ChatMessageCellModel item : mList.getItems()) {
            if (item.getData() == message) {
                return position;
            }
            if (item.getData().type == 1) {
                position++;
            }
        }
        return 0;
    }

    private abstract class Action implements ResponseListener<BaseInfo> {
        @Override
        public void onResponse(BaseInfo response) {
            // onOk runs only when the server reports ok == 1. The banner shows the server's msg
            // both on success and on a refusal.
            if (response.ok == 1 && mList != null) {
                onOk();
            }
            if (isViewAttached()) {
                getView().showBannerTips(response.msg);
            }
        }

        @Override
        public void onErrorResponse(Exception error) {
            if (isViewAttached()) {
                getView().showErrorMessage(error);
            }
        }

        abstract void onOk();
    }

    public void deletedChatMessage(final ChatMessageInfo message) {
        Apis.deletedChatMessage(mChatUid, message.mtime, new Action() {
            @Override
            void onOk() {
                // Matched by identity. The loop stops right after the removal because continuing a
                // for-each after remove would throw ConcurrentModificationException.
                for (ChatMessageCellModel item : mList.getItems()) {
                    if (item.getData() == message) {
                        mList.getItems().remove(item);
                        break;
                    }
                }
                // Rows that were never stored locally have no id and are skipped.
                if (message.id != null) {
                    DBOpenHelper.get().getChatMessageInfoDao().deleteByKey(message.id);
                }
                onDataChanged();
            }
        });
    }

    public void addBlack() {
        Apis.addBlack(String.valueOf(mChatUid), mSid, new Action() {
            @Override
            void onOk() {
                // Only the flag changes; the page reads it back through isBlack.
                mIsBlack = 1;
            }
        });
    }

    public void cancelBlack() {
        Apis.cancelBlack(String.valueOf(mChatUid), mSid, new Action() {
            @Override
            void onOk() {
                mIsBlack = 0;
            }
        });
    }

    public void callPhoneRequest(String orderNo, String toUid) {
        // Only the banner with the server's message is shown here; success changes no state.
        Apis.callPhoneRequest(new Action() {
            @Override
            void onOk() {
            }
        }, orderNo, toUid);
    }

    public void reportUrl() {
        ChatMessageBlock block = block();
        // Does nothing when no block has loaded or the block has no report link.
        if (block != null && !TextUtils.isEmpty(block.report_url)) {
            Navigator.goToWebFragment(block.report_url);
        }
    }
}
