/*
 * Compound view that inflates a layout holding a time label and a seek bar, and keeps them in step
 * with playback. setAllProssTime fixes the total and its text. Later setProssTime calls move the
 * seek bar to the matching percentage and rewrite the label as current/total. The seek bar's
 * listener receives this view and a width budget of the screen's short side minus the label width,
 * and canchange gates whether position updates are applied.
 */
package com.pelsavo.novel.customview.book.listen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.listen.listener.ProgressSeekListener;
import app.nav.ScreenHelper;
import app.timing.TimeUtils;

import com.pelsavo.novel.R;

public class ListenProssBarView2 extends LinearLayout {

    public Context context;
    public TextView timeTv1;
    public View hhview;
    public SeekBar seekBar;

    public ListenProssBarView2(Context context) {
        super(context);

    }

    public int prossTime = 0;
    public int allprossTime = 0;


    public ListenProssBarView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    public ListenProssBarView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        LayoutInflater.from(context).inflate(R.layout.listenbook_prossbar_layout, this);
        timeTv1 = findViewById(R.id.listen_book_timetv);
        hhview = findViewById(R.id.hhyyy_view);

        // measure(0, 0) passes UNSPECIFIED specs, so the label reports its natural width before
        // any layout pass.
        timeTv1.measure(0, 0);

        //规划seekBar应该有的最大宽度
        int timeTv1W = timeTv1.getMeasuredWidth();
        float seekBarmaxWidth = ScreenHelper.getInstance(context).screenShortSide - timeTv1W;


        seekBar = findViewById(R.id.listen_book_seekbar);
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this, seekBarmaxWidth));


    }

    public View getHhview() {
        return hhview;
    }

    public int getProssTime() {
        return prossTime;
    }

    /**
     * Must run before setProssTime; until then allprossTime is 0 and alltimestr stays "00:00".
     */
    public void setAllProssTime(int allprossTime) {
        this.allprossTime = allprossTime;
        alltimestr = TimeUtils.formatDuration(allprossTime);
        timeTv1.setText("00:00" + "/" + alltimestr);
    }

    public void setProssTime(int prossTime) {
        // While canchange is false, incoming positions are dropped entirely, the label included.
        if (canchange) {
            this.prossTime = prossTime;
            if (allprossTime != 0) {
                // Percentage of the total, truncated: 30 of 120 gives 0.25*100 = 25. The step is
                // skipped when the total is 0 to avoid dividing by zero.
                int pro = (int) (Double.parseDouble(prossTime + "") / Double.parseDouble(allprossTime + "") * 100);
                seekBar.setProgress(pro);
            }
            timeTv1.setText(TimeUtils.formatDuration(prossTime) + "/" + alltimestr);
        }
    }

    public TextView timeTv2;
    public float www2 = 100;
    public String alltimestr = "00:00";

    /**
     * Measures the given label the same way, keeps the remaining screen width in www2, then hides
     * the label.
     */
    public void setTime2(TextView timeTv2) {
        this.timeTv2 = timeTv2;
        timeTv2.measure(0, 0);

        www2 = timeTv2.getMeasuredWidth();
        www2 = ScreenHelper.getInstance(context).screenShortSide - www2;

        timeTv2.setVisibility(GONE);
    }

    public boolean canchange = true;
}
