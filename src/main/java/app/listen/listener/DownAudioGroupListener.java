/*
 * Passes the download list adapter's per-group action to the view's expandable list, which expands
 * the group at the position the adapter reports.
 */
package app.listen.listener;

import app.listen.adapter.DownListAdapter.DownloadActionCallback;

import com.pelsavo.novel.customview.book.listen.DownAudioListView;

public class DownAudioGroupListener implements DownloadActionCallback {

    private final DownAudioListView downAudioListView;

    public DownAudioGroupListener(DownAudioListView view) {
        this.downAudioListView = view;
    }

    @Override
    public void onAction(int groupPosition) {
        //展开对应的组
        downAudioListView.recyclerView.expandGroup(groupPosition);
    }
}
