/*
 * Maps CollBookBean objects to and from the SQLite table COLL_BOOK_BEAN through greenDAO's
 * AbstractDao, using the String _id column as the primary key. Properties gives each field a
 * column position from 0 to 40. Both readEntity methods read the cursor at offset plus that
 * position, and both bindValues overloads write to parameter position plus one, so those four
 * methods and the column list in createTable must keep the same order. Text fields may be NULL and
 * come back as null. The long, int and boolean fields sit in INTEGER NOT NULL columns, with
 * booleans stored as 1 or 0. attachEntity passes the DaoSession given at construction on to each
 * attached entity.
 */
package com.pelsavo.novel.bean.book.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelsavo.novel.bean.book.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "COLL_BOOK_BEAN".
*/
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    /**
     * createTable and dropTable write the quoted name out in their SQL rather than reading this
     * constant, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean.
    */
    public static class Properties {
        /**
         * This is the only Property whose primary-key flag is true, and it matches the TEXT
         * PRIMARY KEY NOT NULL column. Its ordinal 0 is why readKey and both readEntity methods
         * read the key at offset + 0 and why bindValues binds it to parameter 1.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        /**
         * Each Property holds its ordinal, Java type, field name, key flag and column name. The
         * ordinal is the cursor position relative to offset and is one less than the statement
         * parameter. For example, Name has ordinal 1, so it is read at offset + 1 and bound to
         * parameter 2.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property Intro = new Property(3, String.class, "intro", false, "INTRO");
        public final static Property Short_video = new Property(4, String.class, "short_video", false, "SHORT_VIDEO");
        public final static Property Looking_num = new Property(5, String.class, "looking_num", false, "LOOKING_NUM");
        public final static Property Words = new Property(6, String.class, "words", false, "WORDS");
        public final static Property Score = new Property(7, String.class, "score", false, "SCORE");
        public final static Property Synthe_hot = new Property(8, String.class, "synthe_hot", false, "SYNTHE_HOT");
        public final static Property Author = new Property(9, String.class, "author", false, "AUTHOR");
        public final static Property Rank = new Property(10, String.class, "rank", false, "RANK");
        public final static Property Author_id = new Property(11, String.class, "author_id", false, "AUTHOR_ID");
        public final static Property Status_text = new Property(12, String.class, "status_text", false, "STATUS_TEXT");
        public final static Property Last_chapter_name = new Property(13, String.class, "last_chapter_name", false, "LAST_CHAPTER_NAME");
        public final static Property Chapter_count = new Property(14, String.class, "chapter_count", false, "CHAPTER_COUNT");
        public final static Property Updated = new Property(15, String.class, "updated", false, "UPDATED");
        /**
         * A primitive long has no null, so this column is INTEGER NOT NULL. It is read with
         * getLong at offset + 16 and written with bindLong to parameter 17.
         */
        public final static Property LastRead = new Property(16, long.class, "lastRead", false, "LAST_READ");
        /**
         * Booleans are stored as INTEGER 1 or 0 and read back as getShort(...) != 0, so any
         * nonzero stored value reads as true.
         */
        public final static Property IsUpdate = new Property(17, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property LastChapter = new Property(18, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property IsLocal = new Property(19, boolean.class, "isLocal", false, "IS_LOCAL");
        public final static Property Tags = new Property(20, String.class, "tags", false, "TAGS");
        public final static Property Rcm_lang = new Property(21, String.class, "rcm_lang", false, "RCM_LANG");
        /**
         * The int fields from here on are bound through bindLong, which widens them without loss,
         * and read back with getInt. Each lives in an INTEGER NOT NULL column.
         */
        public final static Property Update_time = new Property(22, int.class, "update_time", false, "UPDATE_TIME");
        public final static Property Shelfstate = new Property(23, int.class, "shelfstate", false, "SHELFSTATE");
        public final static Property Openread = new Property(24, int.class, "openread", false, "OPENREAD");
        /**
         * The field, getter and column names here are used exactly as they are spelled; the column
         * name is derived from the field name hanveReadNumber.
         */
        public final static Property HanveReadNumber = new Property(25, String.class, "hanveReadNumber", false, "HANVE_READ_NUMBER");
        public final static Property Read_words = new Property(26, String.class, "read_words", false, "READ_WORDS");
        public final static Property Read_chapter = new Property(27, int.class, "read_chapter", false, "READ_CHAPTER");
        public final static Property Pageposi = new Property(28, int.class, "pageposi", false, "PAGEPOSI");
        public final static Property Read_last_chapter_page = new Property(29, String.class, "read_last_chapter_page", false, "READ_LAST_CHAPTER_PAGE");
        public final static Property Read_prop = new Property(30, String.class, "read_prop", false, "READ_PROP");
        public final static Property Is_bookrack = new Property(31, int.class, "is_bookrack", false, "IS_BOOKRACK");
        public final static Property Selecttype = new Property(32, int.class, "selecttype", false, "SELECTTYPE");
        public final static Property Msgcount = new Property(33, int.class, "msgcount", false, "MSGCOUNT");
        public final static Property Status = new Property(34, int.class, "status", false, "STATUS");
        public final static Property Listen_num = new Property(35, String.class, "listen_num", false, "LISTEN_NUM");
        public final static Property Rank_name = new Property(36, String.class, "rank_name", false, "RANK_NAME");
        public final static Property Top_banner = new Property(37, String.class, "top_banner", false, "TOP_BANNER");
        public final static Property Keep_rate = new Property(38, String.class, "keep_rate", false, "KEEP_RATE");
        public final static Property Score_name = new Property(39, String.class, "score_name", false, "SCORE_NAME");
        /**
         * Ordinal 40 is the last one, so the table has 41 columns and 41 is the highest parameter
         * index used in bindValues. A new field would take ordinal 41 and parameter 42, and every
         * mapping method would need a matching line.
         */
        public final static Property BookType = new Property(40, int.class, "bookType", false, "BOOK_TYPE");
    }

    /**
     * Only the two-argument constructor assigns this field. A DAO built with the one-argument
     * constructor keeps null here, and attachEntity then passes null on to the entity.
     */
    public DaoSession daoSession;


    /**
     * Builds the DAO from the table configuration alone, with no session stored for attachEntity.
     */
    public CollBookBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes to the base class and is also kept in daoSession so that attachEntity can
     * hand it to each entity.
     */
    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. Without it, creating an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns appear in ordinal order 0 to 40, and the trailing comments give each
        // ordinal. Text columns allow NULL. Every column backed by a Java primitive is NOT NULL,
        // which lets readEntity read those columns without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"COVER\" TEXT," + // 2: cover
                "\"INTRO\" TEXT," + // 3: intro
                "\"SHORT_VIDEO\" TEXT," + // 4: short_video
                "\"LOOKING_NUM\" TEXT," + // 5: looking_num
                "\"WORDS\" TEXT," + // 6: words
                "\"SCORE\" TEXT," + // 7: score
                "\"SYNTHE_HOT\" TEXT," + // 8: synthe_hot
                "\"AUTHOR\" TEXT," + // 9: author
                "\"RANK\" TEXT," + // 10: rank
                "\"AUTHOR_ID\" TEXT," + // 11: author_id
                "\"STATUS_TEXT\" TEXT," + // 12: status_text
                "\"LAST_CHAPTER_NAME\" TEXT," + // 13: last_chapter_name
                "\"CHAPTER_COUNT\" TEXT," + // 14: chapter_count
                "\"UPDATED\" TEXT," + // 15: updated
                "\"LAST_READ\" INTEGER NOT NULL ," + // 16: lastRead
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 17: isUpdate
                "\"LAST_CHAPTER\" TEXT," + // 18: lastChapter
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 19: isLocal
                "\"TAGS\" TEXT," + // 20: tags
                "\"RCM_LANG\" TEXT," + // 21: rcm_lang
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 22: update_time
                "\"SHELFSTATE\" INTEGER NOT NULL ," + // 23: shelfstate
                "\"OPENREAD\" INTEGER NOT NULL ," + // 24: openread
                "\"HANVE_READ_NUMBER\" TEXT," + // 25: hanveReadNumber
                "\"READ_WORDS\" TEXT," + // 26: read_words
                "\"READ_CHAPTER\" INTEGER NOT NULL ," + // 27: read_chapter
                "\"PAGEPOSI\" INTEGER NOT NULL ," + // 28: pageposi
                "\"READ_LAST_CHAPTER_PAGE\" TEXT," + // 29: read_last_chapter_page
                "\"READ_PROP\" TEXT," + // 30: read_prop
                "\"IS_BOOKRACK\" INTEGER NOT NULL ," + // 31: is_bookrack
                "\"SELECTTYPE\" INTEGER NOT NULL ," + // 32: selecttype
                "\"MSGCOUNT\" INTEGER NOT NULL ," + // 33: msgcount
                "\"STATUS\" INTEGER NOT NULL ," + // 34: status
                "\"LISTEN_NUM\" TEXT," + // 35: listen_num
                "\"RANK_NAME\" TEXT," + // 36: rank_name
                "\"TOP_BANNER\" TEXT," + // 37: top_banner
                "\"KEEP_RATE\" TEXT," + // 38: keep_rate
                "\"SCORE_NAME\" TEXT," + // 39: score_name
                "\"BOOK_TYPE\" INTEGER NOT NULL );"); // 40: bookType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table is a no-op. Without it, SQLite reports an
        // error for a table that does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(CollBookBean entity) {
        // The base class attaches the entity first; the session is then stored on the entity
        // itself through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Returns null both for a null entity and for an entity whose _id is unset, so callers cannot
     * tell those two cases apart from the result alone.
     */
    @Override
    public String getKey(CollBookBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Only _id decides whether the entity has a key. The entity is dereferenced directly, so it
     * must not be null here.
     */
    @Override
    public boolean hasKey(CollBookBean entity) {
        return entity.get_id() != null;
    }

    /**
     * Reads just the key column at offset + 0 without building an entity, returning null if that
     * column holds SQL NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Passes all 41 columns to the constructor in ordinal order. Each text column is tested
        // with isNull first, so SQL NULL becomes Java null. Numeric columns are NOT NULL and are
        // read directly. For example, with offset 5 the key is read from cursor column 5 and
        // bookType from column 45.
        CollBookBean entity = new CollBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intro
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // short_video
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // looking_num
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // words
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // score
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // synthe_hot
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // author
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rank
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // author_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // status_text
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // last_chapter_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // chapter_count
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // updated
            cursor.getLong(offset + 16), // lastRead
            cursor.getShort(offset + 17) != 0, // isUpdate
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lastChapter
            cursor.getShort(offset + 19) != 0, // isLocal
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tags
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // rcm_lang
            cursor.getInt(offset + 22), // update_time
            cursor.getInt(offset + 23), // shelfstate
            cursor.getInt(offset + 24), // openread
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // hanveReadNumber
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // read_words
            cursor.getInt(offset + 27), // read_chapter
            cursor.getInt(offset + 28), // pageposi
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // read_last_chapter_page
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // read_prop
            cursor.getInt(offset + 31), // is_bookrack
            cursor.getInt(offset + 32), // selecttype
            cursor.getInt(offset + 33), // msgcount
            cursor.getInt(offset + 34), // status
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // listen_num
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // rank_name
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // top_banner
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // keep_rate
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // score_name
            cursor.getInt(offset + 40) // bookType
        );
        // A new instance is returned on every call. The other readEntity overload refills an
        // instance the caller already holds instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // Overwrites every field of the given entity from one row, in place, so any reference the
        // caller holds sees the row's values. It uses the same offsets and null rules as the
        // constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShort_video(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLooking_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWords(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSynthe_hot(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRank(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuthor_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus_text(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLast_chapter_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChapter_count(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdated(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // lastRead is read as a full long at offset + 16, matching the bindLong at parameter 17.
        entity.setLastRead(cursor.getLong(offset + 16));
        // For example, a stored 1 sets isUpdate to true and a stored 0 sets it to false. isLocal
        // at offset + 19 follows the same rule.
        entity.setIsUpdate(cursor.getShort(offset + 17) != 0);
        entity.setLastChapter(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsLocal(cursor.getShort(offset + 19) != 0);
        entity.setTags(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRcm_lang(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // update_time, shelfstate and openread sit at offsets 22 to 24 and are read as int, the
        // same width the entity setters take.
        entity.setUpdate_time(cursor.getInt(offset + 22));
        entity.setShelfstate(cursor.getInt(offset + 23));
        entity.setOpenread(cursor.getInt(offset + 24));
        // hanveReadNumber and read_words are text columns, so both keep the isNull check before
        // getString.
        entity.setHanveReadNumber(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRead_words(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRead_chapter(cursor.getInt(offset + 27));
        entity.setPageposi(cursor.getInt(offset + 28));
        entity.setRead_last_chapter_page(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRead_prop(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // The four int columns from is_bookrack to status occupy offsets 31 to 34, in the same
        // order as parameters 32 to 35 in bindValues.
        entity.setIs_bookrack(cursor.getInt(offset + 31));
        entity.setSelecttype(cursor.getInt(offset + 32));
        entity.setMsgcount(cursor.getInt(offset + 33));
        entity.setStatus(cursor.getInt(offset + 34));
        entity.setListen_num(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setRank_name(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTop_banner(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setKeep_rate(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setScore_name(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // bookType is the last column, at offset + 40; nothing in the row comes after it.
        entity.setBookType(cursor.getInt(offset + 40));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The key is the application-supplied _id string, not the SQLite row id, so rowId is
        // ignored and the entity's own _id is returned. An entity inserted with a null _id leaves
        // parameter 1 as NULL, which the NOT NULL primary key rejects.
        return entity.get_id();
    }

    /** @inheritdoc */
    @Override    
    public final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Resets every parameter to NULL before binding. Null text fields are then simply skipped
        // and stored as NULL. Without this reset, a reused statement would keep the previous
        // entity's value in any position this entity leaves unbound.
        stmt.clearBindings();
 
        // The parameter index is the Property ordinal plus one because statement parameters are
        // 1-based. Here _id, ordinal 0, binds to parameter 1.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }
 
        String short_video = entity.getShort_video();
        if (short_video != null) {
            stmt.bindString(5, short_video);
        }
 
        String looking_num = entity.getLooking_num();
        if (looking_num != null) {
            stmt.bindString(6, looking_num);
        }
 
        // Fields such as words and score are stored as text and bound unchanged; no numeric
        // parsing takes place.
        String words = entity.getWords();
        if (words != null) {
            stmt.bindString(7, words);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(8, score);
        }
 
        String synthe_hot = entity.getSynthe_hot();
        if (synthe_hot != null) {
            stmt.bindString(9, synthe_hot);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(10, author);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(11, rank);
        }
 
        String author_id = entity.getAuthor_id();
        if (author_id != null) {
            stmt.bindString(12, author_id);
        }
 
        String status_text = entity.getStatus_text();
        if (status_text != null) {
            stmt.bindString(13, status_text);
        }
 
        String last_chapter_name = entity.getLast_chapter_name();
        if (last_chapter_name != null) {
            stmt.bindString(14, last_chapter_name);
        }
 
        String chapter_count = entity.getChapter_count();
        if (chapter_count != null) {
            stmt.bindString(15, chapter_count);
        }
 
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(16, updated);
        }
        // Primitive fields are always bound, because they can never be null; lastRead, ordinal 16,
        // goes to parameter 17.
        stmt.bindLong(17, entity.getLastRead());
        // true is written as 1L and false as 0L, which readEntity turns back into a boolean
        // through getShort(...) != 0.
        stmt.bindLong(18, entity.getIsUpdate() ? 1L: 0L);
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(19, lastChapter);
        }
        stmt.bindLong(20, entity.getIsLocal() ? 1L: 0L);
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tags);
        }
 
        String rcm_lang = entity.getRcm_lang();
        if (rcm_lang != null) {
            stmt.bindString(22, rcm_lang);
        }
        // int values are widened to long for bindLong and come back through getInt, so no value
        // changes on the round trip.
        stmt.bindLong(23, entity.getUpdate_time());
        stmt.bindLong(24, entity.getShelfstate());
        stmt.bindLong(25, entity.getOpenread());
 
        String hanveReadNumber = entity.getHanveReadNumber();
        if (hanveReadNumber != null) {
            stmt.bindString(26, hanveReadNumber);
        }
 
        String read_words = entity.getRead_words();
        if (read_words != null) {
            stmt.bindString(27, read_words);
        }
        stmt.bindLong(28, entity.getRead_chapter());
        stmt.bindLong(29, entity.getPageposi());
 
        // read_last_chapter_page, ordinal 29, binds to parameter 30; like the other text fields it
        // is left NULL when unset.
        String read_last_chapter_page = entity.getRead_last_chapter_page();
        if (read_last_chapter_page != null) {
            stmt.bindString(30, read_last_chapter_page);
        }
 
        String read_prop = entity.getRead_prop();
        if (read_prop != null) {
            stmt.bindString(31, read_prop);
        }
        // The four int fields at ordinals 31 to 34 bind to parameters 32 to 35 without null
        // checks.
        stmt.bindLong(32, entity.getIs_bookrack());
        stmt.bindLong(33, entity.getSelecttype());
        stmt.bindLong(34, entity.getMsgcount());
        stmt.bindLong(35, entity.getStatus());
 
        String listen_num = entity.getListen_num();
        if (listen_num != null) {
            stmt.bindString(36, listen_num);
        }
 
        String rank_name = entity.getRank_name();
        if (rank_name != null) {
            stmt.bindString(37, rank_name);
        }
 
        String top_banner = entity.getTop_banner();
        if (top_banner != null) {
            stmt.bindString(38, top_banner);
        }
 
        String keep_rate = entity.getKeep_rate();
        if (keep_rate != null) {
            stmt.bindString(39, keep_rate);
        }
 
        String score_name = entity.getScore_name();
        if (score_name != null) {
            stmt.bindString(40, score_name);
        }
        // bookType, ordinal 40, takes parameter 41, the last placeholder in the statement.
        stmt.bindLong(41, entity.getBookType());
    }

    /** @inheritdoc */
    @Override    
    public final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        // Does the same binding as the DatabaseStatement overload, but against Android's
        // SQLiteStatement directly. The two overloads must change together, or rows would be
        // written differently depending on which statement type the base class uses.
        stmt.clearBindings();
 
        // As in the other overload, the key takes parameter 1 and is skipped when null, so
        // clearBindings leaves it as NULL.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }
 
        String short_video = entity.getShort_video();
        if (short_video != null) {
            stmt.bindString(5, short_video);
        }
 
        String looking_num = entity.getLooking_num();
        if (looking_num != null) {
            stmt.bindString(6, looking_num);
        }
 
        String words = entity.getWords();
        if (words != null) {
            stmt.bindString(7, words);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(8, score);
        }
 
        String synthe_hot = entity.getSynthe_hot();
        if (synthe_hot != null) {
            stmt.bindString(9, synthe_hot);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(10, author);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(11, rank);
        }
 
        String author_id = entity.getAuthor_id();
        if (author_id != null) {
            stmt.bindString(12, author_id);
        }
 
        String status_text = entity.getStatus_text();
        if (status_text != null) {
            stmt.bindString(13, status_text);
        }
 
        String last_chapter_name = entity.getLast_chapter_name();
        if (last_chapter_name != null) {
            stmt.bindString(14, last_chapter_name);
        }
 
        String chapter_count = entity.getChapter_count();
        if (chapter_count != null) {
            stmt.bindString(15, chapter_count);
        }
 
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(16, updated);
        }
        // lastRead and the isUpdate flag bind to parameters 17 and 18 exactly as in the
        // DatabaseStatement overload.
        stmt.bindLong(17, entity.getLastRead());
        stmt.bindLong(18, entity.getIsUpdate() ? 1L: 0L);
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(19, lastChapter);
        }
        stmt.bindLong(20, entity.getIsLocal() ? 1L: 0L);
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tags);
        }
 
        String rcm_lang = entity.getRcm_lang();
        if (rcm_lang != null) {
            stmt.bindString(22, rcm_lang);
        }
        // The int fields at ordinals 22 to 24 are always bound, to parameters 23 to 25.
        stmt.bindLong(23, entity.getUpdate_time());
        stmt.bindLong(24, entity.getShelfstate());
        stmt.bindLong(25, entity.getOpenread());
 
        String hanveReadNumber = entity.getHanveReadNumber();
        if (hanveReadNumber != null) {
            stmt.bindString(26, hanveReadNumber);
        }
 
        String read_words = entity.getRead_words();
        if (read_words != null) {
            stmt.bindString(27, read_words);
        }
        stmt.bindLong(28, entity.getRead_chapter());
        stmt.bindLong(29, entity.getPageposi());
 
        String read_last_chapter_page = entity.getRead_last_chapter_page();
        if (read_last_chapter_page != null) {
            stmt.bindString(30, read_last_chapter_page);
        }
 
        String read_prop = entity.getRead_prop();
        if (read_prop != null) {
            stmt.bindString(31, read_prop);
        }
        // is_bookrack, selecttype, msgcount and status bind to parameters 32 to 35, matching the
        // NOT NULL INTEGER columns in createTable.
        stmt.bindLong(32, entity.getIs_bookrack());
        stmt.bindLong(33, entity.getSelecttype());
        stmt.bindLong(34, entity.getMsgcount());
        stmt.bindLong(35, entity.getStatus());
 
        String listen_num = entity.getListen_num();
        if (listen_num != null) {
            stmt.bindString(36, listen_num);
        }
 
        String rank_name = entity.getRank_name();
        if (rank_name != null) {
            stmt.bindString(37, rank_name);
        }
 
        String top_banner = entity.getTop_banner();
        if (top_banner != null) {
            stmt.bindString(38, top_banner);
        }
 
        String keep_rate = entity.getKeep_rate();
        if (keep_rate != null) {
            stmt.bindString(39, keep_rate);
        }
 
        String score_name = entity.getScore_name();
        if (score_name != null) {
            stmt.bindString(40, score_name);
        }
        // The final parameter, 41, holds bookType, which closes the 41-column row.
        stmt.bindLong(41, entity.getBookType());
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns a fixed true, so the answer never depends on a particular entity or on what the
        // table holds.
        return true;
    }
}
