/*
 * Toggles selection of a scanned file when its row is tapped, skipping title rows and files
 * already on the shelf. The shelf check is repeated at tap time instead of relying on the
 * isaddShelf flag written during binding. After a toggle, the icon on the captured holder is
 * updated directly. The adapter's SelectionCallback is then called with 1, the position and an
 * empty string.
 */
package c.s.b.a.importlist;

import android.view.View;

import app.book.BookShelfHelper;

import com.adnovel.jisu.R;

public class LocalFileClickListener implements View.OnClickListener {
    public final LocalFileAdapter adapter;
    public final int position;
    public final LocalFileAdapter.LocalFileViewHolder holder;

    public LocalFileClickListener(LocalFileAdapter adapter, int position, LocalFileAdapter.LocalFileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean isOnShelf = BookShelfHelper.isUserBookOnShelf(adapter.list.get(position).path);
        // Both cases leave the item and its icon untouched and send no callback.
        if (isOnShelf || adapter.list.get(position).type == 2){
            // 已在书架或为标题项,不可选择
        }else {
            if (adapter.list.get(position).isselect){
                adapter.list.get(position).isselect = false;
            }else {
                adapter.list.get(position).isselect = true;
            }
            // The icon is chosen from the new isselect value, matching what onBindViewHolder would
            // show on the next rebind.
            if (adapter.list.get(position).isselect){
                LocalFileAdapter.LocalFileViewHolder.getSelectIv(holder).setImageResource(R.mipmap.bookshelf_lmport_file_select);
            }else {
                LocalFileAdapter.LocalFileViewHolder.getSelectIv(holder).setImageResource(R.mipmap.bookshelf_lmport_file_unchecked);
            }
            // Reached only after a real toggle, so each call corresponds to exactly one change of
            // isselect.
            LocalFileAdapter.getCallback(adapter).call(1,position,"");
        }
    }
}
