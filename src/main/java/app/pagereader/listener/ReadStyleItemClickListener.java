/*
 * Applies the page style tapped in the settings dialog's list: reports event 10 with the position,
 * saves it, points the dialog at the matching style, has the loader restyle, and posts an index
 * event of 1.
 */
package app.pagereader.listener;

import android.view.View;

import ad.download.DebugLog;
import app.events.IndexHolder;
import app.core2.EventReporter;

import com.pelsavo.novel.pagereader.adapter.BaseListAdapter;
import com.pelsavo.novel.pagereader.view.PageStyle;
import com.pelsavo.novel.pagereader.view.ReadSettingDialog;

import org.greenrobot.eventbus.EventBus;

public class ReadStyleItemClickListener implements BaseListAdapter.OnItemClickListener {

    public final ReadSettingDialog dialog;

    public ReadStyleItemClickListener(ReadSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int pos) {
        EventReporter.startEventTaskD(10, pos + "");
        DebugLog.error("xiabaio---" + pos);
        // The list position is used directly as the style index, so the list order must match
        // PageStyle's.
        dialog.mSettingManager.setPageStyle(pos);
        dialog.mPageStyle = PageStyle.getInstance(pos);
        dialog.mPageLoader.setPageStyle();
        EventBus.getDefault().post(new IndexHolder(1));
    }
}
