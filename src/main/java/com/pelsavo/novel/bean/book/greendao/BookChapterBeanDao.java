/*
 * Maps BookChapterBean objects to rows of the BOOK_CHAPTER_BEAN table for greenDAO, keyed by the
 * string id column. createTable and dropTable build the schema from the same eight columns that
 * Properties lists. readEntity turns a cursor row into a bean by column offset, and bindValues
 * fills insert and update statements in that same column order. The Properties ordinals, the
 * column order in CREATE, the cursor offsets and the bind indexes (ordinal plus one) must all
 * agree, so a new column has to go in at the same position in all four.
 */
package com.pelsavo.novel.bean.book.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelsavo.novel.bean.book.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "BOOK_CHAPTER_BEAN".
*/
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean.
    */
    public static class Properties {
        /**
         * Each ordinal is the column position used by readEntity and bindValues; the true flag
         * marks id as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Chapter_num = new Property(3, String.class, "chapter_num", false, "CHAPTER_NUM");
        /**
         * time is a primitive long, so its column is INTEGER NOT NULL and it is read and bound
         * without a null check.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Words = new Property(6, String.class, "words", false, "WORDS");
        public final static Property State = new Property(7, String.class, "state", false, "STATE");
    }


    public BookChapterBeanDao(DaoConfig config) {
        super(config);
    }

    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"TITLE\" TEXT," + // 2: title
                "\"CHAPTER_NUM\" TEXT," + // 3: chapter_num
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"URL\" TEXT," + // 5: url
                "\"WORDS\" TEXT," + // 6: words
                "\"STATE\" TEXT);"); // 7: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public String getKey(BookChapterBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        return entity.getId() != null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        // Arguments follow table column order, so the constructor's parameter order must match it;
        // each NULL text column becomes null before the call.
        BookChapterBean entity = new BookChapterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chapter_num
            cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // words
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Refills an existing entity in place from the same offsets as the constructor-based
        // readEntity above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.bookId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.chapter_num = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.time = cursor.getLong(offset + 4);
        entity.url = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.words = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.state = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
     }
    
    /**
     * The SQLite row id passed in is ignored; the key stays the id the caller set before insert.
     */
    @Override
    public final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        return entity.getId();
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // Cleared first so that a parameter skipped below for a null field goes in as NULL rather
        // than as a value left from an earlier entity on this reused statement.
        stmt.clearBindings();
        String[] texts = {entity.id, entity.bookId, entity.title, entity.chapter_num};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // Parameters are 1-based: texts[0] (id) goes to 1 and texts[3] (chapter_num) to 4.
                stmt.bindString(i + 1, texts[i]);
            }
        }
        stmt.bindLong(5, entity.time);
        String[] rest = {entity.url, entity.words, entity.state};
        for (int i = 0; i < rest.length; i++) {
            if (rest[i] != null) {
                // This group starts after time at 5, so url at i = 0 goes to 6 and state at i = 2
                // to 8.
                stmt.bindString(i + 6, rest[i]);
            }
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // Same binding as the DatabaseStatement version, for Android's own statement type; the two
        // must be changed together.
        stmt.clearBindings();
        String[] texts = {entity.id, entity.bookId, entity.title, entity.chapter_num};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        stmt.bindLong(5, entity.time);
        String[] rest = {entity.url, entity.words, entity.state};
        for (int i = 0; i < rest.length; i++) {
            if (rest[i] != null) {
                stmt.bindString(i + 6, rest[i]);
            }
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
