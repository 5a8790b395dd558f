package ads.callback;

import java.io.File;

import org.json.JSONObject;

/**
 * onFileReady may throw the checked exception BaseException, so implementers and callers must declare or
 * handle it.
 */
public interface FileCallback {
    void onFileReady(String savedPath, String remote, File src, JSONObject data)
            throws com.ss.android.socialbase.downloader.exception.BaseException;
}
