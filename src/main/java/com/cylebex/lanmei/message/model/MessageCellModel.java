package com.cylebex.lanmei.message.model;

import com.norveza.beyond.model.CellModel;
import com.cylebex.lanmei.common.model.SpanString;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One chat session row of the message list.
 */
public class MessageCellModel extends CellModel<MessageInfo> {

    public MessageCellModel(MessageInfo data) {
        super(data);
    }

    public long getChatUId() {
        return data.chat_uid;
    }

    public int getUnread() {
        return data.unread;
    }

    public boolean hasUnread() {
        return data.unread > 0;
    }

    // Badge text: more than 99 shows "99+".
    public String getUnreadCount() {
        return data.unread > 99 ? "99+" : String.valueOf(data.unread);
    }

    public String getNickName() {
        return data.nickname;
    }

    public String getContent() {
        return data.content;
    }

    // Type 0 is a text message, whose emoji codes are drawn as images.
    public boolean isText() {
        return data.type == 0;
    }

    public SpanString getSpanContent() {
        return new SpanString(data.content);
    }

    public boolean isSystemMessage() {
        return data.is_system == 1;
    }

    public boolean hasTop() {
        return data.is_top == 1;
    }

    public void setTop() {
        data.is_top = 1;
    }

    public void setTopTime(long topTime) {
        data.top_time = topTime;
    }

    public void cancelTop() {
        data.is_top = 0;
    }

    /**
     * Time of the last message: "HH:mm" today, "MM-dd" this year, "yyyy-MM-dd" before. mtime in
     * seconds is taken as such, larger values as milliseconds.
     */
    public String getMTimeStr() {
        if (data.mtime <= 0) {
            return "";
        }
        long millis = data.mtime < 100000000000L ? data.mtime * 1000 : data.mtime;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
