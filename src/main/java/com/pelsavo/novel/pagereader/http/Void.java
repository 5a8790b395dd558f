package com.pelsavo.novel.pagereader.http;

/**
 * 无数据的结果（Single 不能发出 null）
 */
public class Void {
}
