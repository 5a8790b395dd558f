/*
 * Describes a book both as a stored row and as book info from the server, and travels between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor copy the same
 * fields in the same order, with booleans as one byte each and the chapter list last. The chapter
 * list is loaded lazily: when it is null and a DaoSession was attached through __setDaoSession,
 * getBookChapters queries chapters by _id once and keeps the result. The session is never
 * parceled, so a copy rebuilt from a Parcel only has the chapters that were written with it.
 */
package com.pelsavo.novel.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.book.CollBookBeanCreator;

import com.pelsavo.novel.bean.book.greendao.BookChapterBeanDao;
import com.pelsavo.novel.bean.book.greendao.DaoSession;

import java.util.List;

/**
 * 书籍信息，greendao 表 COLL_BOOK_BEAN（见 CollBookBeanDao），也是 read/intro 的返回数据
 */
public class CollBookBean implements Parcelable {

    /**
     * Android looks up this static CREATOR field when it rebuilds CollBookBean objects from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CollBookBean> CREATOR = new CollBookBeanCreator();

    /**
     * _id is the key that getBookChapters matches against each chapter's bookId.
     */
    public String _id;
    public String name;
    public String cover;
    public String intro;
    public String short_video;
    public String looking_num;
    /**
     * Counts such as words, score, looking_num and chapter_count are kept as Strings, so any
     * comparison or arithmetic needs parsing first.
     */
    public String words;
    public String score;
    public String synthe_hot;
    public String author;
    public String rank;
    public String author_id;
    public String status_text;
    public String last_chapter_name;
    public String chapter_count;
    public String updated;
    public long lastRead;
    public boolean isUpdate;
    public String lastChapter;
    public boolean isLocal;
    public String tags;
    public String rcm_lang;
    public int update_time;
    public int shelfstate;
    public int openread;
    /**
     * hanveReadNumber, read_words, read_last_chapter_page and read_prop are Strings, while
     * read_chapter and pageposi between them are ints; the parcel methods use readString or
     * readInt to match each type.
     */
    public String hanveReadNumber;
    public String read_words;
    /**
     * read_chapter is an int while chapter_count above is a String, so comparing reading progress
     * with the total needs chapter_count parsed.
     */
    public int read_chapter;
    public int pageposi;
    public String read_last_chapter_page;
    public String read_prop;
    public int is_bookrack;
    public int selecttype;
    public int msgcount;
    public int status;
    public String listen_num;
    public String rank_name;
    public String top_banner;
    public String keep_rate;
    public String score_name;
    public int bookType;
    /**
     * Null means not loaded yet; getBookChapters fills it from the database only while it is null,
     * so an empty list from the query is cached and not queried again.
     */
    public List<BookChapterBean> bookChapterList;
    /**
     * transient keeps the session out of Java serialization, and writeToParcel skips it too, so
     * copies rebuilt from a Parcel have it null.
     */
    public transient DaoSession daoSession;

    /**
     * Leaves every field null, zero or false, so getBookChapters returns null until chapters are
     * set or a session is attached.
     */
    public CollBookBean() {
    }

