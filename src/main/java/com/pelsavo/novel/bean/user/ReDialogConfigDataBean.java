/*
 * Holds one configuration record: int settings, a page string and an int array, with a getter and
 * a setter per field and no logic.
 */
package com.pelsavo.novel.bean.user;

public class ReDialogConfigDataBean {

    /**
     * Each int field defaults to 0 until it is set, and no setter checks ranges or combinations of
     * values.
     */
    public int redbag_id;
    public int type;
    public int popup_type;
    public int trigger_position;
    public int interval;
    public int times;
    public String page;
    /**
     * The array is stored and returned by reference, not copied. Changing the array from
     * getRead_time therefore changes this bean, and setRead_time shares the caller's array.
     */
    public int[] read_time;

    public int getInterval() {
        return interval;
    }

    public String getPage() {
        return page;
    }

    public int getPopup_type() {
        return popup_type;
    }

    public int[] getRead_time() {
        return read_time;
    }

    public int getRedbag_id() {
        return redbag_id;
    }

    public int getTimes() {
        return times;
    }

    public int getTrigger_position() {
        return trigger_position;
    }

    public int getType() {
        return type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPopup_type(int popup_type) {
        this.popup_type = popup_type;
    }

    public void setRead_time(int[] read_time) {
        this.read_time = read_time;
    }

    public void setRedbag_id(int redbag_id) {
        this.redbag_id = redbag_id;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTrigger_position(int trigger_position) {
        this.trigger_position = trigger_position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
