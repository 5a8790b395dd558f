/*
 * Handles a tap in the share panel. It builds a share link from the configured share URL, the user
 * id, the reader's book, chapter and progress, and the device sid. It then marks the backstage
 * state finished, dismisses the dialog and routes by type. Types 1 and 2 go to WeChat, 3 and 4 to
 * QQ with ShareUiListener, and 5 to Weibo. Types 6 and 7 go to the activity's gotoEvent, and other
 * values do nothing beyond the dismissal.
 */
package app.reader.ui;

import app.core2.BackstageState;
import app.core2.DeviceInfo;
import app.core2.SystemInfoStore;
import app.core2.UserSession;

import app.nav.ShareUtils;

import ad.download.DebugLog;

import com.pelsavo.novel.customview.common.NewShareView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.pagereader.base.ReadBaseMVPActivity;

public class ShareButtonListener implements NewShareView.ShareButtonClick
{
    public final ReadBaseMVPActivity activity;
    public final ButtomDialogView dialog;

    public ShareButtonListener(ReadBaseMVPActivity activity, ButtomDialogView dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(int type)
    {
        // Values are appended as they are, so uid 42, book 7, chapter 3 and progress 50 give
        // "?from_uid=42&book_id=7&chapter=3&progress=50&r=" followed by the sid.
        String url = SystemInfoStore.getInstance().getShare_url() + "?from_uid="
                + UserSession.getInstance().getUid() + "&book_id=" + activity.bookid + "&chapter=" + activity.chapter
                + "&progress=" + activity.progress + "&r=" + DeviceInfo.getSid();
        DebugLog.error("shaa=========" + url);
        String title = activity.title1;
        String des = activity.des1;
        BackstageState.getInstance().setStateFinished();
        dialog.dismiss();
        if (type == 1 || type == 2)
        {
            // The type is passed through unchanged, so ShareUtils receives 1 or 2 here to pick the
            // WeChat target.
            ShareUtils.shareWebpageToWeChat(activity.api, activity, url, title, des, type);
        }
        else if (type == 3 || type == 4)
        {
            ShareUtils.shareToQq(type,activity,activity.mTencent,url,title,des,new ShareUiListener(this));
        }
        else if (type == 5)
        {
            ShareUtils.shareTextToWeibo(activity, title, des, activity.wbShareHandler, url);
        }
        else if (type == 6)
        {
            activity.gotoEvent(6);
        }
        else if (type == 7)
        {
            activity.gotoEvent(7);
        }
    }
}
