/*
 * Retrofit callback for a file download described by a DownloadHandler. A successful response
 * hands its body to a SaveFileTask on the shared thread pool; an error status or a failed call
 * notifies the matching handler callback and then ends the request. Every handler callback is
 * optional and checked for null.
 */
package app.http.download;

import android.os.AsyncTask;

import com.privalix.baseapplib.http.download.DownloadHandler;
import com.privalix.baseapplib.http.download.SaveFileTask;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class DownloadResponseCallback implements Callback<ResponseBody> {

    private final DownloadHandler handler;

    public DownloadResponseCallback(DownloadHandler handler) {
        this.handler = handler;

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            final SaveFileTask task = new SaveFileTask(handler.REQUEST, handler.SUCCESS, handler.FAILURE);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,handler.DOWNLOAD_DIR, handler.EXTENSION, response.body(), handler.FILENAME);
            // 如果下载过程取消
            if (task.isCancelled()) if (handler.REQUEST != null) handler.REQUEST.onRequestEnd();
        } else {
            if (handler.ERROR != null) {
                handler.ERROR.onError(response.code(), response.message());
            }
            if (handler.REQUEST != null) handler.REQUEST.onRequestEnd();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (handler.FAILURE != null) handler.FAILURE.onFailure();
        if (handler.REQUEST != null) handler.REQUEST.onRequestEnd();
    }
}
