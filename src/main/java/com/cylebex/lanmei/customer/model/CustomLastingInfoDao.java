/*
 * Stores CustomLastingInfo key-value pairs in a SQLite table through greenDAO's AbstractDao, with
 * the string key as the primary key in the _id column. bindValues and readEntity map the two
 * fields by position. The key comes from the entity, not from the database, so
 * updateKeyAfterInsert only hands it back.
 */
package com.cylebex.lanmei.customer.model;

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
 * Table CUSTOM_LASTING_INFO: values kept for the customer by key.
 */
public class CustomLastingInfoDao extends AbstractDao<CustomLastingInfo, String> {

    public static final String TABLENAME = "CUSTOM_LASTING_INFO";

    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "_id");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public CustomLastingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is TEXT PRIMARY KEY NOT NULL, so every row needs a key, and an entity with a null
        // key cannot be inserted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CUSTOM_LASTING_INFO\" (\"_id\" TEXT PRIMARY KEY NOT NULL,\"VALUE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_LASTING_INFO\"");
    }

    private static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CustomLastingInfo e) {
        // Clearing first stops values bound for an earlier entity from staying in this statement
        // when bind skips a null field.
        stmt.clearBindings();
        bind(stmt, 1, e.key);
        bind(stmt, 2, e.value);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CustomLastingInfo e) {
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key column sits at offset, so readKey reads the same column that readEntity stores
        // in e.key.
        return cursor.getString(offset);
    }

    @Override
    protected CustomLastingInfo readEntity(Cursor cursor, int offset) {
        CustomLastingInfo e = new CustomLastingInfo();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    protected void readEntity(Cursor cursor, CustomLastingInfo e, int offset) {
        e.key = cursor.getString(offset + 0);
        e.value = cursor.getString(offset + 1);
    }

    @Override
    protected String updateKeyAfterInsert(CustomLastingInfo e, long rowId) {
        // The row id SQLite assigns is ignored, because the caller set the key before the insert.
        return e.key;
    }

    @Override
    protected String getKey(CustomLastingInfo e) {
        return e != null ? e.key : null;
    }

    @Override
    protected boolean hasKey(CustomLastingInfo e) {
        // A false result means the entity was never given a key and cannot be found or updated by
        // key.
        return e.key != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
