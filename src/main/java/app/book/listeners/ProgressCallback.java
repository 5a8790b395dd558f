/*
 * Feeds playback progress from the player back into the listening activity. onSeek keeps the shown
 * chapter in line with the player's chapter index, and onVolume moves the progress bar time;
 * onStart and onEnd do nothing.
 */
package app.book.listeners;

import playback.PlaybackListener;

import com.pelsavo.novel.ui.book.ListenBookActivity;

public class ProgressCallback implements PlaybackListener {

    public final ListenBookActivity listenActivity;

    public ProgressCallback(ListenBookActivity listenActivity) {
        this.listenActivity = listenActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSeek(int position) {
        if (listenActivity.chapterTv != null) {
            // The change hook runs only when the index differs, and before chapterPosition is
            // updated, so the field still holds the old index during the call.
            if (ListenBookActivity.getChapterPosition(listenActivity) != position) {
                ListenBookActivity.callOnChapterChanged(listenActivity, position);
            }
            // The whole chapter update is skipped until chapterTv exists.
            listenActivity.chapterPosition = position;
            listenActivity.chapterTv.setText(ListenBookActivity.getBookChapterBeans(listenActivity).get(ListenBookActivity.getChapterPosition(listenActivity)).getTitle() + "");
        }
    }

    @Override
    public void onVolume(int volume) {//进度
        // Progress ticks are ignored while listening is not allowed, so the bar holds still.
        if (ListenBookActivity.isCanListen(listenActivity)) {
            if (listenActivity.listenProssBarView2 != null) {
                listenActivity.listenProssBarView2.setProssTime(volume);
            }
        }
    }

    @Override
    public void onEnd() {

    }


}
