/*
 * greenDAO mapping between MessageInfo and table MESSAGE_INFO: Properties lists the eleven columns
 * by ordinal, bindValues writes a session into an insert or update statement, and readEntity fills
 * one from a cursor row. All three follow the same column order, so a column added or moved must
 * change each of them and createTable together. The key is chat_uid itself, not a generated id.
 */
package com.cylebex.lanmei.message.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.lanmei.chat.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table MESSAGE_INFO: the chat sessions, keyed by chat_uid.
 */
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    public static final String TABLENAME = "MESSAGE_INFO";

    public static class Properties {
        /**
         * chat_uid is the primary key, stored in column _id.
         */
        public final static Property Chat_uid = new Property(0, long.class, "chat_uid", true, "_id");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Face_url = new Property(2, String.class, "face_url", false, "FACE_URL");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Unread = new Property(5, int.class, "unread", false, "UNREAD");
        public final static Property Is_system = new Property(6, int.class, "is_system", false, "IS_SYSTEM");
        public final static Property Is_top = new Property(7, int.class, "is_top", false, "IS_TOP");
        public final static Property Top_time = new Property(8, long.class, "top_time", false, "TOP_TIME");
        public final static Property Mtime = new Property(9, long.class, "mtime", false, "MTIME");
        public final static Property Jump_url = new Property(10, String.class, "jump_url", false, "JUMP_URL");
    }

    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Number columns are NOT NULL and text columns may be NULL, matching the primitive and
        // String fields.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE_INFO\" (\"_id\" INTEGER PRIMARY KEY NOT NULL,\"NICKNAME\" TEXT,\"FACE_URL\" TEXT,\"CONTENT\" TEXT,\"TYPE\" INTEGER NOT NULL,\"UNREAD\" INTEGER NOT NULL,\"IS_SYSTEM\" INTEGER NOT NULL,\"IS_TOP\" INTEGER NOT NULL,\"TOP_TIME\" INTEGER NOT NULL,\"MTIME\" INTEGER NOT NULL,\"JUMP_URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"");
    }

    /**
     * A null string is left unbound, which SQLite reads as NULL.
     */
    private static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, MessageInfo e) {
        // Statements are reused; clearing first keeps a null field from inheriting the previous
        // row's value.
        stmt.clearBindings();
        // Bind indexes are 1-based: property ordinal plus one.
        stmt.bindLong(1, e.chat_uid);
        bind(stmt, 2, e.nickname);
        bind(stmt, 3, e.face_url);
        bind(stmt, 4, e.content);
        stmt.bindLong(5, e.type);
        stmt.bindLong(6, e.unread);
        stmt.bindLong(7, e.is_system);
        stmt.bindLong(8, e.is_top);
        stmt.bindLong(9, e.top_time);
        stmt.bindLong(10, e.mtime);
        bind(stmt, 11, e.jump_url);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageInfo e) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected MessageInfo readEntity(Cursor cursor, int offset) {
        MessageInfo e = new MessageInfo();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    protected void readEntity(Cursor cursor, MessageInfo e, int offset) {
        // Cursor columns are offset plus the property ordinal, so offset lets the entity start
        // mid-row.
        e.chat_uid = cursor.getLong(offset + 0);
        e.nickname = cursor.getString(offset + 1);
        e.face_url = cursor.getString(offset + 2);
        e.content = cursor.getString(offset + 3);
        e.type = cursor.getInt(offset + 4);
        e.unread = cursor.getInt(offset + 5);
        e.is_system = cursor.getInt(offset + 6);
        e.is_top = cursor.getInt(offset + 7);
        e.top_time = cursor.getLong(offset + 8);
        e.mtime = cursor.getLong(offset + 9);
        e.jump_url = cursor.getString(offset + 10);
    }

    @Override
    protected Long updateKeyAfterInsert(MessageInfo e, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so the inserted row id becomes
        // chat_uid.
        e.chat_uid = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(MessageInfo e) {
        // The primitive key is boxed; a null entity gives null.
        return e != null ? (Long) e.chat_uid : null;
    }

    @Override
    protected boolean hasKey(MessageInfo e) {
        // The key is a primitive long, so every entity counts as keyed, chat_uid 0 included.
        return true;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
