/*
 * Posted by QqjAdManager.sendEvent; subscribers match on this type and read event and data.
 */
package com.pelsavo.ad.bean;

/**
 * SDK 回调给应用的事件(EventBus)：事件名和 json 数据
 */
public class TheData {
    public String event;
    public String data;

    public TheData(String event, String data) {
        this.event = event;
        this.data = data;
    }
}
