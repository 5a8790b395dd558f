package app.importbook.listener;

import android.os.Environment;

import app.book.LocalBookScanner;

import com.pelsavo.novel.ui.importbook.ScanBookActivity;

public class ScanStorageThread extends Thread {
    private final ScanBookActivity activity;

    public ScanStorageThread(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs off the main thread. It fills the activity's shared scan result list, starting from
        // the external storage root.
        super.run();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        LocalBookScanner.scanTxtFiles(rootPath, ScanBookActivity.getScanResults(activity));
    }
}
