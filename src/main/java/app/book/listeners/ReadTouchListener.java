/*
 * Touch handler for the reader's page view. A touch is passed on only when no menu or dialog had
 * to be hidden, and a center tap opens the menu. gotoAd always shows video type 3. clickBack
 * either leaves the reader (type 1) or, for type 2 when welf_sw is 1, shows a reward-timer dialog,
 * the login screen, a task sheet, or a toast followed by a task reload.
 */
package app.book.listeners;

import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.timing.ReadTimer;
import ad.download.DebugLog;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.book.GoldcoinGetView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.customview.dialog.GotoLoginDialog;
import com.pelsavo.novel.pagereader.view.PageView;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.login.LoginActivity;

import app.book.ReadProgress;

public class ReadTouchListener implements PageView.TouchListener {
    private final ReadActivity readActivity;

    public ReadTouchListener(ReadActivity readActivity) {
        this.readActivity = readActivity;
    }

    @Override
    public boolean onTouch() {
        // When hideMenuOrDialog reports that it closed something, this touch returns false.
        return !readActivity.hideMenuOrDialog();
    }

    @Override
    public void center() {
        readActivity.toggleMenu(true);
    }

    @Override
    public void prePage() {

    }

    @Override
    public void nextPage() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void gotoAd(int type) {
        readActivity.showVideoAd(3);
    }

    @Override
    public void clickBack(int type) {
        if (type == 1) {
            // readFromSource is set before finishMy is called with the book, the current chapter
            // index and the read progress at the moment of leaving.
            readActivity.readFromSource = "left_top";
            readActivity.finishMy(readActivity.mCollBook, readActivity.chapterIndex, ReadProgress.getReadProgress(readActivity.mPageLoader));
        } else if (type == 2) {
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                if (ReadTimer.getInstance().isHbEnabled()) {
                    GotoLoginDialog gotoLoginDialog = new GotoLoginDialog(readActivity);
                    gotoLoginDialog.show();
                    // The target is read with a per-user key: the uid followed by a fixed suffix.
                    long totalSecondsNeeded = SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "newpeplehbtime");
                    // Integer division applies only to getHbTime. For example, a stored 40 with
                    // getHbTime 1830 gives 40 - 30 = 10; a negative result is clamped to 0 just
                    // below.
                    int minutesLeft = (int) (totalSecondsNeeded - ReadTimer.getHbTime() / 60L);
                    DebugLog.error("sssssssllllllllll==" + SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "newpeplehbtime") + "===" + ReadTimer.getHbTime() / 60L);
                    if (minutesLeft < 0)
                        minutesLeft = 0;
                    String message = "\u518d\u770b" + minutesLeft + "\u5206\u949f\uff0c\u5373\u53ef\u5728\u798f\u5229\u9875\u9886\u53d6" + SystemInfoStore.getInstance().getStringValue("gkkkklll");
                    // When minutesLeft is 0, a fixed text replaces the countdown message.
                    gotoLoginDialog.setTxt("\u9886\u53d6\u63d0\u793a", minutesLeft == 0 ? "\u60a8\u5df2\u5b8c\u6210\u7ea2\u5305\u4efb\u52a1\uff0c\u8bf7\u5230\u798f\u5229\u9875\u9886\u53d6" : message, "\u597d\u7684");
                } else {
                    // When the hb timer is not enabled, a user who is not logged in is sent to
                    // LoginActivity instead of seeing tasks.
                    if (!UserSession.getInstance().isLogin()) {
                        LoginActivity.invoke(readActivity, 1);
                    } else if (ReadActivity.getReadTasks(readActivity).size() > 0) {
                        GoldcoinGetView goldcoinGetView = new GoldcoinGetView(readActivity);
                        goldcoinGetView.setData(ReadActivity.getReadTasks(readActivity));
                        if (ReadActivity.getTaskTimeMinutes(readActivity) > 0) {
                            goldcoinGetView.setJingpinTv(ReadActivity.getTaskTimeMinutes(readActivity), readActivity.taskGold);
                        }
                        goldcoinGetView.setTitle(readActivity.taskTotalGold, readActivity.taskTargetTime, readActivity.taskRewardGold);
                        ButtomDialogView buttomDialogView = new ButtomDialogView(readActivity, goldcoinGetView);
                        buttomDialogView.show();
                        goldcoinGetView.setButtomDialogView(buttomDialogView);
                    } else {
                        // An empty task list shows a toast and calls loadReadTask, so a later tap
                        // can open the sheet.
                        BaseApplication.getInstance().showToast("\u83b7\u53d6\u9605\u8bfb\u8fdb\u5ea6\u5931\u8d25");
                        readActivity.loadReadTask();
                    }
                }
            }
        }
    }
}
