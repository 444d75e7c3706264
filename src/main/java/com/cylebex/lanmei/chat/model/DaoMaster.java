/*
 * Sets up the local SQLite schema for seven entity tables and hands out sessions over it. The
 * static helpers create or drop each DAO's table in one fixed list. OpenHelper builds the tables
 * when the database is new, and DevOpenHelper answers a version change by dropping and rebuilding
 * them all. A DaoMaster registers a config for each DAO class, and newSession passes that shared
 * map to DaoSession, which looks up the same seven classes, so a new DAO must be listed in both
 * places.
 */
package com.cylebex.lanmei.chat.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cylebex.lanmei.customer.model.CityInfoDao;
import com.cylebex.lanmei.customer.model.CustomLastingInfoDao;
import com.cylebex.lanmei.message.model.MessageInfoDao;
import com.cylebex.lanmei.servicer.model.SkillDetailsDao;
import com.cylebex.lanmei.servicer.model.SpeedInfoDao;
import com.cylebex.lanmei.vip.model.CheckedServicerInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 16): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helper as the database version; raising it sends an existing database
     * through onUpgrade on its next open, which in DevOpenHelper wipes all stored rows.
     */
    public static final int SCHEMA_VERSION = 16;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is false, a table that already exists makes that DAO's create statement
        // fail.
        ChatMessageInfoDao.createTable(db, ifNotExists);
        CityInfoDao.createTable(db, ifNotExists);
        CustomLastingInfoDao.createTable(db, ifNotExists);
        MessageInfoDao.createTable(db, ifNotExists);
        SkillDetailsDao.createTable(db, ifNotExists);
        SpeedInfoDao.createTable(db, ifNotExists);
        CheckedServicerInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as onUpgrade passes it, the drop skips tables that an older schema
        // never had.
        ChatMessageInfoDao.dropTable(db, ifExists);
        CityInfoDao.dropTable(db, ifExists);
        CustomLastingInfoDao.dropTable(db, ifExists);
        MessageInfoDao.dropTable(db, ifExists);
        SkillDetailsDao.dropTable(db, ifExists);
        SpeedInfoDao.dropTable(db, ifExists);
        CheckedServicerInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * Declares no onUpgrade of its own, so how an older version is migrated depends on the
     * subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in all seven tables is lost here; onCreate then rebuilds them empty at the
            // current version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and that is when onCreate or onUpgrade runs.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession later clones; a class missing
        // here makes DaoSession's lookup for it return null.
        registerDaoClass(ChatMessageInfoDao.class);
        registerDaoClass(CityInfoDao.class);
        registerDaoClass(CustomLastingInfoDao.class);
        registerDaoClass(MessageInfoDao.class);
        registerDaoClass(SkillDetailsDao.class);
        registerDaoClass(SpeedInfoDao.class);
        registerDaoClass(CheckedServicerInfoDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so repeated loads of the same key
        // return the same object until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
