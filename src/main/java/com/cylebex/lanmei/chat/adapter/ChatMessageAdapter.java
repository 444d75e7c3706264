/*
 * Turns the messages of a paged chat list into rows. The view type is a layout resource id chosen
 * from the message type and side, so onCreateBLMViewHolder inflates it directly as a data binding.
 * onBindBLMViewHolder binds the cell model, then fills views looked up by id and skips any id the
 * chosen layout lacks. A tap on the message bubble either toggles voice playback through
 * VoicePlayManager or goes to one of the two listeners given to the constructor. Playback state
 * lives on the cell models, and a full data-set refresh redraws it.
 */
package com.cylebex.lanmei.chat.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.listener.ChatContentOnClickListener;
import com.cylebex.lanmei.chat.listener.ChatOnItemLongClickListener;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.chat.model.ChatMessageListRequest;
import com.cylebex.lanmei.chat.model.SendStatus;
import com.cylebex.lanmei.chat.voice.play.VoicePlayManager;
import com.cylebex.lanmei.common.model.SpanString;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.widgets.FrameImageView;
import com.cylebex.lanmei.widgets.HeadView;

import java.io.File;

/**
 * Rows of a chat: one layout per message type and side (the view type is the layout). Received
 * rows are data bound to their ChatMessageCellModel; the views of every row are also filled by
 * id here. A tap on a message's content plays a voice message or goes to the content listener; a
 * long press goes to the long click listener.
 */
public class ChatMessageAdapter extends BasePagingListAdapter<ChatMessageListRequest> {

    // Variable id of "cellModel" in the bindings.
    private static final int BR_CELL_MODEL = 6;

    private final ChatContentOnClickListener mContentListener;
    private final ChatOnItemLongClickListener mLongClickListener;

