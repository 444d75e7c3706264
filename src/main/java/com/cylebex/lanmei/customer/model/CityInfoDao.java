/*
 * Maps CityInfo objects to rows of a SQLite table through greenDAO's AbstractDao, with id as the
 * auto-increment primary key. bindValues fills insert and update statements by column position.
 * readEntity fills objects from cursor columns at the same positions, counted from an offset.
 * updateKeyAfterInsert copies the new row id back into the entity. createTable and dropTable are
 * static, so schema code can call them before any DAO exists.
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
 * Table CITY_INFO: the cities of the city picker.
 */
public class CityInfoDao extends AbstractDao<CityInfo, Long> {

    public static final String TABLENAME = "CITY_INFO";

    public static class Properties {
        /**
         * Property ordinals 0 to 2 match both the column order in createTable and the offsets used
         * by readEntity, so changing one means changing all three.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_name = new Property(1, String.class, "city_name", false, "CITY_NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
    }

    public CityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CITY_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"CITY_NAME\" TEXT,\"PINYIN\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO\"");
    }

    /**
     * Leaves the parameter unbound when the value is null; because bindValues clears all bindings
     * first, that column is written as SQL NULL.
     */
    private static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CityInfo e) {
        stmt.clearBindings();
        // A null id leaves the key unbound, so an insert gets a new AUTOINCREMENT id, which
        // updateKeyAfterInsert then stores in e.id.
        if (e.id != null) stmt.bindLong(1, e.id);
        bind(stmt, 2, e.city_name);
        bind(stmt, 3, e.pinyin);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CityInfo e) {
        // Wraps the raw Android statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected CityInfo readEntity(Cursor cursor, int offset) {
        CityInfo e = new CityInfo();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    protected void readEntity(Cursor cursor, CityInfo e, int offset) {
        e.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        e.city_name = cursor.getString(offset + 1);
        e.pinyin = cursor.getString(offset + 2);
    }

    @Override
    protected Long updateKeyAfterInsert(CityInfo e, long rowId) {
        // Writes the id the database assigned into the entity, so the same object can later be
        // updated or deleted by key.
        e.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(CityInfo e) {
        return e != null ? e.id : null;
    }

    @Override
    protected boolean hasKey(CityInfo e) {
        return e.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
