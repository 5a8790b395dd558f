/*
 * Adapter observer that makes the EmptyRecyclerView re-check its empty state after a full data
 * change.
 */
package app.filepicker.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.lfilepickerlibrary.widget.EmptyRecyclerView;

public class EmptyRecyclerObserver extends RecyclerView.AdapterDataObserver {

    public final EmptyRecyclerView emptyRecyclerView;

    public EmptyRecyclerObserver(EmptyRecyclerView emptyRecyclerView) {
        this.emptyRecyclerView = emptyRecyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // Only onChanged is overridden, so range notifications such as item inserts skip this
        // check.
        emptyRecyclerView.checkIfEmpty();

    }
}
