/*
 * Receives either the finished File or a text cause when the operation fails.
 */
package app.download;

import java.io.File;

//回调接口
public interface FileCallback
{
    void onSuccess(File file);
    void onFailure(String errorCause);
}
