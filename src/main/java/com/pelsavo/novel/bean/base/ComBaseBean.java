/*
 * Generic response wrapper; getData returns the payload typed by T.
 */
package com.pelsavo.novel.bean.base;

/**
 * 接口返回的外层：{code, msg, data}
 */
public class ComBaseBean<T> {

    public int code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }
}
