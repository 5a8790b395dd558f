/*
 * Downloads one URL into saveDir/fileName on its own thread, resuming from the bytes already on
 * disk. It asks the server for the range starting at the current file length, registers the call
 * in the manager's call map by URL, reads the body in 4 KB chunks and reports progress, success or
 * failure to the manager's listener through tasks posted to the UI thread. A file the server
 * reports as already complete goes straight to manager.success.
 */
package app.http.download;

import app.util.file.FileNameUtil;

import com.privalix.baseapplib.http.download.FileDownloadManager;
import com.privalix.baseapplib.http.download.HandlerManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadThread extends Thread {
    public final FileDownloadManager manager;
    public final String saveDir, fileName, url;

    public DownloadThread(FileDownloadManager manager, String saveDir, String fileName, String url) {
        this.manager = manager;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public void run() {
        super.run();
        //创建目录
        File dir = new File(saveDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(saveDir, fileName);
        // Zero when the file does not exist yet, so a fresh download asks for the range from byte
        // 0.
        long downloadLength = file.length();//已经下载好的长度
        //创建一个下载连接
        Request.Builder builder = new Request.Builder();
        //确定下载的范围,添加此头,服务器会返回用户请求的部分文件
        builder.addHeader("RANGE", "bytes=" + downloadLength + "-");
        //拼接下载地址
        builder.url(url);
        Request request = builder.build();
        //此时,需要将返回值转换为流的形式
        final Call call = manager.okHttpClient.newCall(request);
        manager.downloadCallMap.put(url, call);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // Runs synchronously on this thread; any exception below, including read errors, is
            // reported through FailureTask.
            final Response response = call.execute();
            final ResponseBody body = response.body();
            if (body == null) {
                if (manager.fileDownloadListener != null) {
                    // Posted after 500 ms on the UI thread; the listener is checked here because
                    // the posted task calls it without a check.
                    HandlerManager.getInstance().postUiThread(new MissingBodyTask(this), 500);
                }
                return;
            }
            // Any answer but 206 holds the whole file, which replaces the bytes on disk.
            if (response.code() != 206) downloadLength = 0;
            // Example: 1000 bytes on disk and a 206 answer carrying 9000 bytes gives a total of
            // 10000.
            long totalLength = body.contentLength() + downloadLength;
            is = body.byteStream();
            // A range the server cannot satisfy, or nothing left to fetch, means the file on disk is complete.
            if (file.exists() && (response.code() == 416 || body.contentLength() == 0)) {
                manager.success(file, fileName, url);
            } else {
                // Append mode keeps any bytes already in the file when the server sent only the rest.
                fos = new FileOutputStream(file, downloadLength > 0);//断点续传
                // Start time for throttling: a progress update is posted only when more than 300
                // ms have passed since the last one.
                long old=System.currentTimeMillis();
                byte[] buffer = new byte[1024 * 4];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    if (totalLength > 0 && manager.fileDownloadListener != null) {
                        // Continuing the example, the first 4096-byte read brings this to 5096,
                        // which is 50.96 percent.
                        downloadLength += len;
                        float progress = downloadLength * 100f / totalLength;
                        final long cur=System.currentTimeMillis();
                        if (cur-old>300){
                            HandlerManager.getInstance().postUiThread(new ProgressTask(this, progress));
                            old=cur;
                        }
                    }
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                // The call leaves the map only once the whole body has been written.
                manager.downloadCallMap.remove(url);//移除
                if (manager.fileDownloadListener != null) {
                    String name= FileNameUtil.resolve(fileName);
                    HandlerManager.getInstance().postUiThread(new SuccessTask(this, file, name), 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (manager.fileDownloadListener != null) {
                HandlerManager.getInstance().postUiThread(new FailureTask(this, e), 500);
            }
        } finally {
            try {
                if (fos != null) fos.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
