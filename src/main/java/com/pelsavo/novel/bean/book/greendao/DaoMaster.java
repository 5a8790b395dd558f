/*
 * Builds and tears down the whole database schema and creates sessions. The constructor registers
 * each DAO class so the base class holds a DaoConfig per DAO in daoConfigMap, and newSession hands
 * that map to a DaoSession, which clones the configs. createAllTables and dropAllTables cover the
 * five DAO tables plus LOCK_CHAPTER_BEAN, which has only an ID column and no DAO registered here.
 */
package com.pelsavo.novel.bean.book.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; Android's SQLiteOpenHelper calls onUpgrade when an existing
     * database file has a lower version.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookChapterBeanDao.createTable(db, ifNotExists);
        CollBookBeanDao.createTable(db, ifNotExists);
        UserCollBookbeanDao.createTable(db, ifNotExists);
        BookDownTaskDao.createTable(db, ifNotExists);
        ListenAudioBeanDao.createTable(db, ifNotExists);
        // Raw SQL because no DAO class covers this table; dropAllTables drops it the same way.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LOCK_CHAPTER_BEAN\" (\"ID\" TEXT PRIMARY KEY NOT NULL);");
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookChapterBeanDao.dropTable(db, ifExists);
        CollBookBeanDao.dropTable(db, ifExists);
        UserCollBookbeanDao.dropTable(db, ifExists);
        BookDownTaskDao.dropTable(db, ifExists);
        ListenAudioBeanDao.dropTable(db, ifExists);
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCK_CHAPTER_BEAN\"");
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase and continues in the Database
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession reads a config for each of these classes from daoConfigMap, so a DAO left out
        // here would make the session constructor fail.
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(UserCollBookbeanDao.class);
        registerDaoClass(BookDownTaskDao.class);
        registerDaoClass(ListenAudioBeanDao.class);
    }

    public DaoSession newSession() {
        // IdentityScopeType.Session keeps one cached instance per key within the new session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
