/*
 * Paged list of chat sessions fed by MessageListViewModel and MessageListRequest, with its own
 * adapter choosing a system or ordinary row layout per item. Offline, with stored sessions
 * available, the stored list is loaded instead of asking the server. Live changes come two ways:
 * MessageNotifyCenter calls update with a Bundle (registered from onCreate to onDestroy), and
 * RxBus event 1183 reloads the stored sessions. Row taps go through openSession, and pin, unpin
 * and delete buttons in bound rows call the view model.
 */
package com.cylebex.lanmei.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePagingListFragment;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.databinding.VdbMessageItemBinding;
import com.cylebex.lanmei.databinding.VdbMessageSystemItemBinding;
import com.cylebex.lanmei.message.model.MessageCellModel;
import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.message.model.MessageListRequest;
import com.cylebex.lanmei.message.view.MessageListView;
import com.cylebex.lanmei.message.viewholder.MessageListViewHolder;
import com.cylebex.lanmei.message.viewholder.SystemMessageViewHolder;
import com.cylebex.lanmei.message.viewmodel.MessageListViewModel;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.Utils;

import java.util.Observable;
import java.util.Observer;

/**
 * The chat sessions (page "msg"): system sessions, then pinned ones, then the rest. A tap opens
 * the chat (a system session its page); a row slides open to pin or delete it; "Read all" clears
 * every unread count. Sent and received messages (MessageNotifyCenter 1003/1004) and notices
 * (1025) update the list as they come.
 */
public class MessageListFragment extends BasePagingListFragment<MessageListRequest, MessageListView, MessageListViewModel>
        implements MessageListView, Observer {

    public static MessageListFragment newInstance(Bundle params) {
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so updates arrive for the fragment's whole life.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        MessageNotifyCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected MessageListRequest getList() {
        return new MessageListRequest();
    }

    @Override
    protected MessageListViewModel createViewModel() {
        return new MessageListViewModel();
    }

    @Override
    public void rebindActionBar() {
        // Without a host there is no action bar to set up.
        if (mPageFragmentHost == null) {
            return;
        }
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.message_title));
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.displayActionBarRightText(getString(R.string.message_read_all), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand text marks every session read through the view model.
                viewModel.markAllMessageRead();
            }
        });
    }

    /**
     * Offline, the sessions stored last time.
     */
    @Override
    public void loadData() {
        // The server is asked when online or when nothing is stored; the local copy loads only
        // when offline with stored sessions.
        if (Utils.isNetworkAvailable() || !viewModel.hasLocalData()) {
            super.loadData();
        } else {
            viewModel.loadLocalData();
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // After content is shown, an empty list gets the view model's empty message.
        if (viewModel != null && viewModel.isEmpty()) {
            showEmptyMessage(0, viewModel.getEmptyMessage());
        }
    }

    @Override
    protected BaseListAdapter createAdapter(MessageListRequest list) {
        // One listener shared by both row types sends every tap to openSession.
        final OnItemClickListener<MessageCellModel> open = new OnItemClickListener<MessageCellModel>() {
            @Override
            public void onItemClick(View view, MessageCellModel item, int position) {
                openSession(item);
            }
        };
        return new BasePagingListAdapter<MessageListRequest>(list) {
            @Override
            public int getBLMItemViewType(int position) {
                // Type 1 is for system sessions and 0 for the rest; onCreateBLMViewHolder picks
                // the binding by it.
                return mList.getItem(position).isSystemMessage() ? 1 : 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    return new SystemMessageViewHolder(VdbMessageSystemItemBinding.inflate(mLayoutInflater, parent, false), open);
                }
                return new MessageListViewHolder(VdbMessageItemBinding.inflate(mLayoutInflater, parent, false), open);
            }

            @Override
            public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
                super.onBindBLMViewHolder(holder, position, viewType);
                final MessageCellModel item = mList.getItem(position);
                View top = holder.itemView.findViewById(R.id.tv_menu_top);
                // Rows without a pin button get no slide-menu handlers, and their delete button is
                // not looked up.
                if (top == null) {
                    return;
                }
                ((TextView) top).setText(item.hasTop() ? R.string.message_unpin : R.string.message_pin);
                // Listeners are set on every bind, so a recycled row acts on the item now bound;
                // hasTop is read at tap time, so the current pin state picks pin or unpin.
                top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.hasTop()) {
                            viewModel.chatMessageCancelTop(item);
                        } else {
                            viewModel.chatMessageTop(item);
                        }
                    }
                });
                holder.itemView.findViewById(R.id.tv_menu_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.deletedChatSession(item.getChatUId());
                    }
                });
            }
        };
    }

    private void openSession(MessageCellModel item) {
        MessageInfo info = item.getData();
        if (item.isSystemMessage()) {
            // A system session is marked read only when it has unread messages, then its jump_url
            // page opens; the unread reset below applies only to chats.
            if (item.hasUnread()) {
                viewModel.markMessageRead(item);
            }
            Navigator.goToPage(info.jump_url);
            return;
        }
        // The chat page marks its messages read (stored count, badge, server).
        mList.resetUnread(info.chat_uid);
        // Redraws all rows so the cleared badge shows before the chat page opens.
        mAdapter.notifyDataSetChanged();
        Bundle params = new Bundle();
        params.putLong("chat_uid", info.chat_uid);
        params.putString("nickname", info.nickname);
        params.putString("avatar", info.face_url);
        Navigator.goToChat(params);
    }

    /**
     * Offline messages were stored (ChatMessageHelper): the stored sessions are shown.
     */
    @Subscribe(code = 1183, threadMode = ThreadMode.MAIN)
    public void onOfflineMessagesSynced(String event) {
        // Ignored before the view model exists.
        if (viewModel != null) {
            viewModel.loadLocalData();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Anything but a Bundle, or a call before the view model and list exist, is dropped.
        if (!(arg instanceof Bundle) || viewModel == null || mList == null) {
            return;
        }
        Bundle data = (Bundle) arg;
        int method = data.getInt("method");
        if (method == 1003 || method == 1004) {
            ChatMessageInfo info = data.getParcelable("data");
            // Received messages (1004) always count; sent ones (1003) count only when their status
            // is 2.
            if (info != null && (method == 1004 || info.status == 2)) {
                // A message counts as unread only when it is received from another user in a chat
                // not open now; a 1004 from the peer of the open chat, for example, is not
                // counted.
                boolean unread = method == 1004 && info.send_uid != UserManager.get().getUserId()
                        && BlueberryApp.get().getCurrentChatUID() != info.chat_uid;
                viewModel.getMessageInfo(info, unread);
            }
        } else if (method == 1025) {
            MessageInfo info = data.getParcelable("data");
            if (info != null) {
                // A 1025 notice carries a whole session, which is handed to the view model.
                viewModel.update(info);
            }
        }
    }
}
