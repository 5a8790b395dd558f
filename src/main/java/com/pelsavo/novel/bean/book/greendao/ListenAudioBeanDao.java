/*
 * Stores ListenAudioBean objects in LISTEN_AUDIO_BEAN, one row per _id. createTable declares
 * eleven columns in the order Properties numbers them: seven text columns that may be NULL
 * followed by four NOT NULL integers. readEntity copies a row into a bean by column offset and
 * bindValues writes a bean into a statement in the same order shifted by one, so reordering or
 * adding a column means changing Properties, createTable, readEntity and both bindValues together.
 */
package com.pelsavo.novel.bean.book.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelsavo.novel.bean.book.listen.ListenAudioBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "LISTEN_AUDIO_BEAN".
*/
public class ListenAudioBeanDao extends AbstractDao<ListenAudioBean, String> {

    public static final String TABLENAME = "LISTEN_AUDIO_BEAN";

    public static class Properties {
        /**
         * The true flag marks _id as the primary key; it is a string the caller sets, not a
         * generated row id.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Chapter_num = new Property(3, String.class, "chapter_num", false, "CHAPTER_NUM");
        public final static Property Timbre_id = new Property(4, String.class, "timbre_id", false, "TIMBRE_ID");
        public final static Property Audio_url = new Property(5, String.class, "audio_url", false, "AUDIO_URL");
        public final static Property Size = new Property(6, String.class, "size", false, "SIZE");
        /**
         * The four int fields map to INTEGER NOT NULL columns, so an unset field is stored as 0
         * rather than NULL.
         */
        public final static Property Longtime = new Property(7, int.class, "longtime", false, "LONGTIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property Downstate = new Property(9, int.class, "downstate", false, "DOWNSTATE");
        public final static Property DownPross = new Property(10, int.class, "downPross", false, "DOWN_PROSS");
    }

    public ListenAudioBeanDao(DaoConfig config) {
        super(config);
    }

    public ListenAudioBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE TABLE fail if the table exists;
        // DaoMaster.OpenHelper.onCreate passes false on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LISTEN_AUDIO_BEAN\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"TITLE\" TEXT," + // 2: title
                "\"CHAPTER_NUM\" TEXT," + // 3: chapter_num
                "\"TIMBRE_ID\" TEXT," + // 4: timbre_id
                "\"AUDIO_URL\" TEXT," + // 5: audio_url
                "\"SIZE\" TEXT," + // 6: size
                "\"LONGTIME\" INTEGER NOT NULL ," + // 7: longtime
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"DOWNSTATE\" INTEGER NOT NULL ," + // 9: downstate
                "\"DOWN_PROSS\" INTEGER NOT NULL );"); // 10: downPross
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTEN_AUDIO_BEAN\"");
    }

    @Override
    public String getKey(ListenAudioBean entity) {
        return entity == null ? null : entity._id;
    }

    @Override
    public boolean hasKey(ListenAudioBean entity) {
        return entity._id != null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ListenAudioBean readEntity(Cursor cursor, int offset) {
        // Needs ListenAudioBean's no-argument constructor; the fields are then filled by the
        // in-place readEntity.
        ListenAudioBean entity = new ListenAudioBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListenAudioBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 0, _id is
        // column 0 and downPross column 10.
        entity._id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.bookId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.chapter_num = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.timbre_id = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.audio_url = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.size = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        // The integer columns are NOT NULL, so getInt reads them without an isNull check.
        entity.longtime = cursor.getInt(offset + 7);
        entity.status = cursor.getInt(offset + 8);
        entity.downstate = cursor.getInt(offset + 9);
        entity.downPross = cursor.getInt(offset + 10);
    }

    /**
     * The caller's _id stays the key; the SQLite row id is ignored.
     */
    @Override
    public final String updateKeyAfterInsert(ListenAudioBean entity, long rowId) {
        return entity._id;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ListenAudioBean entity) {
        // Cleared first so that a text field skipped below for being null goes in as NULL, not as
        // a value bound for an earlier entity on this reused statement.
        stmt.clearBindings();
        String[] texts = {entity._id, entity.bookId, entity.title, entity.chapter_num, entity.timbre_id, entity.audio_url, entity.size};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // texts[i] goes to 1-based parameter i + 1: _id to 1 and size (texts[6]) to 7.
                stmt.bindString(i + 1, texts[i]);
            }
        }
        // The ints continue right after the seven texts at 8 through 11, widened to long.
        stmt.bindLong(8, entity.longtime);
        stmt.bindLong(9, entity.status);
        stmt.bindLong(10, entity.downstate);
        stmt.bindLong(11, entity.downPross);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ListenAudioBean entity) {
        // Same binding as above for Android's own statement type; keep both in step.
        stmt.clearBindings();
        String[] texts = {entity._id, entity.bookId, entity.title, entity.chapter_num, entity.timbre_id, entity.audio_url, entity.size};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        stmt.bindLong(8, entity.longtime);
        stmt.bindLong(9, entity.status);
        stmt.bindLong(10, entity.downstate);
        stmt.bindLong(11, entity.downPross);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
