/*
 * Whenever the dialog it is attached to is dismissed, by any means, it asks the reader activity to
 * close for the given book.
 */
package app.reader.ui;

import android.content.DialogInterface;

import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.base.ReadBaseMVPActivity;

public class BookCloseDismissListener implements DialogInterface.OnDismissListener
{
    public final ReadBaseMVPActivity activity;
    public final CollBookBean book;

    public BookCloseDismissListener(ReadBaseMVPActivity activity, CollBookBean book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        activity.closeActivity(book);
    }
}
