/*
 * Handles a tap on a folder browser entry: a type 2 entry opens that directory, and any other
 * entry toggles its selection.
 */
package app.importbook.listener.fragment;

import android.view.View;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.lfilepickerlibrary.adapter.PathAdapter;
import com.pelsavo.novel.ui.importbook.fragment.LocalFragment;

public class PathItemClickListener implements PathAdapter.OnItemClickListener {
    private final LocalFragment fragment;

    public PathItemClickListener(LocalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 单击选中条目监听
     */
    @Override
    public void click(int position) {
        if (((LocalFileItemBean) LocalFragment.getFileList(fragment).get(position)).type == 2) {
            fragment.enterDirectory(position);
            LocalFragment.getPathAdapter(fragment).updateAllSelelcted(false);
            // Entering a folder clears all selections, so the bottom buttons start disabled.
            fragment.buttomView.setBtnCanClick(false);
            // The back button is shown on entering a folder; BackPathClickListener hides it again
            // at the storage root.
            fragment.mTvBack.setVisibility(View.VISIBLE);
        } else {
            if (((LocalFileItemBean) LocalFragment.getFileList(fragment).get(position)).isselect) {
                ((LocalFileItemBean) LocalFragment.getFileList(fragment).get(position)).setIsselect(false);
            } else {
                ((LocalFileItemBean) LocalFragment.getFileList(fragment).get(position)).setIsselect(true);
            }
            LocalFragment.getPathAdapter(fragment).notifyDataSetChanged();
            // Re-checks the selection after the toggle, then mode 1 makes the next select-all
            // press select everything rather than clear.
            LocalFragment.isAnySelected(fragment);
            LocalFragment.setMode(fragment, 1);
        }
    }
}
