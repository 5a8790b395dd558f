/*
 * Moves the folder browser up one level. At the storage root it only hides the back button.
 * Otherwise it loads the parent folder's listing with the fragment's sort type, filter and size
 * limit, clears selections, scrolls to the top and shows the new path.
 */
package app.importbook.listener.fragment;

import android.os.Environment;
import android.view.View;

import com.pelsavo.novel.customview.lfilepickerlibrary.utils.FileUtils;
import com.pelsavo.novel.ui.importbook.fragment.LocalFragment;

import java.io.File;

public class BackPathClickListener implements View.OnClickListener {
    private final LocalFragment fragment;

    public BackPathClickListener(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (LocalFragment.getCurrentPath(fragment).equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            fragment.mTvBack.setVisibility(View.GONE);
        } else {
            File parentDir = new File(LocalFragment.getCurrentPath(fragment));
            String path = parentDir.getParent();
            // A path with no parent stops here, with the back button hidden.
            if (path == null) {
                fragment.mTvBack.setVisibility(View.GONE);
                return;
            }
            // Reaching the root hides the back button in advance: with root R, going up from
            // R/Books lands on R and hides it.
            if (path.equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                fragment.mTvBack.setVisibility(View.GONE);
            }
            // Set before the reload, because the reload reads the path back through
            // getCurrentPath.
            fragment.currentPath = path;
            fragment.fileList = FileUtils.getFileList(fragment.sortType, LocalFragment.getCurrentPath(fragment), fragment.fileFilter, fragment.maxFileSize);
            LocalFragment.getPathAdapter(fragment).setmListData(LocalFragment.getFileList(fragment));
            LocalFragment.getPathAdapter(fragment).updateAllSelelcted(false);
            fragment.mRecylerView.scrollToPosition(0);
            fragment.showPath(LocalFragment.getCurrentPath(fragment));
        }
    }
}
