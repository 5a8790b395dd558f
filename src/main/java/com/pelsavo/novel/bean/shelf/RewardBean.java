/*
 * Wraps a single award string with a plain getter and setter.
 */
package com.pelsavo.novel.bean.shelf;

public class RewardBean {
    public String award;

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }
}
