// Stand-in for GDT's AdError (com.qq.e.comm.util): the code and message of a failed ad.
package com.qq.e.comm.util;

public class AdError {
    final int code;
    final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }
}
