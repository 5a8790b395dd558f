/*
 * Records where a book was opened from, built through the nested Builder; Serializable allows
 * passing the whole record as one value.
 */
package com.pelsavo.novel.bean.book;

import java.io.Serializable;

/**
 * 打开书籍的来源信息，用于统计上报
 */
public class BookConfig implements Serializable {

    public String bookId;
    public int type;
    public String position;
    public int popupId;
    public String msgId;
    public String adPosition;
    public String tasktime;//精品阅读任务时长(分钟)
    public String gold;//精品阅读任务金币

    public int getType() {
        return type;
    }

    public String getPosition() {
        return position;
    }

    public int getPopupId() {
        return popupId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getTasktime() {
        return tasktime;
    }

    public String getGold() {
        return gold;
    }

    /**
     * Builder wraps one BookConfig created up front; each setter writes into it and returns the
     * Builder so calls chain, and build hands back that same instance, so calling build twice
     * returns one object and setters used afterwards still alter it.
     */
    public static class Builder {

        private final BookConfig config = new BookConfig();

        public Builder setBookId(String bookId) {
            config.bookId = bookId;
            return this;
        }

        public Builder setType(int type) {
            config.type = type;
            return this;
        }

        public Builder setPosition(String position) {
            config.position = position;
            return this;
        }

        public Builder setPopupId(int popupId) {
            config.popupId = popupId;
            return this;
        }

        /**
         * Stores the int as its decimal text, so 42 becomes "42" and a negative id keeps its minus
         * sign.
         */
        public Builder stMsgId(int msgId) {
            config.msgId = "" + msgId;
            return this;
        }

        public Builder setBoutique(String tasktime, String gold) {
            config.tasktime = tasktime;
            config.gold = gold;
            return this;
        }

        public BookConfig build() {
            return config;
        }
    }
}