    /**
     * Takes every field except the chapter list and session, 41 values in declaration order, and
     * leaves bookChapterList and daoSession null, so chapters load on the first getBookChapters
     * call once __setDaoSession has run.
     */
    public CollBookBean(String _id, String name, String cover, String intro, String short_video, String looking_num, String words, String score, String synthe_hot, String author, String rank, String author_id, String status_text, String last_chapter_name, String chapter_count, String updated, long lastRead, boolean isUpdate, String lastChapter, boolean isLocal, String tags, String rcm_lang, int update_time, int shelfstate, int openread, String hanveReadNumber, String read_words, int read_chapter, int pageposi, String read_last_chapter_page, String read_prop, int is_bookrack, int selecttype, int msgcount, int status, String listen_num, String rank_name, String top_banner, String keep_rate, String score_name, int bookType) {
        this._id = _id;
        this.name = name;
        this.cover = cover;
        this.intro = intro;
        this.short_video = short_video;
        this.looking_num = looking_num;
        this.words = words;
        this.score = score;
        this.synthe_hot = synthe_hot;
        this.author = author;
        this.rank = rank;
        this.author_id = author_id;
        this.status_text = status_text;
        this.last_chapter_name = last_chapter_name;
        this.chapter_count = chapter_count;
        this.updated = updated;
        this.lastRead = lastRead;
        this.isUpdate = isUpdate;
        this.lastChapter = lastChapter;
        this.isLocal = isLocal;
        this.tags = tags;
        this.rcm_lang = rcm_lang;
        this.update_time = update_time;
        this.shelfstate = shelfstate;
        this.openread = openread;
        this.hanveReadNumber = hanveReadNumber;
        this.read_words = read_words;
        this.read_chapter = read_chapter;
        this.pageposi = pageposi;
        this.read_last_chapter_page = read_last_chapter_page;
        this.read_prop = read_prop;
        this.is_bookrack = is_bookrack;
        this.selecttype = selecttype;
        this.msgcount = msgcount;
        this.status = status;
        this.listen_num = listen_num;
        this.rank_name = rank_name;
        this.top_banner = top_banner;
        this.keep_rate = keep_rate;
        this.score_name = score_name;
        this.bookType = bookType;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * adding, removing or reordering a field in only one of the two methods shifts every later
     * value into the wrong field.
     */
    public CollBookBean(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.intro = in.readString();
        this.short_video = in.readString();
        this.looking_num = in.readString();
        this.words = in.readString();
        this.score = in.readString();
        this.synthe_hot = in.readString();
        this.author = in.readString();
        this.rank = in.readString();
        this.author_id = in.readString();
        this.status_text = in.readString();
        this.last_chapter_name = in.readString();
        this.chapter_count = in.readString();
        this.updated = in.readString();
        this.lastRead = in.readLong();
        // A boolean comes back from one byte: 1 written for true reads as 1 != 0, true; 0 reads as
        // false.
        this.isUpdate = in.readByte() != 0;
        this.lastChapter = in.readString();
        this.isLocal = in.readByte() != 0;
        this.tags = in.readString();
        this.rcm_lang = in.readString();
        this.update_time = in.readInt();
        this.shelfstate = in.readInt();
        this.openread = in.readInt();
        this.hanveReadNumber = in.readString();
        this.read_words = in.readString();
        this.read_chapter = in.readInt();
        this.pageposi = in.readInt();
        this.read_last_chapter_page = in.readString();
        this.read_prop = in.readString();
        this.is_bookrack = in.readInt();
        this.selecttype = in.readInt();
        this.msgcount = in.readInt();
        this.status = in.readInt();
        this.listen_num = in.readString();
        this.rank_name = in.readString();
        this.top_banner = in.readString();
        this.keep_rate = in.readString();
        this.score_name = in.readString();
        this.bookType = in.readInt();
        // The chapter list is read last because it is written last; a null list written by
        // writeList comes back as null, and the class loader passed lets Parcel rebuild the
        // BookChapterBean elements.
        this.bookChapterList = in.readArrayList(BookChapterBean.class.getClassLoader());
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 41 values and then the chapter list, matching the Parcel constructor field by field;
     * the session is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(intro);
        dest.writeString(short_video);
        dest.writeString(looking_num);
        dest.writeString(words);
        dest.writeString(score);
        dest.writeString(synthe_hot);
        dest.writeString(author);
        dest.writeString(rank);
        dest.writeString(author_id);
        dest.writeString(status_text);
        dest.writeString(last_chapter_name);
        dest.writeString(chapter_count);
        dest.writeString(updated);
        dest.writeLong(lastRead);
        // Encodes isUpdate as byte 1 or 0; the same scheme is used for isLocal below.
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeString(lastChapter);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeString(tags);
        dest.writeString(rcm_lang);
        dest.writeInt(update_time);
        dest.writeInt(shelfstate);
        dest.writeInt(openread);
        dest.writeString(hanveReadNumber);
        dest.writeString(read_words);
        dest.writeInt(read_chapter);
        dest.writeInt(pageposi);
        dest.writeString(read_last_chapter_page);
        dest.writeString(read_prop);
        dest.writeInt(is_bookrack);
        dest.writeInt(selecttype);
        dest.writeInt(msgcount);
        dest.writeInt(status);
        dest.writeString(listen_num);
        dest.writeString(rank_name);
        dest.writeString(top_banner);
        dest.writeString(keep_rate);
        dest.writeString(score_name);
        dest.writeInt(bookType);
        // Writes whatever list is currently held without loading it first, so a bean whose
        // chapters were never fetched is parceled with a null list even if a session could supply
        // them.
        dest.writeList(bookChapterList);
    }

    /**
     * Returns the cached list when present; otherwise queries only if a session is attached, and
     * returns null when neither applies. E.g. with _id "123" it loads every chapter row whose
     * bookId is "123".
     */
    public List<BookChapterBean> getBookChapters() {
        // 从数据库读出的书，目录在第一次用到时按 bookId 查出
        if (bookChapterList == null && daoSession != null) {
            bookChapterList = daoSession.getBookChapterBeanDao().queryBuilder()
                    .where(BookChapterBeanDao.Properties.BookId.eq(_id)).list();
        }
        // The returned list is the cached instance itself, so edits by the caller change what
        // later calls return.
        return bookChapterList;
    }

    /**
     * Attaching a session alone loads nothing; the query runs on the next getBookChapters call and
     * only if no list is held.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Replaces the cached list; passing null lets the next getBookChapters call query again
     * through an attached session.
     */
    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapterList = bookChapters;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Changing _id does not clear a list already loaded, so getBookChapters keeps returning
     * chapters fetched under the old id until setBookChapters(null) is called.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getShort_video() {
        return short_video;
    }

    public void setShort_video(String short_video) {
        this.short_video = short_video;
    }

    public String getLooking_num() {
        return looking_num;
    }

    public void setLooking_num(String looking_num) {
        this.looking_num = looking_num;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSynthe_hot() {
        return synthe_hot;
    }

    public void setSynthe_hot(String synthe_hot) {
        this.synthe_hot = synthe_hot;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getLast_chapter_name() {
        return last_chapter_name;
    }

    public void setLast_chapter_name(String last_chapter_name) {
        this.last_chapter_name = last_chapter_name;
    }

    /**
     * Returns the count as a String, null until set; callers parse it before numeric use.
     */
    public String getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(String chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * lastRead is a long and is parceled with writeLong, so its full range survives the round
     * trip.
     */
    public long getLastRead() {
        return lastRead;
    }

    public void setLastRead(long lastRead) {
        this.lastRead = lastRead;
    }

    /**
     * Boolean getter named with a get prefix rather than is, matching getIsLocal below.
     */
    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getRcm_lang() {
        return rcm_lang;
    }

    public void setRcm_lang(String rcm_lang) {
        this.rcm_lang = rcm_lang;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getShelfstate() {
        return shelfstate;
    }

    public void setShelfstate(int shelfstate) {
        this.shelfstate = shelfstate;
    }

    public int getOpenread() {
        return openread;
    }

    public void setOpenread(int openread) {
        this.openread = openread;
    }

    public String getHanveReadNumber() {
        return hanveReadNumber;
    }

    public void setHanveReadNumber(String hanveReadNumber) {
        this.hanveReadNumber = hanveReadNumber;
    }

    public String getRead_words() {
        return read_words;
    }

    public void setRead_words(String read_words) {
        this.read_words = read_words;
    }

    /**
     * Unlike the String counts on this bean, read_chapter is an int with default 0 when unset.
     */
    public int getRead_chapter() {
        return read_chapter;
    }

    public void setRead_chapter(int read_chapter) {
        this.read_chapter = read_chapter;
    }

    public int getPageposi() {
        return pageposi;
    }

    public void setPageposi(int pageposi) {
        this.pageposi = pageposi;
    }

    public String getRead_last_chapter_page() {
        return read_last_chapter_page;
    }

    public void setRead_last_chapter_page(String read_last_chapter_page) {
        this.read_last_chapter_page = read_last_chapter_page;
    }

    public String getRead_prop() {
        return read_prop;
    }

    public void setRead_prop(String read_prop) {
        this.read_prop = read_prop;
    }

    public int getIs_bookrack() {
        return is_bookrack;
    }

    /**
     * is_bookrack is an int, not a boolean, so any value passes through unchanged; the bean itself
     * attaches no meaning to its values.
     */
    public void setIs_bookrack(int is_bookrack) {
        this.is_bookrack = is_bookrack;
    }

    public int getSelecttype() {
        return selecttype;
    }

    public void setSelecttype(int selecttype) {
        this.selecttype = selecttype;
    }

    public int getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(int msgcount) {
        this.msgcount = msgcount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getListen_num() {
        return listen_num;
    }

    public void setListen_num(String listen_num) {
        this.listen_num = listen_num;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getTop_banner() {
        return top_banner;
    }

    public void setTop_banner(String top_banner) {
        this.top_banner = top_banner;
    }

    public String getKeep_rate() {
        return keep_rate;
    }

    public void setKeep_rate(String keep_rate) {
        this.keep_rate = keep_rate;
    }

    public String getScore_name() {
        return score_name;
    }

    public void setScore_name(String score_name) {
        this.score_name = score_name;
    }

    public int getBookType() {
        return bookType;
    }

    /**
     * bookType is parceled as the last int before the chapter list, so it must stay in that
     * position in both parcel methods.
     */
    public void setBookType(int bookType) {
        this.bookType = bookType;
    }
}
