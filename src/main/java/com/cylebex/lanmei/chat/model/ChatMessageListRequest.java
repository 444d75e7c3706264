package com.cylebex.lanmei.chat.model;

import android.net.Uri;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.chat.manager.IMMessageReceiveManager;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat (msg/detail), oldest first. The first page is the latest messages;
 * pulling down loads the page before the oldest one shown and puts it on top. Loaded messages
 * are stored for offline reading.
 */
public class ChatMessageListRequest extends BasePagingListRequest<ChatMessageBlock, ChatMessageCellModel> {

    private static final String URL = "https://mapi.dating.example/msg/detail";

    private final long mChatUid;
    private final String mSid;
    private ChatGiftBlock mGiftBlock = new ChatGiftBlock();
    public int is_show_chat_tips;
    public String chat_tips;
    public MsgMaskLayer mMsgMaskLayer;

    public ChatMessageListRequest(long chatUid, String sid) {
        mChatUid = chatUid;
        mSid = sid;
    }

    @Override
    public String getUrl() {
        return URL + "?mtime=0";
    }

    @Override
    protected IRequest makeRequest(String url) {
        long mtime = Long.parseLong(Uri.parse(url).getQueryParameter("mtime"));
        return Apis.getChatMessageList(mChatUid, mtime == 0 ? 1 : 0, mtime, mSid, this);
    }

    /**
     * Pull down: the page before the oldest message shown (the first page when none is).
     */
    @Override
    public void pullToRefreshItems() {
        if (mItems.isEmpty() || mLastResponse == null || mLastResponse.has_more != 1) {
            loadItems();
            return;
        }
        mPullToRefresh = true;
        send(URL + "?mtime=" + mItems.get(0).getMTime());
    }

    @Override
    protected List<ChatMessageCellModel> getItemsFromResponse(ChatMessageBlock response) {
        if (!mPullToRefresh) {
            is_show_chat_tips = response.is_show_chat_tips;
            chat_tips = response.chat_tips;
            mMsgMaskLayer = response.msg_mask_layer;
            if (response.gift_info != null) {
                mGiftBlock = response.gift_info;
            }
        }
        List<ChatMessageCellModel> items = new ArrayList<>();
        if (response.list != null) {
            for (ChatMessageInfo info : response.list) {
                IMMessageReceiveManager.get().store(info);
                items.add(new ChatMessageCellModel(info));
            }
        }
        return items;
    }

    @Override
    protected void onItemsLoaded(List<ChatMessageCellModel> items) {
        if (mPullToRefresh) {
            mItems.addAll(0, items);
        } else {
            super.onItemsLoaded(items);
        }
    }

    @Override
    protected boolean isNextRequestEnabled(List<ChatMessageCellModel> items) {
        return false;
    }

    public boolean getIsShowGift() {
        return mLastResponse != null && mLastResponse.is_show_gift == 1;
    }

    /**
     * The gifts of the chat; never null.
     */
    public ChatGiftBlock getVideoGiftInfo() {
        return mGiftBlock;
    }
}
