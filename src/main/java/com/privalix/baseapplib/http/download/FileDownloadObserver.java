/*
 * Listener told when one file finishes, when all finish, or of failure.
 */
package com.privalix.baseapplib.http.download;

public interface FileDownloadObserver
{

    void onFinished(String filePath, String fileName, String extName);

    void onAllFinished();

    void onFailed(String msg);

}
