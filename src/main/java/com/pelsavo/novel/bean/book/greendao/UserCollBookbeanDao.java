/*
 * Stores UserCollBookbean rows in USER_COLL_BOOKBEAN, where the primary key is computed from uid
 * and the book's _id rather than kept in an entity field. getKey, updateKeyAfterInsert and
 * bindValues all derive the key through keyOf, while readEntity skips the KEY column and rebuilds
 * the entity from _id, uid and shelfstate. The same book can thus have one row per user.
 */
package com.pelsavo.novel.bean.book.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelsavo.novel.bean.book.UserCollBookbean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "USER_COLL_BOOKBEAN"; the key is uid + ":" + book id.
*/
public class UserCollBookbeanDao extends AbstractDao<UserCollBookbean, String> {

    public static final String TABLENAME = "USER_COLL_BOOKBEAN";

    public static class Properties {
        /**
         * KEY is column 0 but has no matching entity field; the other three properties map to
         * fields.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property _id = new Property(1, String.class, "_id", false, "_ID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property Shelfstate = new Property(3, int.class, "shelfstate", false, "SHELFSTATE");
    }

    public UserCollBookbeanDao(DaoConfig config) {
        super(config);
    }

    public UserCollBookbeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static String keyOf(String uid, String bookId) {
        // Plain string concatenation: uid "u1" and bookId "b9" give "u1:b9", and a null part
        // appears as the text "null".
        return uid + ":" + bookId;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_COLL_BOOKBEAN\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"_ID\" TEXT," + // 1: _id
                "\"UID\" TEXT," + // 2: uid
                "\"SHELFSTATE\" INTEGER NOT NULL );"); // 3: shelfstate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_COLL_BOOKBEAN\"");
    }

    @Override
    public String getKey(UserCollBookbean entity) {
        // The key is recomputed from the current uid and _id on each call, so changing either
        // field on a loaded entity makes it address a different row.
        return entity == null ? null : keyOf(entity.uid, entity._id);
    }

    @Override
    public boolean hasKey(UserCollBookbean entity) {
        // hasKey looks only at _id, not at uid.
        return entity._id != null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserCollBookbean readEntity(Cursor cursor, int offset) {
        // Reading starts at offset + 1 because column 0 holds the derived key, which the entity
        // does not store.
        return new UserCollBookbean( //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // _id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.getInt(offset + 3) // shelfstate
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserCollBookbean entity, int offset) {
        entity._id = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.uid = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.shelfstate = cursor.getInt(offset + 3);
    }

    /**
     * The row id is ignored; the key is derived again from uid and _id.
     */
    @Override
    public final String updateKeyAfterInsert(UserCollBookbean entity, long rowId) {
        return getKey(entity);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserCollBookbean entity) {
        stmt.clearBindings();
        // Parameter 1 gets the derived key; _id at 2 is bound without a null check, so it must be
        // set, while a null uid leaves parameter 3 NULL after clearBindings.
        stmt.bindString(1, getKey(entity));
        stmt.bindString(2, entity._id);
        if (entity.uid != null) {
            stmt.bindString(3, entity.uid);
        }
        stmt.bindLong(4, entity.shelfstate);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserCollBookbean entity) {
        stmt.clearBindings();
        // Same order as the DatabaseStatement version: key, _id, uid, shelfstate.
        stmt.bindString(1, getKey(entity));
        stmt.bindString(2, entity._id);
        if (entity.uid != null) {
            stmt.bindString(3, entity.uid);
        }
        stmt.bindLong(4, entity.shelfstate);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
