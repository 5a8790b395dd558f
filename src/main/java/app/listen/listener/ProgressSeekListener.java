/*
 * Keeps the listening progress bar's time labels in step with the SeekBar and seeks playback when
 * the user lets go. On each change it moves the labels with the thumb and recomputes prossTime.
 * canchange is cleared during a drag and set again on release. The seek uses whatever prossTime
 * the last change left.
 */
package app.listen.listener;

import android.view.View;
import android.widget.SeekBar;

import app.timing.TimeUtils;

import com.pelsavo.novel.customview.book.listen.ListenProssBarView2;

import playback.PlayServiceLocator;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final ListenProssBarView2 listenProssBarView2;

    /**
     * This is the distance timeTv1 travels as progress goes from 0 to 100; each progress step
     * moves it one hundredth of this.
     */
    public final float offsetRatio;

    public ProgressSeekListener(ListenProssBarView2 view, float offsetRatio) {
        this.listenProssBarView2 = view;
        this.offsetRatio = offsetRatio;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        double g1 = offsetRatio / 100.0d;
        listenProssBarView2.timeTv1.setTranslationX((float) (g1 * i));
        // Progress is read as a percentage of allprossTime, so progress 25 against 200000 gives
        // prossTime 50000.
        listenProssBarView2.prossTime = (int) (listenProssBarView2.allprossTime * (Double.parseDouble(i + "") / Double.parseDouble("100.00")));
        if (listenProssBarView2.timeTv2 != null) {
            double g2 = listenProssBarView2.www2 / 100.0d;
            listenProssBarView2.timeTv2.setTranslationX((float) (g2 * i));
            listenProssBarView2.timeTv1.setText(TimeUtils.formatDuration(listenProssBarView2.prossTime) + "/" + listenProssBarView2.alltimestr);
            listenProssBarView2.timeTv2.setText(TimeUtils.formatDuration(listenProssBarView2.prossTime) + "/" + listenProssBarView2.alltimestr);
        }
        // With no known duration the bar is held at 0.
        if (listenProssBarView2.allprossTime == 0) {
            seekBar.setProgress(0);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        listenProssBarView2.canchange = false;

        if (listenProssBarView2.timeTv2 != null) {
            listenProssBarView2.timeTv2.setVisibility(View.VISIBLE);
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        listenProssBarView2.canchange = true;

        if (listenProssBarView2.timeTv2 != null) {
            listenProssBarView2.timeTv2.setVisibility(View.GONE);
        }
        if (PlayServiceLocator.get().getPlayService() != null) {
            PlayServiceLocator.get().getPlayService().seekTo(listenProssBarView2.prossTime);
        }
    }
}
