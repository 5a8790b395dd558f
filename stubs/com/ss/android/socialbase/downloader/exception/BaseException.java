// Stand-in for the Pangle downloader's BaseException (com.ss.android.socialbase.downloader): the checked
// exception a download callback may throw, with the downloader's error code.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
