/*
 * When the settings dialog is dismissed, posts a ChapterInfo event with code 10 on the default
 * EventBus.
 */
package app.reader.ui;

import android.content.DialogInterface;

import app.bean.download.ChapterInfo;

import com.pelsavo.novel.pagereader.base.ReadBaseMVPActivity;

public class SettingsDismissListener implements DialogInterface.OnDismissListener
{
    public final ReadBaseMVPActivity activity;

    public SettingsDismissListener(ReadBaseMVPActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        //弹窗消失
        ChapterInfo chapterInfo = new ChapterInfo(10);
        org.greenrobot.eventbus.EventBus.getDefault().post(chapterInfo);
    }
}
