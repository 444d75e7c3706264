/*
 * Maps ChatMessageInfo to the CHAT_MESSAGE_INFO SQLite table for greenDAO. Each Properties ordinal
 * is that column's cursor offset in readEntity, and ordinal plus one is its 1-based bind index in
 * bindValues; the column order in createTable must match both. The key is the entity's id field:
 * when it is null, SQLite assigns a row id, and updateKeyAfterInsert writes it back. share_info
 * and gift_info are kept as JSON text in the last two columns. Fields with no Property, such as
 * sid, msg, unread and order_info, are not persisted.
 */
package com.cylebex.lanmei.chat.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table CHAT_MESSAGE_INFO: the chat messages kept for offline reading; a message's store card and gift are kept as JSON.
 */
public class ChatMessageInfoDao extends AbstractDao<ChatMessageInfo, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out instead of using the constant, so
     * a rename has to change those strings too.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_INFO";

    /**
     * Gson instances are thread-safe, so this one static instance serves every write and read of
     * the JSON columns.
     */
    private static final Gson GSON = new Gson();

    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and column name; query
     * builders, such as the mtime and chat_uid lookup in IMMessageReceiveManager.store, use them.
     * Share_info and Gift_info are declared String because their columns hold JSON text, not the
     * objects.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Chat_uid = new Property(4, long.class, "chat_uid", false, "CHAT_UID");
        public final static Property Send_uid = new Property(5, long.class, "send_uid", false, "SEND_UID");
        public final static Property Mtime = new Property(6, long.class, "mtime", false, "MTIME");
        public final static Property Ctime = new Property(7, long.class, "ctime", false, "CTIME");
        public final static Property Big_url = new Property(8, String.class, "big_url", false, "BIG_URL");
        public final static Property Small_url = new Property(9, String.class, "small_url", false, "SMALL_URL");
        public final static Property Width = new Property(10, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(11, int.class, "height", false, "HEIGHT");
        public final static Property Voice_url = new Property(12, String.class, "voice_url", false, "VOICE_URL");
        public final static Property VoicePath = new Property(13, String.class, "voicePath", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(14, int.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Has_listen = new Property(15, int.class, "has_listen", false, "HAS_LISTEN");
        public final static Property Long_lat = new Property(16, String.class, "long_lat", false, "LONG_LAT");
        public final static Property Longlat_addr = new Property(17, String.class, "longlat_addr", false, "LONGLAT_ADDR");
        public final static Property Shop_name = new Property(18, String.class, "shop_name", false, "SHOP_NAME");
        public final static Property Gift_id = new Property(19, int.class, "gift_id", false, "GIFT_ID");
        public final static Property Face_url = new Property(20, String.class, "face_url", false, "FACE_URL");
        public final static Property Nickname = new Property(21, String.class, "nickname", false, "NICKNAME");
        public final static Property Is_coach = new Property(22, int.class, "is_coach", false, "IS_COACH");
        public final static Property Is_vip_assistant = new Property(23, int.class, "is_vip_assistant", false, "IS_VIP_ASSISTANT");
        public final static Property Share_info = new Property(24, String.class, "share_info", false, "SHARE_INFO");
        public final static Property Gift_info = new Property(25, String.class, "gift_info", false, "GIFT_INFO");
    }

    public ChatMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * NOT NULL columns match primitive fields, which bindValues always binds, while TEXT columns
     * may hold NULL; AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CHAT_MESSAGE_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"TYPE\" INTEGER NOT NULL,\"STATUS\" INTEGER NOT NULL,\"CONTENT\" TEXT,\"CHAT_UID\" INTEGER NOT NULL,\"SEND_UID\" INTEGER NOT NULL,\"MTIME\" INTEGER NOT NULL,\"CTIME\" INTEGER NOT NULL,\"BIG_URL\" TEXT,\"SMALL_URL\" TEXT,\"WIDTH\" INTEGER NOT NULL,\"HEIGHT\" INTEGER NOT NULL,\"VOICE_URL\" TEXT,\"VOICE_PATH\" TEXT,\"VOICE_LENGTH\" INTEGER NOT NULL,\"HAS_LISTEN\" INTEGER NOT NULL,\"LONG_LAT\" TEXT,\"LONGLAT_ADDR\" TEXT,\"SHOP_NAME\" TEXT,\"GIFT_ID\" INTEGER NOT NULL,\"FACE_URL\" TEXT,\"NICKNAME\" TEXT,\"IS_COACH\" INTEGER NOT NULL,\"IS_VIP_ASSISTANT\" INTEGER NOT NULL,\"SHARE_INFO\" TEXT,\"GIFT_INFO\" TEXT);");
    }

    /**
     * Drops the table with every stored message; ifExists avoids an error when the table is
     * already gone.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_INFO\"");
    }

    /**
     * A null value leaves the slot unbound, and since bindValues cleared all bindings first, the
     * column receives NULL.
     */
    private static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ChatMessageInfo e) {
        // Statements are reused from row to row, so without clearing, a null field would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
        // With a null id the _id slot stays NULL and SQLite picks the next row id; a set id is
        // written as it is.
        if (e.id != null) stmt.bindLong(1, e.id);
        stmt.bindLong(2, e.type);
        stmt.bindLong(3, e.status);
        bind(stmt, 4, e.content);
        stmt.bindLong(5, e.chat_uid);
        stmt.bindLong(6, e.send_uid);
        stmt.bindLong(7, e.mtime);
        stmt.bindLong(8, e.ctime);
        bind(stmt, 9, e.big_url);
        bind(stmt, 10, e.small_url);
        stmt.bindLong(11, e.width);
        stmt.bindLong(12, e.height);
        bind(stmt, 13, e.voice_url);
        bind(stmt, 14, e.voicePath);
        stmt.bindLong(15, e.voice_length);
        stmt.bindLong(16, e.has_listen);
        bind(stmt, 17, e.long_lat);
        bind(stmt, 18, e.longlat_addr);
        bind(stmt, 19, e.shop_name);
        stmt.bindLong(20, e.gift_id);
        bind(stmt, 21, e.face_url);
        bind(stmt, 22, e.nickname);
        stmt.bindLong(23, e.is_coach);
        stmt.bindLong(24, e.is_vip_assistant);
        // Nested objects are written as JSON strings; a null object leaves its column NULL.
        bind(stmt, 25, e.share_info == null ? null : GSON.toJson(e.share_info));
        bind(stmt, 26, e.gift_info == null ? null : GSON.toJson(e.gift_info));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChatMessageInfo e) {
        // Wraps the raw SQLiteStatement so both greenDAO binding paths run the same code above.
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset points at the _id column; NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected ChatMessageInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below, so both read paths share
        // one column mapping.
        ChatMessageInfo e = new ChatMessageInfo();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    protected void readEntity(Cursor cursor, ChatMessageInfo e, int offset) {
        // offset is where this entity's columns start in the cursor row; each field's column is
        // offset plus its Properties ordinal.
        e.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Primitive fields come from NOT NULL columns, so they need no null check.
        e.type = cursor.getInt(offset + 1);
        e.status = cursor.getInt(offset + 2);
        e.content = cursor.getString(offset + 3);
        e.chat_uid = cursor.getLong(offset + 4);
        e.send_uid = cursor.getLong(offset + 5);
        e.mtime = cursor.getLong(offset + 6);
        e.ctime = cursor.getLong(offset + 7);
        e.big_url = cursor.getString(offset + 8);
        e.small_url = cursor.getString(offset + 9);
        e.width = cursor.getInt(offset + 10);
        e.height = cursor.getInt(offset + 11);
        e.voice_url = cursor.getString(offset + 12);
        e.voicePath = cursor.getString(offset + 13);
        e.voice_length = cursor.getInt(offset + 14);
        e.has_listen = cursor.getInt(offset + 15);
        e.long_lat = cursor.getString(offset + 16);
        e.longlat_addr = cursor.getString(offset + 17);
        e.shop_name = cursor.getString(offset + 18);
        e.gift_id = cursor.getInt(offset + 19);
        e.face_url = cursor.getString(offset + 20);
        e.nickname = cursor.getString(offset + 21);
        e.is_coach = cursor.getInt(offset + 22);
        e.is_vip_assistant = cursor.getInt(offset + 23);
        // Gson.fromJson returns null for null input, so a NULL column reads back as a null object;
        // fields that are never stored stay at their defaults on every entity read.
        e.share_info = GSON.fromJson(cursor.getString(offset + 24), ChatMessageInfoSubStore.class);
        e.gift_info = GSON.fromJson(cursor.getString(offset + 25), ChatGiftInfo.class);
    }

    @Override
    protected Long updateKeyAfterInsert(ChatMessageInfo e, long rowId) {
        // Writes SQLite's new row id into the entity, so later updates and deletes through this
        // DAO find the row.
        e.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(ChatMessageInfo e) {
        // A null entity gives a null key instead of throwing.
        return e != null ? e.id : null;
    }

    @Override
    protected boolean hasKey(ChatMessageInfo e) {
        // False for an entity not yet inserted, or one whose id was cleared, as
        // IMMessageReceiveManager.store does before it inserts.
        return e.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO run updates on these entities, matching rows by _id.
        return true;
    }
}
