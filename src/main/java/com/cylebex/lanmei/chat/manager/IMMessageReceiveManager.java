package com.cylebex.lanmei.chat.manager;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.chat.model.ChatMessageInfoDao;
import com.cylebex.lanmei.chat.model.DaoSession;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.message.model.MessageInfo;

/**
 * Stores chat messages and keeps their session (MessageInfo) up to date in the database.
 */
public class IMMessageReceiveManager {

    private static final IMMessageReceiveManager sInstance = new IMMessageReceiveManager();

    public static IMMessageReceiveManager get() {
        return sInstance;
    }

    /**
     * Stores a message (once per mtime) and makes it the last message of its session. A message
     * of another user counts as unread unless its chat is open.
     */
    public synchronized void insert(ChatMessageInfo message) {
        if (!store(message)) {
            return;
        }
        DaoSession session = DBOpenHelper.get();
        MessageInfo info = session.getMessageInfoDao().load(message.chat_uid);
        if (info == null) {
            info = new MessageInfo();
            info.chat_uid = message.chat_uid;
        }
        if (message.send_uid != UserManager.get().getUserId()) {
            info.nickname = message.nickname;
            info.face_url = message.face_url;
            if (BlueberryApp.get().getCurrentChatUID() != message.chat_uid) {
                info.unread++;
            }
        }
        info.type = message.type;
        info.content = preview(message);
        info.mtime = message.mtime;
        session.getMessageInfoDao().insertOrReplace(info);
    }

    /**
     * Stores a message unless one of its chat with the same mtime is stored; false then.
     */
    public synchronized boolean store(ChatMessageInfo message) {
        ChatMessageInfoDao dao = DBOpenHelper.get().getChatMessageInfoDao();
        if (message.mtime > 0 && dao.queryBuilder().where(ChatMessageInfoDao.Properties.Mtime.eq(message.mtime),
                ChatMessageInfoDao.Properties.Chat_uid.eq(message.chat_uid)).count() > 0) {
            return false;
        }
        message.id = null;
        dao.insert(message);
        return true;
    }

    /**
     * Stores a session as the server sent it.
     */
    public synchronized void update(MessageInfo info) {
        DBOpenHelper.get().getMessageInfoDao().insertOrReplace(info);
    }

    /**
     * Text of a message as the session list shows it.
     */
    public static String preview(ChatMessageInfo message) {
        switch (message.type) {
            case 1:
                return "[图片]";
            case 2:
                return "[位置]";
            case 3:
                return "[语音]";
            case 5:
                return "[店铺]";
            case 8:
                return "[礼物]";
            default:
                return message.content;
        }
    }
}
