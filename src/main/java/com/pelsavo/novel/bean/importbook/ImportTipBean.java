/*
 * Bundles the tip title, its text and one search string with two ordered lists, steps as
 * ScanStepsBean and tags as ScanBookTagsBean. Every field is public and getter-only, so callers
 * must handle null for any part that is absent.
 */
package com.pelsavo.novel.bean.importbook;

import java.util.ArrayList;

/**
 * bookrack/importTip：导入本地书的提示（标题、说明、步骤、找书标签和搜索地址）
 */
public class ImportTipBean {

    public String title;
    public String content;
    public String search;
    public ArrayList<ScanStepsBean> steps;
    public ArrayList<ScanBookTagsBean> tags;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSearch() {
        return search;
    }

    public ArrayList<ScanStepsBean> getSteps() {
        return steps;
    }

    public ArrayList<ScanBookTagsBean> getTags() {
        return tags;
    }
}
