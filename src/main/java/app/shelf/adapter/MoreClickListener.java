/*
 * Shows an EditBookShelfView inside a bottom dialog that is expanded with setMaxLay. It then links
 * the dialog to the view and fills the view with the header adapter's copy of the shelf books.
 */
package app.shelf.adapter;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.customview.shelf.EditBookShelfView;

public class MoreClickListener implements View.OnClickListener {
    public final GoldHeaderAdapter adapter;

    public MoreClickListener(GoldHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        EditBookShelfView shelfView = new EditBookShelfView(adapter.mContext);
        ButtomDialogView buttomDialogView = new ButtomDialogView(adapter.mContext, shelfView);
        buttomDialogView.show();
        buttomDialogView.setMaxLay();
        shelfView.setButtomDialogView(buttomDialogView);
        shelfView.refshData(adapter.lists);
    }
}
