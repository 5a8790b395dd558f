/*
 * Carries one chapter's audio data between the database, through ListenAudioBeanDao, and other
 * components, through Parcel. The Parcel constructor and writeToParcel handle the eleven fields in
 * the same order, and equals and hashCode depend only on _id.
 */
package com.pelsavo.novel.bean.book.listen;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.listenbook.ListenAudioBeanCreator;

/**
 * 一章的听书音频：_id 为 书id+章节序号+音色id；downstate 0 未下载，1 已下载，2 下载中
 */
public class ListenAudioBean implements Parcelable {
    /**
     * Android uses this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ListenAudioBean> CREATOR = new ListenAudioBeanCreator();

    public String _id;
    public String bookId;
    public String title;
    public String chapter_num;
    public String timbre_id;
    public String audio_url;
    public String size;
    public int longtime;
    public int status;
    public int downstate;
    public int downPross;

    public ListenAudioBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, then four ints; changing one
     * side without the other shifts every later field.
     */
    public ListenAudioBean(Parcel in) {
        _id = in.readString();
        bookId = in.readString();
        title = in.readString();
        chapter_num = in.readString();
        timbre_id = in.readString();
        audio_url = in.readString();
        size = in.readString();
        longtime = in.readInt();
        status = in.readInt();
        downstate = in.readInt();
        downPross = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(bookId);
        dest.writeString(title);
        dest.writeString(chapter_num);
        dest.writeString(timbre_id);
        dest.writeString(audio_url);
        dest.writeString(size);
        dest.writeInt(longtime);
        dest.writeInt(status);
        dest.writeInt(downstate);
        dest.writeInt(downPross);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    //经 Parcel 传给下载服务后仍按 _id 认出同一章
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, and a null _id makes the result false.
        return o instanceof ListenAudioBean && _id != null && _id.equals(((ListenAudioBean) o)._id);
    }

    /**
     * Hashes _id only, matching equals, so beans with the same _id land in the same hash bucket; a
     * null _id hashes to 0.
     */
    @Override
    public int hashCode() {
        return _id == null ? 0 : _id.hashCode();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public String getTimbre_id() {
        return timbre_id;
    }

    public void setTimbre_id(String timbre_id) {
        this.timbre_id = timbre_id;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getLongtime() {
        return longtime;
    }

    public void setLongtime(int longtime) {
        this.longtime = longtime;
    }

    /**
     * status has a getter but no setter; it is filled through the public field, the Parcel
     * constructor or the DAO's readEntity.
     */
    public int getStatus() {
        return status;
    }

    public int getDownstate() {
        return downstate;
    }

    public void setDownstate(int downstate) {
        this.downstate = downstate;
    }

    public int getDownPross() {
        return downPross;
    }

    public void setDownPross(int downPross) {
        this.downPross = downPross;
    }
}
