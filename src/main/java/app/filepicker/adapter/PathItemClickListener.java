/*
 * Click handler for one row of a file-picker path list that forwards the row's position to the
 * adapter's item click listener.
 */
package app.filepicker.adapter;

import android.view.View;

import app.book.BookShelfHelper;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.lfilepickerlibrary.adapter.PathAdapter;

public class PathItemClickListener implements View.OnClickListener {
    public final PathAdapter pathAdapter;
    public final LocalFileItemBean bean;
    public final int position;

    public PathItemClickListener(PathAdapter pathAdapter, LocalFileItemBean bean, int position) {
        this.pathAdapter = pathAdapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Type-1 entries whose path is already on the user's bookshelf swallow the click, so no
        // position is forwarded for them.
        if (bean.type == 1 && BookShelfHelper.isUserBookOnShelf(bean.path)) {
            return;
        }
        pathAdapter.onItemClickListener.click(position);
    }
}
