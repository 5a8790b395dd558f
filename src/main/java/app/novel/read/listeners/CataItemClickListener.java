/*
 * Handles taps and save actions on catalog rows. A tap scrolls the catalog to the tapped row,
 * marks that chapter's state as "2" in both listadapter and listadapter2, and passes the index to
 * readCataView.cataCallback.
 */
package app.novel.read.listeners;

import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.pelsavo.novel.pagereader.adapter.CategoryAdapter;
import com.pelsavo.novel.pagereader.view.TxtChapter;

public class CataItemClickListener implements CategoryAdapter.OnItemClickListener {

    private final ReadCataView readCataView;

    public CataItemClickListener(ReadCataView readCataView) {
        this.readCataView=readCataView;
    }

    @Override
    public void itemClick(int position) {
        readCataView.mLvCategory.scrollToPosition(position);
        ((TxtChapter) readCataView.listadapter.get(position)).setState("2");
        // When sotype is 2, the shown index is replaced with the one getSelectPosition3 returns
        // for the chapter number. listadapter2 and the callback then get the converted index,
        // while the row in listadapter was marked using the original one.
        if (readCataView.sotype == 2) {// 按章节号换算位置
            position = readCataView.getSelectPosition3(((TxtChapter) readCataView.listadapter.get(position)).getChapter_num());
        }
        ((TxtChapter) readCataView.listadapter2.get(position)).setState("2");
        readCataView.cataCallback.itemClick(position);
    }

    @Override
    public void saveCall(int position) {
        // Uses the same sotype 2 conversion as itemClick, so saveCall and itemClick hand the
        // callback indexes of the same kind.
        if (readCataView.sotype == 2) {// 按章节号换算位置
            position = readCataView.getSelectPosition3(((TxtChapter) readCataView.listadapter.get(position)).getChapter_num());
        }
        readCataView.cataCallback.saveCall(position);
    }
}
