/*
 * Immutable holder for one download: request, success, failure and error callbacks, plus the
 * target directory, file extension and file name. All are fixed at construction and exposed as
 * public final fields.
 */
package com.privalix.baseapplib.http.download;

import com.privalix.baseapplib.http.callback.IError;
import com.privalix.baseapplib.http.callback.IFailure;
import com.privalix.baseapplib.http.callback.IRequest;
import com.privalix.baseapplib.http.callback.ISuccess;

public class DownloadHandler {

    public final IRequest REQUEST;
    public final ISuccess SUCCESS;
    public final IFailure FAILURE;
    public final IError ERROR;
    public final String DOWNLOAD_DIR;
    public final String EXTENSION;
    public final String FILENAME;

    /**
     * Any argument may be null; nothing here checks them.
     */
    public DownloadHandler(IRequest request, ISuccess success, IFailure failure, IError error,
                           String downloadDir, String extension, String filename) {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.DOWNLOAD_DIR = downloadDir;
        this.EXTENSION = extension;
        this.FILENAME = filename;
    }
}
