/*
 * Holds the fields of one update notice in public fields: version strings, download and store
 * URLs, dialog text, and int counters and intervals. Each field has a plain getter and setter. The
 * class itself compares no versions and checks no limits.
 */
package com.pelsavo.novel.bean.user;

public class UpdataBean {

    public int way;
    /**
     * version and app_version are both strings, so ordering them as numbers needs parsing; a plain
     * String compareTo puts "10" before "9".
     */
    public String version;
    public String app_version;
    public String download_url;
    public String dialog_title;
    public String dialog_desc;
    /**
     * trigger_r is a String while the other trigger settings are ints, so nothing here reads it as
     * a number.
     */
    public String trigger_r;
    /**
     * dialog_num, trigger_time, dialog_interval and trigger_num default to 0 when never set, and
     * the class attaches no unit to any of them.
     */
    public int dialog_num;
    public int trigger_time;
    public int dialog_interval;
    public int trigger_num;
    /**
     * Stored alongside download_url, and neither URL is validated here, nor does the class choose
     * between them.
     */
    public String app_store_url;

    public String getApp_store_url() {
        return app_store_url;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDialog_desc() {
        return dialog_desc;
    }

    public int getDialog_interval() {
        return dialog_interval;
    }

    public int getDialog_num() {
        return dialog_num;
    }

    public String getDialog_title() {
        return dialog_title;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getTrigger_num() {
        return trigger_num;
    }

    public String getTrigger_r() {
        return trigger_r;
    }

    public int getTrigger_time() {
        return trigger_time;
    }

    public String getVersion() {
        return version;
    }

    public int getWay() {
        return way;
    }

    public void setApp_store_url(String app_store_url) {
        this.app_store_url = app_store_url;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDialog_desc(String dialog_desc) {
        this.dialog_desc = dialog_desc;
    }

    public void setDialog_interval(int dialog_interval) {
        this.dialog_interval = dialog_interval;
    }

    public void setDialog_num(int dialog_num) {
        this.dialog_num = dialog_num;
    }

    public void setDialog_title(String dialog_title) {
        this.dialog_title = dialog_title;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setTrigger_num(int trigger_num) {
        this.trigger_num = trigger_num;
    }

    public void setTrigger_r(String trigger_r) {
        this.trigger_r = trigger_r;
    }

    public void setTrigger_time(int trigger_time) {
        this.trigger_time = trigger_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWay(int way) {
        this.way = way;
    }
}
