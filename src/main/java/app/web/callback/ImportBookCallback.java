/*
 * Last step of the download chain: it closes the activity's loading dialog on every result. Only
 * when code is 1 does it import the book from the returned string s through TxtBookUtils.
 */
package app.web.callback;

import com.pelsavo.novel.pagereader.utils.TxtBookUtils;

import app.callbacks.ChangeCallback;

public class ImportBookCallback implements ChangeCallback {
    public  final DownloadPermissionCallback owner;

    public ImportBookCallback(DownloadPermissionCallback downloadPermissionCallback) {
        this.owner=downloadPermissionCallback;
    }

    @Override
    public void call(int code, int number, String s) {
        owner.task.bridge.activity.dismissLoadDialog();
        if(code==1)
        {
            TxtBookUtils.getInstance().importBook(owner.task.bridge.activity, s);
        }
    }
}
