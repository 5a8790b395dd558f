/*
 * Describes one file entry with name, pinyin, path, type, size, time and two boolean flags, all in
 * public fields with plain accessors. Identity rests on _id alone: equals and hashCode ignore
 * every other field. Two entries with the same _id therefore count as the same element in
 * hash-based collections even when their paths or names differ.
 */
package com.pelsavo.novel.bean.importbook;

public class LocalFileItemBean {

    public String _id;
    public String name;
    public String pinyin;
    public String path;
    public int type;
    public String classtype;
    public long size;
    public long time;
    public String timestr;

    /**
     * Both flags start false for each new entry.
     */
    public boolean isaddShelf = false;//是否加入书架

    public boolean isselect = false;

    /**
     * The argument is cast with no instanceof check, so equals expects only LocalFileItemBean
     * instances or null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LocalFileItemBean structA = (LocalFileItemBean) obj;
        // Null-safe comparison: a null _id on both sides counts as a match, while a null on one
        // side only does not.
        if (this._id == null ? structA._id == null : this._id.equals(structA._id)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal _id values give equal hashes, and a null _id maps to 0,
        // matching equals treating two nulls as equal.
        return _id == null ? 0 : _id.hashCode();
    }

    public String getClasstype() {
        return classtype;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPinyin() {
        return pinyin;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public String getTimestr() {
        return timestr;
    }

    public int getType() {
        return type;
    }

    public String get_id() {
        return _id;
    }

    public boolean isIsaddShelf() {
        return isaddShelf;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setClasstype(String classtype) {
        this.classtype = classtype;
    }

    public void setIsaddShelf(boolean isaddShelf) {
        this.isaddShelf = isaddShelf;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
