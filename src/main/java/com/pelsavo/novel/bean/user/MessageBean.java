/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pelsavo.novel.bean.user;

public class MessageBean {
}