    public ChatMessageAdapter(ChatMessageListRequest list, ChatContentOnClickListener contentListener,
                              ChatOnItemLongClickListener longClickListener) {
        super(list);
        mContentListener = contentListener;
        mLongClickListener = longClickListener;
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getBLMItemViewType(int position) {
        ChatMessageCellModel cell = mList.getItem(position);
        boolean in = cell.isReceive();
        switch (cell.getType()) {
            case 0:
                return in ? R.layout.vdb_received_message_txt : R.layout.vdb_send_message_txt;
            case 1:
                return in ? R.layout.vdb_received_message_image : R.layout.vdb_send_message_image;
            case 2:
                return in ? R.layout.vdb_received_message_lbs : R.layout.vdb_send_message_lbs;
            case 3:
                return in ? R.layout.vdb_received_message_voice : R.layout.vdb_send_message_voice;
            case 4:
                return in ? R.layout.vdb_received_message_video_chat : R.layout.vdb_send_message_video_chat;
            case 5:
                return in ? R.layout.vdb_received_message_store : R.layout.vdb_send_message_store;
            case 6:
                return in ? R.layout.vdb_received_message_small_flower : R.layout.vdb_send_message_small_flower;
            case 8:
                return in ? R.layout.vdb_received_message_gift : R.layout.vdb_send_message_gift;
            // Types 7 and 9, and any negative type, fall through to here. Types 10 and up use the
            // system text row on either side, so 12 gives vdb_chat_system_txt. A received type 7
            // gets the unknown-message row and a sent one gets the plain text row.
            default:
                return cell.getType() >= 10 ? R.layout.vdb_chat_system_txt
                        : in ? R.layout.vdb_received_message_unknown : R.layout.vdb_send_message_txt;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        // viewType is already the layout id from getBLMItemViewType, so no mapping is needed.
        return new Holder(DataBindingUtil.<ViewDataBinding>inflate(mLayoutInflater, viewType, parent, false));
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        final ChatMessageCellModel cell = mList.getItem(position);
        final ChatMessageInfo m = cell.getData();
        ViewDataBinding binding = ((Holder) holder).binding;
        binding.setVariable(BR_CELL_MODEL, cell);
        // The binding runs now, so the writes by id below come after the bound values.
        binding.executePendingBindings();
        View row = holder.itemView;

        HeadView avatar = row.findViewById(R.id.sdv_avatar);
        // Only sent rows get their avatar filled here; a received row's avatar is left to whatever
        // the binding sets.
        if (avatar != null && !cell.isReceive()) {
            avatar.setUrl(m.face_url);
            avatar.setUid(cell.getUID());
            avatar.setType(cell.isServicer());
            avatar.setClickEnable(cell.hasVipAssistant());
        }
        TextView content = row.findViewById(R.id.tv_chatcontent);
        if (content != null) {
            // Types 6 and 8, which use the flower and gift rows, show the gift name when gift info
            // is present. Every other case shows the span content.
            if ((m.type == 6 || m.type == 8) && m.gift_info != null) {
                content.setText(m.gift_info.gift_name);
            } else {
                SpanString.setText(content, cell.getSpanContent());
            }
        }
        // The image url depends on the type: 1 uses the small image, 2 the location map url and 5
        // the shared shop's photo. Any other type passes null.
        String picture = m.type == 1 ? m.small_url : m.type == 2 ? cell.getLBSUrl()
                : m.type == 5 && m.share_info != null ? m.share_info.photo_url : null;
        image(row, R.id.sdv_content, picture);
        image(row, R.id.sdv_gift, m.gift_info != null ? m.gift_info.gift_url : null);
        // Location rows and shared-store rows both put the name in lbs_shop_name, but their
        // addresses go to different ids.
        if (m.type == 2) {
            text(row, R.id.lbs_shop_name, cell.getLBSShopName());
            text(row, R.id.lbs_shop_addr, cell.getLBSShopAddr());
        } else if (m.type == 5 && m.share_info != null) {
            text(row, R.id.lbs_shop_name, m.share_info.shop_name);
            text(row, R.id.share_shop_addr, m.share_info.address);
            text(row, R.id.store_shop_price, m.share_info.price);
        }
        // The voice frame and play state are set only on sent voice rows. isVoicePlaying is read
        // here, so a notifyDataSetChanged from playVoice redraws the animation.
        if (m.type == 3 && !cell.isReceive()) {
            text(row, R.id.tv_length, cell.getVoiceLength());
            FrameImageView voice = row.findViewById(R.id.iv_voice);
            voice.setFrameDrawable(AppCompatResources.getDrawable(row.getContext(), R.drawable.voice_from_icon));
            voice.setPlaying(cell.isVoicePlaying.get());
        }
        // Both indicators are set on every bind, so a recycled row never keeps the spinner or fail
        // label of an earlier message.
        visible(row, R.id.pb_sending, m.status == SendStatus.SENDING);
        visible(row, R.id.tv_send_fail, m.status == SendStatus.SEND_FAIL);

        // Layouts name the tap target either ll_chat_content or bubble. A row with neither id gets
        // no tap or long-press handling.
        View bubble = row.findViewById(R.id.ll_chat_content);
        if (bubble == null) {
            bubble = row.findViewById(R.id.bubble);
        }
        if (bubble == null) {
            return;
        }
        // Both listeners capture this bind's message and position.
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m.type == 3) {
                    playVoice(cell);
                } else if (mContentListener != null) {
                    mContentListener.OnClickChatContent(v, m, position);
                }
            }
        });
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener != null) {
                    mLongClickListener.onItemLongClick(v, m, position);
                }
                // Returning true consumes the long press, so a tap does not also fire.
                return true;
            }
        });
    }

    /**
     * These helpers serve layouts that differ per type: each one skips an id the row does not
     * contain.
     */
    private static void text(View row, int id, CharSequence value) {
        TextView view = row.findViewById(id);
        if (view != null) {
            view.setText(value);
        }
    }

    private static void image(View row, int id, String url) {
        SimpleDraweeView view = row.findViewById(id);
        if (view != null) {
            Phoenix.with(view).load(url);
        }
    }

    private static void visible(View row, int id, boolean visible) {
        View view = row.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Plays a voice message (the own recording when it is still there, else its url), or stops it
     * when it plays. A received one counts as listened to.
     */
    private void playVoice(final ChatMessageCellModel cell) {
        if (cell.isVoicePlaying.get()) {
            VoicePlayManager.get().stopVoice();
            return;
        }
        ChatMessageInfo m = cell.getData();
        Uri uri = m.voicePath != null && new File(m.voicePath).exists()
                ? Uri.fromFile(new File(m.voicePath)) : Uri.parse(m.voice_url);
        // An unread received message (readStatus 0) is marked read in both the observable field
        // and the model before playback. The server is then told, using the chat uid and the
        // message time.
        if (cell.isReceive() && cell.readStatus.get() == 0) {
            cell.readStatus.set(1);
            cell.setReadStatus(1);
            Apis.resetReadStatus(m.chat_uid, m.mtime, null);
        }
        cell.isVoicePlaying.set(true);
        // A full refresh makes the row rebind so its voice animation picks up the new flag. The
        // completion runnable does the same in reverse.
        notifyDataSetChanged();
        VoicePlayManager.get().play(uri, false, new Runnable() {
            @Override
            public void run() {
                cell.isVoicePlaying.set(false);
                notifyDataSetChanged();
            }
        });
    }
}
