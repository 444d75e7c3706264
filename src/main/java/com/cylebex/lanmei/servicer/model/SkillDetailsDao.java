/*
 * greenDAO mapper from SkillDetails to table SKILL_DETAILS, keyed by the String sid, which is
 * stored in column _id. Only ten fields are persisted: the scalars and the JSON strings desc_str,
 * video_str and photo_list_str. desc, video, photo_list and up_config are neither written nor
 * read, so a loaded entity has them null until rebuilt from those strings. The column order in
 * createTable, the Property ordinals, the bind indexes and the cursor offsets must all agree, so
 * changing one means changing all of them. An existing table is not altered, because of IF NOT
 * EXISTS.
 */
package com.cylebex.lanmei.servicer.model;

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
 * Table SKILL_DETAILS: skill drafts by sid; the video, photos and descriptions are kept as their JSON strings.
 */
public class SkillDetailsDao extends AbstractDao<SkillDetails, String> {

    public static final String TABLENAME = "SKILL_DETAILS";

    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set: the Java field sid maps to column _id, not SID.
         */
        public final static Property Sid = new Property(0, String.class, "sid", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property Skill_id = new Property(3, String.class, "skill_id", false, "SKILL_ID");
        public final static Property Siid = new Property(4, String.class, "siid", false, "SIID");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Gray_icon = new Property(6, String.class, "gray_icon", false, "GRAY_ICON");
        public final static Property Desc_str = new Property(7, String.class, "desc_str", false, "DESC_STR");
        public final static Property Video_str = new Property(8, String.class, "video_str", false, "VIDEO_STR");
        public final static Property Photo_list_str = new Property(9, String.class, "photo_list_str", false, "PHOTO_LIST_STR");
    }

    public SkillDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // STATUS alone is NOT NULL because status is a primitive int and always bound; the text
        // columns accept NULL since bind skips null strings.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SKILL_DETAILS\" (\"_id\" TEXT PRIMARY KEY NOT NULL,\"NAME\" TEXT,\"STATUS\" INTEGER NOT NULL,\"SKILL_ID\" TEXT,\"SIID\" TEXT,\"ICON\" TEXT,\"GRAY_ICON\" TEXT,\"DESC_STR\" TEXT,\"VIDEO_STR\" TEXT,\"PHOTO_LIST_STR\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKILL_DETAILS\"");
    }

    /**
     * Leaves a null value unbound, and after clearBindings an unbound parameter is written as SQL
     * NULL.
     */
    private static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SkillDetails e) {
        // Clears every binding first, so a null field of this entity cannot keep the value bound
        // for the previous entity on the same statement.
        stmt.clearBindings();
        bind(stmt, 1, e.sid);
        bind(stmt, 2, e.name);
        // Bind indexes are 1-based, so each one is its Property ordinal plus one; index 3 is
        // column STATUS, ordinal 2.
        stmt.bindLong(3, e.status);
        bind(stmt, 4, e.skill_id);
        bind(stmt, 5, e.siid);
        bind(stmt, 6, e.icon);
        bind(stmt, 7, e.gray_icon);
        bind(stmt, 8, e.desc_str);
        bind(stmt, 9, e.video_str);
        bind(stmt, 10, e.photo_list_str);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SkillDetails e) {
        // Wraps the raw SQLite statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the row, which is _id (sid).
        return cursor.getString(offset);
    }

    @Override
    protected SkillDetails readEntity(Cursor cursor, int offset) {
        SkillDetails e = new SkillDetails();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    protected void readEntity(Cursor cursor, SkillDetails e, int offset) {
        // offset is where this entity's columns start in the cursor row, and each +n matches that
        // Property's ordinal.
        e.sid = cursor.getString(offset + 0);
        e.name = cursor.getString(offset + 1);
        e.status = cursor.getInt(offset + 2);
        e.skill_id = cursor.getString(offset + 3);
        e.siid = cursor.getString(offset + 4);
        e.icon = cursor.getString(offset + 5);
        e.gray_icon = cursor.getString(offset + 6);
        e.desc_str = cursor.getString(offset + 7);
        e.video_str = cursor.getString(offset + 8);
        e.photo_list_str = cursor.getString(offset + 9);
    }

    @Override
    protected String updateKeyAfterInsert(SkillDetails e, long rowId) {
        // The key is never generated: the rowId is ignored and the caller's sid stays the key.
        return e.sid;
    }

    @Override
    protected String getKey(SkillDetails e) {
        return e != null ? e.sid : null;
    }

    @Override
    protected boolean hasKey(SkillDetails e) {
        // False for a null sid, and such a row cannot be stored because _id is TEXT PRIMARY KEY
        // NOT NULL.
        return e.sid != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
