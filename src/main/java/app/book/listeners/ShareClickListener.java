/*
 * Handles a tap in the share sheet of the book details screen. It closes the sheet and builds a
 * share link from the configured share URL, the user id, the book id and the session id. It takes
 * the title and intro from the book bean, then sends them to the channel chosen by position.
 */
package app.book.listeners;

import app.core2.BackstageState;
import app.core2.DeviceInfo;
import app.core2.UserSession;
import app.core2.SystemInfoStore;
import app.nav.ShareUtils;

import com.pelsavo.novel.customview.common.NewShareView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class ShareClickListener implements NewShareView.ShareButtonClick {

    private final ButtomDialogView shareDialog;
    private final BookDetailsActivity bookDetailsActivity;

    public ShareClickListener(BookDetailsActivity bookDetailsActivity, ButtomDialogView shareDialog) {
        this.bookDetailsActivity = bookDetailsActivity;
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(int position) {
        shareDialog.dismiss();
        // The chapter and progress query parameters are sent with empty values.
        String url = SystemInfoStore.getInstance().getShare_url()
                + "?from_uid="
                + UserSession.getInstance().getUid()
                + "&book_id="
                + BookDetailsActivity.getBookId(bookDetailsActivity)
                + "&chapter="
                + "&progress="
                + "&r="
                + DeviceInfo.getSid();
        String title = BookDetailsActivity.getBookBean(bookDetailsActivity).getName();
        String des = BookDetailsActivity.getBookBean(bookDetailsActivity).getIntro();
        // The backstage state is marked finished before any share call is made.
        BackstageState.getInstance().setStateFinished();
        // Positions 1 and 2 go to shareWebpageToWeChat, and 3 and 4 to shareToQq; both receive the
        // position to pick the target. 5 goes to shareTextToWeibo. Any other value only closes the
        // sheet and builds the link.
        switch (position) {
            case 1:
            case 2:
                ShareUtils.shareWebpageToWeChat(bookDetailsActivity.api, bookDetailsActivity, url, title, des, position);
                break;
            case 3:
            case 4:
                // A new QqShareListener is created for each share.
                ShareUtils.shareToQq(position, bookDetailsActivity, bookDetailsActivity.mTencent, url, title, des, new QqShareListener(this));
                break;
            case 5:
                ShareUtils.shareTextToWeibo(bookDetailsActivity, title, des, bookDetailsActivity.wbShareHandler, url);
                break;
        }
    }
}
