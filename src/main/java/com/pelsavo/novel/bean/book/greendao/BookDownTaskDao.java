/*
 * Persists BookDownTask objects in BOOK_DOWN_TASK, one row per book id, which is the primary key.
 * Every column besides the key is a NOT NULL integer, so reading and binding need no null checks
 * apart from the key. readEntity builds an empty task and fills it through the in-place
 * readEntity, so the column offsets live in one place.
 */
package com.pelsavo.novel.bean.book.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelsavo.novel.bean.book.BookDownTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "BOOK_DOWN_TASK".
*/
public class BookDownTaskDao extends AbstractDao<BookDownTask, String> {

    public static final String TABLENAME = "BOOK_DOWN_TASK";

    public static class Properties {
        /**
         * Ordinal n here is column n in createTable, cursor column offset + n and bind parameter n
         * + 1.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property AllCount = new Property(1, int.class, "allCount", false, "ALL_COUNT");
        public final static Property HaveDowncount = new Property(2, int.class, "haveDowncount", false, "HAVE_DOWNCOUNT");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property DownState = new Property(4, int.class, "downState", false, "DOWN_STATE");
    }

    public BookDownTaskDao(DaoConfig config) {
        super(config);
    }

    public BookDownTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_DOWN_TASK\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"ALL_COUNT\" INTEGER NOT NULL ," + // 1: allCount
                "\"HAVE_DOWNCOUNT\" INTEGER NOT NULL ," + // 2: haveDowncount
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"DOWN_STATE\" INTEGER NOT NULL );"); // 4: downState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_DOWN_TASK\"");
    }

    @Override
    public String getKey(BookDownTask entity) {
        return entity == null ? null : entity.bookId;
    }

    @Override
    public boolean hasKey(BookDownTask entity) {
        return entity.bookId != null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookDownTask readEntity(Cursor cursor, int offset) {
        // Delegating keeps the column-to-field mapping in the in-place readEntity only;
        // BookDownTask needs a no-argument constructor for this.
        BookDownTask entity = new BookDownTask();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookDownTask entity, int offset) {
        entity.bookId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // These columns are NOT NULL, so getInt reads them directly.
        entity.allCount = cursor.getInt(offset + 1);
        entity.haveDowncount = cursor.getInt(offset + 2);
        entity.type = cursor.getInt(offset + 3);
        entity.downState = cursor.getInt(offset + 4);
    }

    /**
     * The row id is ignored; the key remains the bookId set before insert.
     */
    @Override
    public final String updateKeyAfterInsert(BookDownTask entity, long rowId) {
        return entity.bookId;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookDownTask entity) {
        stmt.clearBindings();
        // bookId is bound without a null check, so it must be set before insert or update; the int
        // fields are widened to long for bindLong.
        stmt.bindString(1, entity.bookId);
        stmt.bindLong(2, entity.allCount);
        stmt.bindLong(3, entity.haveDowncount);
        stmt.bindLong(4, entity.type);
        stmt.bindLong(5, entity.downState);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookDownTask entity) {
        stmt.clearBindings();
        // Mirrors the DatabaseStatement version above; both must keep the same parameter order.
        stmt.bindString(1, entity.bookId);
        stmt.bindLong(2, entity.allCount);
        stmt.bindLong(3, entity.haveDowncount);
        stmt.bindLong(4, entity.type);
        stmt.bindLong(5, entity.downState);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
