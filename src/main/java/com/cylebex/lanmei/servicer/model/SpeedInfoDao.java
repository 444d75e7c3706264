/*
 * greenDAO mapper that stores only the speedy_id of a SpeedInfo, as the INTEGER primary key _id of
 * table SPEED_INFO. No other field is written or read, so loaded entities carry only their id. The
 * DAO's key type is Long while the field is an int, so getKey widens the value and
 * updateKeyAfterInsert narrows it.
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
 * Table SPEED_INFO: grab list orders by speedy_id (only the id is stored).
 */
public class SpeedInfoDao extends AbstractDao<SpeedInfo, Long> {

    public static final String TABLENAME = "SPEED_INFO";

    public static class Properties {
        public final static Property Speedy_id = new Property(0, int.class, "speedy_id", true, "_id");
    }

    public SpeedInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid itself.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SPEED_INFO\" (\"_id\" INTEGER PRIMARY KEY NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEED_INFO\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SpeedInfo e) {
        stmt.clearBindings();
        // The id is bound explicitly, so SQLite stores this value as the rowid instead of choosing
        // one.
        stmt.bindLong(1, e.speedy_id);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SpeedInfo e) {
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected SpeedInfo readEntity(Cursor cursor, int offset) {
        SpeedInfo e = new SpeedInfo();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    protected void readEntity(Cursor cursor, SpeedInfo e, int offset) {
        e.speedy_id = cursor.getInt(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(SpeedInfo e, long rowId) {
        // Writes the rowId back into the int field; because the bound _id was speedy_id, the rowId
        // equals it, e.g. 42 stays 42.
        e.speedy_id = (int) rowId;
        return rowId;
    }

    @Override
    protected Long getKey(SpeedInfo e) {
        // Widens the int to long and then boxes it to the Long key type: 42 becomes 42L.
        return e != null ? (Long) (long) e.speedy_id : null;
    }

    @Override
    protected boolean hasKey(SpeedInfo e) {
        // Always true: an int id has no unset state, so even 0 counts as a key.
        return true;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
