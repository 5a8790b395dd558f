package app.importbook.listener;

import android.os.Environment;

import app.book.LocalBookScanner;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.ui.importbook.ScanBookActivity;

import java.util.ArrayList;

public class ScanStorageThread extends Thread {
    private final ScanBookActivity activity;

    public ScanStorageThread(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs off the main thread, starting from the external storage root. The files found are
        // added to the activity's scan result list on the main thread, where search and delete use it.
        super.run();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        ArrayList<LocalFileItemBean> found = LocalBookScanner.scanTxtFiles(rootPath, new ArrayList<>());
        activity.runOnUiThread(() -> ScanBookActivity.getScanResults(activity).addAll(found));
    }
}
