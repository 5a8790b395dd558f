/*
 * Writes an OkHttp response body to a file on the background thread. Back on the main thread, it
 * reports the path to ISuccess or calls IFailure, and it always calls IRequest.onRequestEnd last.
 */
package com.privalix.baseapplib.http.download;

import android.os.AsyncTask;

import com.privalix.baseapplib.http.callback.IFailure;
import com.privalix.baseapplib.http.callback.IRequest;
import com.privalix.baseapplib.http.callback.ISuccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 把下载的响应体写入文件：参数依次为目录、扩展名、ResponseBody、文件名
 */
public class SaveFileTask extends AsyncTask<Object, Void, File> {

    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;

    public SaveFileTask(IRequest request, ISuccess success, IFailure failure) {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
    }

    @Override
    protected File doInBackground(Object... params) {
        // params must arrive in this order and with these types, or the casts throw.
        String downloadDir = (String) params[0];
        String extension = (String) params[1];
        ResponseBody body = (ResponseBody) params[2];
        String name = (String) params[3];
        File dir = new File(downloadDir);
        // If the directory cannot be created, opening the output stream below throws and is
        // handled as a failed write.
        if (!dir.exists()) dir.mkdirs();
        if (name == null || name.isEmpty()) {
            // Without a name, the file is named after the current time in milliseconds: extension
            // "apk" gives "<millis>.apk", and a null or empty extension adds no dot.
            name = System.currentTimeMillis() + (extension == null || extension.isEmpty() ? "" : "." + extension);
        }
        File file = new File(dir, name);
        // try-with-resources closes both streams. A file with the same name is overwritten.
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is deleted and null is returned, which onPostExecute reports as a
            // failure.
            file.delete();
            return null;
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        // Exactly one of success and failure fires, chosen by whether a file came back.
        if (SUCCESS != null && file != null) {
            SUCCESS.onSuccess(file.getPath());
        }
        if (FAILURE != null && file == null) {
            FAILURE.onFailure();
        }
        if (REQUEST != null) {
            REQUEST.onRequestEnd();
        }
    }
}
