/*
 * Pairs a display name with a url string; both are public fields with getters only.
 */
package com.pelsavo.novel.bean.importbook;

/**
 * 导入提示里的找书网站标签
 */
public class ScanBookTagsBean {

    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
