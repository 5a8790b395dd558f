/*
 * Holds one reading task. target_time and u_status are ints, finish_time is a long and reward_gold
 * is a string. id has no getter and is read through its public field.
 */
package com.pelsavo.novel.customview.book;

public class ReadTaskItemBean {

    public String id;
    public int target_time;
    public String reward_gold;
    public long finish_time;
    public int u_status;

    public long getFinish_time() {
        return finish_time;
    }

    public String getReward_gold() {
        return reward_gold;
    }

    public int getTarget_time() {
        return target_time;
    }

    public int getU_status() {
        return u_status;
    }
}
