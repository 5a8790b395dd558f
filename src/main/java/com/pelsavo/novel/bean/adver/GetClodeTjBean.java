/*
 * Public fields with getters only; values are assigned directly and read back as strings.
 */
package com.pelsavo.novel.bean.adver;

/**
 * 关闭广告弹窗的两个按钮文案
 */
public class GetClodeTjBean {
    public String see_video;
    public String open_vip;

    public String getSee_video() {
        return see_video;
    }

    public String getOpen_vip() {
        return open_vip;
    }
}
