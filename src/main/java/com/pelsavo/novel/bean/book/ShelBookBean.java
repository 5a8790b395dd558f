/*
 * Represents one bookshelf row of any kind; identity comes only from id, so collections treat two
 * rows with the same id as one item whatever their other fields.
 */
package com.pelsavo.novel.bean.book;

import com.pelsavo.novel.bean.adver.DrawAdBean;

/**
 * 书架条目（bookrack/list）：show_type 1 用户书籍，2 广告位，3 推荐书籍；同一本书（同 id）只算一项
 */
public class ShelBookBean {

    public String id;
    public int show_type;
    public String name;
    public String cover;
    public String author;
    public String words;
    public String chapter_count;
    public String status_text;
    public String tag;
    /**
     * read_last_time is a long while read_last_chapter is an int and read_last_chapter_page a
     * String, so each needs its own handling when compared.
     */
    public long read_last_time;
    public int read_last_chapter;
    public String read_last_chapter_page;
    public String read_prop;
    public String read_words;
    public String adtitle;
    public int adtype;
    public int reward_type;
    public String task_id;
    public int msgcount;
    public int bookType;
    public boolean isvisiable;
    /**
     * drawAdBean is only reached through getDrawAdBean and setDrawAdBean here; it plays no part in
     * equals or hashCode.
     */
    public DrawAdBean drawAdBean;

    /**
     * Two beans are equal when both ids are equal non-null strings; e.g. ids "9" and "9" match
     * even if show_type differs, while a bean with a null id equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances compare equal to a ShelBookBean with the same id.
        if (!(o instanceof ShelBookBean)) return false;
        ShelBookBean other = (ShelBookBean) o;
        // Checking id != null first avoids calling equals on null and makes two null-id beans
        // unequal unless they are the same object.
        return id != null && id.equals(other.id);
    }

    /**
     * Hashes only id to stay consistent with equals; null ids hash to 0, which is allowed because
     * beans with null ids are simply unequal objects sharing a bucket.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String getId() { return id; }

    /**
     * Changing id while the bean sits in a HashSet or as a HashMap key changes its hash, so
     * lookups for it can fail until it is removed and re-added.
     */
    public void setId(String id) { this.id = id; }

    public int getShow_type() { return show_type; }

    public void setShow_type(int show_type) { this.show_type = show_type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCover() { return cover; }

    public void setCover(String cover) { this.cover = cover; }

    public String getAuthor() { return author; }

    public void setAuthor(String author) { this.author = author; }

    public String getWords() { return words; }

    public void setWords(String words) { this.words = words; }

    public String getChapter_count() { return chapter_count; }

    public void setChapter_count(String chapter_count) { this.chapter_count = chapter_count; }

    public String getStatus_text() { return status_text; }

    public void setStatus_text(String status_text) { this.status_text = status_text; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public long getRead_last_time() { return read_last_time; }

    public void setRead_last_time(long read_last_time) { this.read_last_time = read_last_time; }

    public int getRead_last_chapter() { return read_last_chapter; }

    public void setRead_last_chapter(int read_last_chapter) { this.read_last_chapter = read_last_chapter; }

    public String getRead_last_chapter_page() { return read_last_chapter_page; }

    public void setRead_last_chapter_page(String read_last_chapter_page) { this.read_last_chapter_page = read_last_chapter_page; }

    public String getRead_prop() { return read_prop; }

    public void setRead_prop(String read_prop) { this.read_prop = read_prop; }

    public String getRead_words() { return read_words; }

    public void setRead_words(String read_words) { this.read_words = read_words; }

    public String getAdtitle() { return adtitle; }

    public void setAdtitle(String adtitle) { this.adtitle = adtitle; }

    public int getAdtype() { return adtype; }

    public void setAdtype(int adtype) { this.adtype = adtype; }

    public int getReward_type() { return reward_type; }

    public void setReward_type(int reward_type) { this.reward_type = reward_type; }

    public String getTask_id() { return task_id; }

    public void setTask_id(String task_id) { this.task_id = task_id; }

    public int getMsgcount() { return msgcount; }

    public void setMsgcount(int msgcount) { this.msgcount = msgcount; }

    public int getBookType() { return bookType; }

    public void setBookType(int bookType) { this.bookType = bookType; }

    public boolean isIsvisiable() { return isvisiable; }

    public void setIsvisiable(boolean isvisiable) { this.isvisiable = isvisiable; }

    public DrawAdBean getDrawAdBean() { return drawAdBean; }

    public void setDrawAdBean(DrawAdBean drawAdBean) { this.drawAdBean = drawAdBean; }
}
