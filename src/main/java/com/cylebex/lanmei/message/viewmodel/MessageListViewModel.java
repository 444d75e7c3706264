package com.cylebex.lanmei.message.viewmodel;

import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.viewmodel.BasePagingListViewModel;
import com.cylebex.lanmei.callback.MessageCountCallback;
import com.cylebex.lanmei.callback.ResetMessageCount;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.message.model.MessageCellModel;
import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.message.model.MessageInfoDao;
import com.cylebex.lanmei.message.model.MessageListRequest;
import com.cylebex.lanmei.message.utils.MessageComparator;
import com.cylebex.lanmei.message.utils.TopMessageComparator;
import com.cylebex.lanmei.message.view.MessageListView;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the session list in a fixed order: system sessions first, then pinned ones, then the rest.
 * Every change goes through sort(), via onDataChanged or loadListData.
 */
public class MessageListViewModel extends BasePagingListViewModel<MessageListRequest, MessageListView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public void loadListData(boolean isRefresh) {
        // When data is already loaded, it is re-sorted and shown without a new request. Changes
        // made while the view was detached were never sorted, so the sort here is needed.
        if (isDataReady()) {
            if (isViewAttached()) {
                sort();
                getView().setData(mList);
                getView().showContent();
            }
        } else {
            if (isViewAttached()) {
                getView().showLoading(isRefresh);
            }
            mList.loadItems();
        }
    }

    public String getEmptyMessage() {
        // Fallback text when the server sends no empty message.
        return !TextUtils.isEmpty(mList.mEmptyMessage) ? mList.mEmptyMessage : "暂无新消息，发布订单试试！";
    }

    public String getEmptyIcon() {
        return mList.mEmptyIcon;
    }

    @Override
    public void onDataChanged() {
        // Sort before the base notifies, so the view gets the reordered list.
        sort();
        super.onDataChanged();
    }

    // 加载本地数据
    public void loadLocalData() {
        // Only rows with Type below 100 are treated as sessions, the same filter hasLocalData
        // uses.
        List<MessageInfo> list = DBOpenHelper.get().getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.Type.lt(100)).list();

        if (list != null && list.size() > 0) {
            List<MessageCellModel> sysMessageList = new ArrayList<>();
            List<MessageCellModel> topMessageList = new ArrayList<>();
            List<MessageCellModel> normalMessageList = new ArrayList<>();

            for (MessageInfo info : list) {
                // is_system is checked before is_top, so a pinned system message stays in the
                // system group.
                if (info.is_system == 1) {
                    sysMessageList.add(new MessageCellModel(info));
                    continue;
                }

                if (info.is_top == 1) {
                    topMessageList.add(new MessageCellModel(info));
                    continue;
                }

                normalMessageList.add(new MessageCellModel(info));
            }

            if(sysMessageList.size() > 0) {
                Collections.sort(sysMessageList, new TopMessageComparator());
            }

            if(topMessageList.size() > 0) {
                Collections.sort(topMessageList, new TopMessageComparator());
            }

            if(normalMessageList.size() > 0) {
                Collections.sort(normalMessageList, new MessageComparator());
            }

            // Only replaced when the query found rows. With no rows, mList keeps its current items
            // but the view is still shown.
            mList.clearAll();
            mList.addAll(sysMessageList);
            mList.addAll(topMessageList);
            mList.addAll(normalMessageList);
        }

        if(isViewAttached()) {
            getView().setData(mList);
            getView().showContent();
        }
    }

    /**
     * Clears the in-memory count first, then the stored row. The query uses unique(), so it
     * expects at most one row per chat_uid.
     */
    public synchronized void resetUnread(long chatUid) {
        if (mList != null) {
            mList.resetUnread(chatUid);
        }

        //当前聊天用户的消息
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo messageInfo = messageInfoDao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chatUid)).build().unique();

        if (messageInfo != null) {
            //当前消息未读数置为0
            messageInfo.unread = 0;
            messageInfoDao.update(messageInfo);
        }
    }

    // 清除系统消息 或者指定的教练消息
    public synchronized void resetSystemUnread(long coachId) {
        if (mList != null) {
            mList.resetUnread(coachId);
        }

        MLog.i("resetSystemUnread" ,"coach_uid = "+coachId);
        //当前聊天用户的消息
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
        // Only matches a row that still has unread messages. An already-read session posts no
        // event and writes nothing.
        MessageInfo messageInfo = messageInfoDao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(coachId),MessageInfoDao.Properties.Unread.gt(0)).build().unique();

        if (messageInfo != null) {

            // Posted before unread is zeroed, so subscribers receive the count that is being
            // cleared.
            RxBus.get().post(new MessageCountCallback(coachId, messageInfo.unread, false));
            //当前消息未读数置为0
            messageInfo.unread = 0;
            messageInfoDao.update(messageInfo);
        }
    }

    public void update(ChatMessageInfo messageInfo, boolean updateUnread) {
        mList.update(messageInfo, updateUnread);
        if (isViewAttached()) {
            onDataChanged();
        }
    }


    public void getMessageInfo(ChatMessageInfo messageInfo, boolean updateUnread) {
        mList.getMessageInfo(messageInfo, updateUnread);
        if (isViewAttached()) {
            onDataChanged();
        }
    }

    public void clear(ChatMessageInfo messageInfo) {
        mList.clear(messageInfo);
        if (isViewAttached()) {
            onDataChanged();
        }
    }

    public void deletedSession(ChatMessageInfo chatMessageInfo) {
        if (mList != null) {
            mList.deletedChatSession(chatMessageInfo.chat_uid);

            if (isViewAttached()) {
                onDataChanged();
            }
        }
    }

    public void update(MessageInfo messageInfo) {
        mList.notifyItemChanged(messageInfo);

        if (isViewAttached()) {
            onDataChanged();
        }
    }

    /**
     * 将会话置为已读
     *
     * @param cellModel
     */
    public void markMessageRead(final MessageCellModel cellModel) {
        Apis.markChatMessageRead(cellModel.getChatUId(), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // Must run before resetUnread, while the cell still holds the old unread count to
                // report.
                RxBus.get().post(new MessageCountCallback(cellModel.getChatUId(), cellModel.getUnread(), false));

                resetUnread(cellModel.getChatUId());

                if (isViewAttached()) {
                    onDataChanged();

                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });

    }

    public void chatMessageTop(final MessageCellModel cellModel) {
        Apis.chatMessageTop(cellModel.getChatUId(), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {

                // The cell moves into the pinned group at the next sort, which onDataChanged
                // triggers when the view is attached.
                cellModel.setTop();
                cellModel.setTopTime(response.top_time);

                if (isViewAttached()) {
                    onDataChanged();
                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }

    public void chatMessageCancelTop(final MessageCellModel cellModel) {
        Apis.chatMessageCancelTop(cellModel.getChatUId(), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {

                // The cell drops back to the normal group at the next sort.
                cellModel.cancelTop();

                if (isViewAttached()) {
                    onDataChanged();
                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }

    public void markAllMessageRead() {
        Apis.markAllMessageRead(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }

                // Posted and cleared even when no view is attached, so the counters stay in step
                // with the server.
                RxBus.get().post(new ResetMessageCount());

                clearAllUnread();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }

    public void clearAllUnread() {
        if (mList != null) {
            mList.clearAllUnread();
        }

        if (isViewAttached()) {
            onDataChanged();
        }
    }

    public void deletedChatSession(final long chatUID) {
        // The local session is only removed after the server confirms. On error the list is left
        // unchanged.
        Apis.deletedChatSession(chatUID, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (mList != null) {
                    mList.deletedChatSession(chatUID);
                }
                if (isViewAttached()) {
                    onDataChanged();

                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }

    /**
     * 将会话置为已读
     *
     * @param chatUID
     * @param time
     */
    public void markMessageRead(final long chatUID, long time) {
        // No listener is passed, so the result and any error are ignored.
        Apis.markMessageRead(chatUID, time, null);
    }

    // 获取当前所有的未读消息
    public int getUnreadCount() {
        List<MessageCellModel> allItems = mList.getItems();
        int totalUnread = 0;

        int count = allItems.size();
        // Only models reporting hasUnread add to the total. An empty list gives 0.
        for(int i=0; i<count; i++) {
            MessageCellModel model = allItems.get(i);
            if(model.hasUnread()) {
                totalUnread += model.getUnread();
            }
        }
        return totalUnread;
    }

    /**
     * Groups sessions by model flags rather than the stored is_system/is_top fields, using the
     * same precedence as loadLocalData. mList is rebuilt in place.
     */
    private void sort() {
        List<MessageCellModel> sysMessageList = new ArrayList<>();
        List<MessageCellModel> topMessageList = new ArrayList<>();
        List<MessageCellModel> normalMessageList = new ArrayList<>();

        for (MessageCellModel cellModel : mList.getItems()) {
            if (cellModel.isSystemMessage()) {
                sysMessageList.add(cellModel);
                continue;
            }

            if (cellModel.hasTop()) {
                topMessageList.add(cellModel);
                continue;
            }

            normalMessageList.add(cellModel);
        }

        if (sysMessageList.size() > 0) {
            Collections.sort(sysMessageList, new TopMessageComparator());
        }

        if (topMessageList.size() > 0) {
            Collections.sort(topMessageList, new TopMessageComparator());
        }

        if (normalMessageList.size() > 0) {
            Collections.sort(normalMessageList, new MessageComparator());
        }

        // The order of these addAll calls is the display order of the groups.
        mList.clearAll();
        mList.addAll(sysMessageList);
        mList.addAll(topMessageList);
        mList.addAll(normalMessageList);
    }

    // 判断是否有本地数据
    public boolean hasLocalData() {
        // Uses the same filter as loadLocalData, so true means loadLocalData will replace the
        // list.
        List<MessageInfo> list = DBOpenHelper.get().getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.Type.lt(100)).list();
        return list != null && list.size() > 0;
    }
}
