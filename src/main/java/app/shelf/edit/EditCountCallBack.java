/*
 * Edit-mode callback that refreshes the delete button from the current selection count each time
 * the shelf adapter reports a change.
 */
package app.shelf.edit;

import c.s.b.a.bookshelf.EditShelfAdapter;

import com.pelsavo.ad.R;
import com.pelsavo.novel.customview.shelf.EditBookShelfView;

public class EditCountCallBack implements EditShelfAdapter.EditCallback {
    public final EditBookShelfView editBookShelfView;

    public EditCountCallBack(EditBookShelfView editBookShelfView) {
        this.editBookShelfView = editBookShelfView;
    }

    @Override
    public void call() {
        int i = editBookShelfView.getCount();
        // For example, a count of 3 gives the label "删除(3)", a clickable button and the fe7033
        // color; zero or less gives plain "删除", not clickable, in c989fa6.
        if (i > 0) {
            editBookShelfView.delTv.setText("删除" + "(" + i + ")");
            editBookShelfView.delTv.setClickable(true);
            editBookShelfView.delTv.setTextColor(editBookShelfView.getResources().getColor(R.color.fe7033));
        } else {
            editBookShelfView.delTv.setClickable(false);
            editBookShelfView.delTv.setText("删除");
            editBookShelfView.delTv.setTextColor(editBookShelfView.getResources().getColor(R.color.c989fa6));
        }
    }
}
