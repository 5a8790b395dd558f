/*
 * Loads or regroups the intelligent book list. onPreExecute copies the fragment's list on the main
 * thread, and doInBackground fills or reorders that copy. onPostExecute puts the copy back into
 * the fragment list, refreshes the adapter, hides the loading view, starts the activity's local
 * scan and shows or hides the empty view.
 */
package app.importbook.listener.fragment;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import app.book.LocalBookScanner;

import com.pelsavo.novel.ui.importbook.ScanBookActivity;
import com.pelsavo.novel.ui.importbook.fragment.IntelligenceFragment;

public class LoadIntelligenceTask extends AsyncTask<String, String, String> {
    private final IntelligenceFragment fragment;
    /**
     * Private copy used off the main thread, so this task does not touch the fragment's list until
     * onPostExecute.
     */
    private ArrayList items;

    public LoadIntelligenceTask(IntelligenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        items = new ArrayList(IntelligenceFragment.getItemList(fragment));
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        IntelligenceFragment.getItemList(fragment).clear();
        IntelligenceFragment.getItemList(fragment).addAll(items);
        if (IntelligenceFragment.getAdapter(fragment) != null) {
            IntelligenceFragment.getAdapter(fragment).notifyDataSetChanged();
        }

        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }

        // getActivity returns null once the fragment is detached, and the local scan is skipped in
        // that case.
        ScanBookActivity activity = (ScanBookActivity) fragment.getActivity();
        if (activity != null) {
            activity.scanLocalFiles();
        }
        if (fragment.mEmptyView != null) {
            // An empty list, even after a fresh storage query, shows the empty view.
            if (IntelligenceFragment.getItemList(fragment).size() == 0) {
                fragment.mEmptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String doInBackground(String... params) {
        // Storage is queried only when the list is empty. A filled list is regrouped for
        // the current sort type.
        if (items.size() == 0) {
            items.clear();
            items.addAll(LocalBookScanner.queryTxtFiles(fragment.getActivity(), fragment.sortType));
        }

        // Any sort type other than 1, 2 or 3 leaves the items in the order they already have.
        if (fragment.sortType == 1) {
            //时间
            LocalBookScanner.groupByTime(items);
        } else if (fragment.sortType == 2) {
            //拼音
            LocalBookScanner.groupByPinyin(fragment.bookManager, fragment.scanner, items);
        } else if (fragment.sortType == 3) {
            //大小
            LocalBookScanner.sortBySize(items);
        }
        return null;
    }
}
