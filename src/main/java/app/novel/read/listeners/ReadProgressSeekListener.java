/*
 * Relays the chapter seek bar to readButtomCallBack. Each change sends a one-based "current/total"
 * label, and the final position goes out only when tracking stops.
 */
package app.novel.read.listeners;

import android.widget.SeekBar;

import com.pelsavo.novel.customview.book.read.ReadButtomView;

public class ReadProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final ReadButtomView readButtomView;
    public ReadProgressSeekListener(ReadButtomView  readButtomView){
        this.readButtomView=readButtomView;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (readButtomView.readButtomCallBack != null && readButtomView.mSbChapterProgress1 != null) {
            // SeekBar progress runs from 0 to max, so both parts get 1 added. For example,
            // progress 0 with max 99 reads "1/100".
            readButtomView.readButtomCallBack.onProgressChanged((progress + 1) + "/" + (readButtomView.mSbChapterProgress1.getMax() + 1));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (readButtomView.readButtomCallBack != null) {
            // Sends the raw zero-based value read from mSbChapterProgress1, unlike the one-based
            // label above.
            int progress = readButtomView.mSbChapterProgress1.getProgress();
            readButtomView.readButtomCallBack.onStopTrackingTouch(progress);
        }
    }
}
