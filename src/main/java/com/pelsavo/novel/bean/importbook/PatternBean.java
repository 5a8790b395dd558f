/*
 * Holds one regex as a raw, uncompiled string, read through its getter.
 */
package com.pelsavo.novel.bean.importbook;

/**
 * read/getChapterMatchStr：拆分本地 TXT 章节标题用的正则
 */
public class PatternBean {

    public String pattern;

    public String getPattern() {
        return pattern;
    }
}
