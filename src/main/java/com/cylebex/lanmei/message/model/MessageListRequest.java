package com.cylebex.lanmei.message.model;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.chat.manager.IMMessageReceiveManager;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat sessions (msg/index), all in one page. Sessions loaded are also stored, for the list
 * shown offline; the changes made here to a session are stored too.
 */
public class MessageListRequest extends BasePagingListRequest<MessageBlock, MessageCellModel> {

    private static final String URL = "https://mapi.dating.example/msg/index";

    public String mEmptyMessage;
    public String mEmptyIcon;

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getChatSessionList(url, "0", AppConfig.lastSyncMTime.get(), this);
    }

    @Override
    protected List<MessageCellModel> getItemsFromResponse(MessageBlock response) {
        mEmptyMessage = response.empty_msg;
        mEmptyIcon = response.empty_icon;
        List<MessageCellModel> items = new ArrayList<>();
        if (response.list != null) {
            for (MessageInfo info : response.list) {
                IMMessageReceiveManager.get().update(info);
                items.add(new MessageCellModel(info));
            }
        }
        return items;
    }

    @Override
    protected boolean isNextRequestEnabled(List<MessageCellModel> items) {
        return false;
    }

    private MessageCellModel find(long chatUid) {
        for (MessageCellModel item : mItems) {
            if (item.getChatUId() == chatUid) {
                return item;
            }
        }
        return null;
    }

    private void save(MessageInfo info) {
        IMMessageReceiveManager.get().update(info);
    }

    /**
     * A message of a session shown: it becomes the session's last message (and one more unread).
     */
    public void update(ChatMessageInfo message, boolean updateUnread) {
        MessageCellModel item = find(message.chat_uid);
        if (item != null) {
            apply(item.getData(), message, updateUnread);
        }
    }

    /**
     * Like update, and adds the session when the list lacks it.
     */
    public void getMessageInfo(ChatMessageInfo message, boolean updateUnread) {
        MessageCellModel item = find(message.chat_uid);
        if (item == null) {
            MessageInfo info = new MessageInfo();
            info.chat_uid = message.chat_uid;
            item = new MessageCellModel(info);
            mItems.add(item);
        }
        apply(item.getData(), message, updateUnread);
    }

    private void apply(MessageInfo info, ChatMessageInfo message, boolean updateUnread) {
        if (message.send_uid != AppConfig.uid.get()) {
            info.nickname = message.nickname;
            info.face_url = message.face_url;
        }
        info.type = message.type;
        info.content = IMMessageReceiveManager.preview(message);
        info.mtime = message.mtime > 0 ? message.mtime : message.ctime;
        if (updateUnread) {
            // IMMessageReceiveManager counted it in the stored session (often this very object).
            MessageInfo stored = DBOpenHelper.get().getMessageInfoDao().load(info.chat_uid);
            info.unread = stored != null ? stored.unread : info.unread + 1;
        }
        save(info);
    }

    /**
     * The last message of a session was deleted: its text goes.
     */
    public void clear(ChatMessageInfo message) {
        MessageCellModel item = find(message.chat_uid);
        if (item != null) {
            item.getData().content = "";
            save(item.getData());
        }
    }

    public void deletedChatSession(long chatUid) {
        MessageCellModel item = find(chatUid);
        if (item != null) {
            mItems.remove(item);
        }
        DBOpenHelper.get().getMessageInfoDao().deleteByKey(chatUid);
    }

    /**
     * A session sent by the server (a notice) replaces the one shown, or is added.
     */
    public void notifyItemChanged(MessageInfo info) {
        MessageCellModel item = find(info.chat_uid);
        if (item != null) {
            mItems.set(mItems.indexOf(item), new MessageCellModel(info));
        } else {
            mItems.add(new MessageCellModel(info));
        }
    }

    public void resetUnread(long chatUid) {
        MessageCellModel item = find(chatUid);
        if (item != null) {
            item.getData().unread = 0;
        }
    }

    public void clearAllUnread() {
        for (MessageCellModel item : mItems) {
            item.getData().unread = 0;
            save(item.getData());
        }
    }
}
