/*
 * Maps CheckedServicerInfo to a one-column SQLite table whose _id is the servicer uid, using
 * greenDAO's AbstractDao. Statements bind the uid as column 1, and reads take it from the cursor
 * offset, since Properties.Uid is property 0 and the primary key.
 */
package com.cylebex.lanmei.vip.model;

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
 * Table CHECKED_SERVICER_INFO: the servicers picked by uid.
 */
public class CheckedServicerInfoDao extends AbstractDao<CheckedServicerInfo, Long> {

    public static final String TABLENAME = "CHECKED_SERVICER_INFO";

    public static class Properties {
        public final static Property Uid = new Property(0, long.class, "uid", true, "_id");
    }

    public CheckedServicerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // INTEGER PRIMARY KEY makes _id SQLite's rowid, so the uid is both key and row id, and a
        // duplicate uid is rejected as a conflict.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CHECKED_SERVICER_INFO\" (\"_id\" INTEGER PRIMARY KEY NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECKED_SERVICER_INFO\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CheckedServicerInfo e) {
        stmt.clearBindings();
        stmt.bindLong(1, e.uid);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CheckedServicerInfo e) {
        // The Android statement is wrapped so both bind paths share one binding.
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected CheckedServicerInfo readEntity(Cursor cursor, int offset) {
        CheckedServicerInfo e = new CheckedServicerInfo();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    protected void readEntity(Cursor cursor, CheckedServicerInfo e, int offset) {
        e.uid = cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(CheckedServicerInfo e, long rowId) {
        // Because _id aliases rowid, the returned rowId equals the uid that was bound.
        e.uid = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(CheckedServicerInfo e) {
        // A null entity has no key; otherwise the uid is boxed.
        return e != null ? (Long) e.uid : null;
    }

    @Override
    protected boolean hasKey(CheckedServicerInfo e) {
        // A primitive uid is always present, so entities count as keyed even when uid is 0.
        return true;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
