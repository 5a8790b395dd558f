/*
 * Pairs a step name with its message text; both are public fields with getters only.
 */
package com.pelsavo.novel.bean.importbook;

/**
 * 导入提示里的一步操作说明
 */
public class ScanStepsBean {

    public String name;
    public String msg;

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
