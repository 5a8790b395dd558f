/*
 * Bottom tab bar that inflates a fixed layout, keeps parallel lists of tab icons, labels, and
 * default and selected drawables, and routes taps on five tab containers to select(int). The
 * welfare switch read from SystemInfoStore decides whether the third tab takes part. When it is 1,
 * every list holds five entries; otherwise each holds four, and taps on the last two tabs shift
 * down by one position. select repaints the tabs, swaps the home icon view in or out, and reports
 * the new position to the registered MainSelectLinster, while separate methods toggle two badge
 * views.
 */
package com.pelsavo.novel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.events.RankingDoneEvent;
import app.core2.SystemInfoStore;

import com.airbnb.lottie.LottieAnimationView;
import com.pelsavo.novel.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MainTabView extends LinearLayout
        implements View.OnClickListener {

    /**
     * Default drawables in the same order as ivs and tvs; addImage fills this list under the same
     * welfare check, so all four lists stay aligned by index.
     */
    public ArrayList<Integer> resids = new ArrayList<Integer>();
    /**
     * Selected-state drawables, in the same order as resids.
     */
    public ArrayList<Integer> selectorResIds = new ArrayList<Integer>();
    public ArrayList<LottieAnimationView> ivs = new ArrayList<LottieAnimationView>();
    public ArrayList<TextView> tvs = new ArrayList<TextView>();
    public Context context;
    public LottieAnimationView iv1;
    public LottieAnimationView iv2;
    public LottieAnimationView iv3;
    public LottieAnimationView iv4;
    public LottieAnimationView iv5;
    public LottieAnimationView homeIv;
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public TextView tv4;
    public TextView tv5;
    public LinearLayout homeLay;
    public RelativeLayout lay1;
    public LinearLayout lay2;
    public LinearLayout lay3;
    public LinearLayout lay4;
    public LinearLayout lay5;
    public View msgview3;
    public View msgview5;
    /**
     * Current position in the ivs list, not a fixed tab number; it starts at 0, and select never
     * skips 0, so the first select(0) in init still runs.
     */
    public int index = 0;
    /**
     * Checked for the value 2 when the first tab is tapped while already selected; it is set from
     * outside through setTagggsss.
     */
    public int tagsss = 1;

    public interface MainSelectLinster {
        void select(int index);
    }

    /**
     * Null until setMainSelectLinster is called, so the select(0) made from the constructor
     * notifies no one.
     */
    public MainSelectLinster mainSelectLinster;

    public void setMainSelectLinster(MainSelectLinster mainSelectLinster) {
        this.mainSelectLinster = mainSelectLinster;
    }

    public MainTabView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        LayoutInflater.from(context).inflate(R.layout.main_tab_layout, this);
        iv1 = (LottieAnimationView) findViewById(R.id.main_tab_iv1);
        iv2 = (LottieAnimationView) findViewById(R.id.main_tab_iv2);
        iv3 = (LottieAnimationView) findViewById(R.id.main_tab_iv3);
        iv4 = (LottieAnimationView) findViewById(R.id.main_tab_iv4);
        iv5 = (LottieAnimationView) findViewById(R.id.main_tab_iv5);
        homeIv = (LottieAnimationView) findViewById(R.id.main_tab_home_iv);
        tv1 = (TextView) findViewById(R.id.main_tab_tv1);
        tv2 = (TextView) findViewById(R.id.main_tab_tv2);
        tv3 = (TextView) findViewById(R.id.main_tab_tv3);
        tv4 = (TextView) findViewById(R.id.main_tab_tv4);
        tv5 = (TextView) findViewById(R.id.main_tab_tv5);

        homeLay = (LinearLayout) findViewById(R.id.main_tab_home_lay);
        lay1 = (RelativeLayout) findViewById(R.id.main_lay1);
        lay2 = (LinearLayout) findViewById(R.id.main_lay2);
        lay3 = (LinearLayout) findViewById(R.id.main_lay3);
        lay4 = (LinearLayout) findViewById(R.id.main_lay4);
        lay5 = (LinearLayout) findViewById(R.id.main_lay5);

        msgview5 = findViewById(R.id.main_msg_view_5);
        msgview3 = findViewById(R.id.main_msg_view_3);

        ivs.add(iv1);
        ivs.add(iv2);
        tvs.add(tv1);
        tvs.add(tv2);

        // With the switch off, the third tab is hidden and left out of both lists, so later
        // positions move down by one; addImage and onClick apply the same check to stay in step.
        if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
            ivs.add(iv3);
            tvs.add(tv3);
        } else {
            lay3.setVisibility(GONE);
        }

        ivs.add(iv4);
        ivs.add(iv5);
        tvs.add(tv4);
        tvs.add(tv5);


        lay1.setOnClickListener(this);
        lay2.setOnClickListener(this);
        lay3.setOnClickListener(this);
        lay4.setOnClickListener(this);
        lay5.setOnClickListener(this);
        // The drawables must be loaded before select(0), because select indexes into resids and
        // selectorResIds.
        addImage();
        select(0);


    }

    /**
     * type goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE; only
     * msgview3 is affected.
     */
    public void setRedviewVisiable(int type) {
        msgview3.setVisibility(type);
    }

    private void addImage() {

        resids.add(R.drawable.tab_home_default );

        resids.add(R.drawable.tab_classification_default);

        if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
            resids.add(R.drawable.tab_welfare_default);
        }

        resids.add(R.drawable.tab_bookshelf_default);
        resids.add(R.drawable.tab_personal_default);

        selectorResIds.add(R.drawable.tab_home_selected);

        selectorResIds.add(R.drawable.tab_classification_selected );

        if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
            selectorResIds.add(R.drawable.tab_welfare_selected);
        }

        selectorResIds.add(R.drawable.tab_bookshelf_selected);
        selectorResIds.add(R.drawable.tab_personal_selected );

    }

    private void setSelect(LottieAnimationView iv, int residid, TextView tv) {
        tv.setTextColor(context.getResources().getColor(R.color.fe7033));
        iv.setImageResource(residid);
    }

    private void setNoselect(LottieAnimationView iv, int residid, TextView tv) {
        iv.setImageResource(residid);
        tv.setTextColor(context.getResources().getColor(R.color.c989fa6));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_lay1) {
            // The home icon gets its selected drawable before select(0), so it is already set when
            // select makes homeIv visible.
            homeIv.setImageResource(R.drawable.tab_home_selected1);
            // A repeat tap on the already selected first tab, while tagsss is 2, posts a
            // RankingDoneEvent with index 3 on the default EventBus; select(0) still runs
            // afterwards.
            if (index == 0 && tagsss == 2) {
                RankingDoneEvent rankingDoneEvent = new RankingDoneEvent();
                rankingDoneEvent.setIndex(3);
                EventBus.getDefault().post(rankingDoneEvent);

            }
            select(0);
        } else if (v.getId() == R.id.main_lay2) {
            select(1);
        } else if (v.getId() == R.id.main_lay3) {
            select(2);
        } else if (v.getId() == R.id.main_lay4) {
            // With welfare off the list is [iv1, iv2, iv4, iv5], so lay4 maps to position 2 and
            // lay5 to 3; with it on they map to 3 and 4.
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                select(3);
            } else {
                select(2);
            }
        } else if (v.getId() == R.id.main_lay5) {
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                select(4);
            } else {
                select(3);
            }
        }


    }

    public void select(int index) {
        // A repeated non-zero position is ignored, but position 0 always repaints and notifies the
        // listener again.
        if (this.index == index && index != 0) {
            return;
        }
        this.index = index;
        for (int i = 0; i < ivs.size(); i++) {
            if (i == index) {
                // Position 0 is shown through homeIv: homeLay is hidden and no selected drawable
                // is applied to iv1.
                if (index == 0) {
                    homeLay.setVisibility(GONE);
                    homeIv.setVisibility(VISIBLE);
                } else {
                    // For any other position, homeLay comes back and homeIv is hidden, with any
                    // running animation cancelled.
                    homeLay.setVisibility(VISIBLE);
                    homeIv.setVisibility(GONE);
                    homeIv.cancelAnimation();
                    setSelect(ivs.get(i), selectorResIds.get(i), tvs.get(i));
                }

                if (mainSelectLinster != null) {
                    mainSelectLinster.select(index);
                }
            } else {
                // Each non-selected position is reset to its default drawable and grey label, so
                // only one tab looks active.
                setNoselect(ivs.get(i), resids.get(i), tvs.get(i));
            }
        }
    }

    public void setTagggsss(int type) {
        this.tagsss = type;
    }

    /**
     * showRed and hideRed control msgview5 only; msgview3 goes through setRedviewVisiable.
     */
    public void showRed() {
        msgview5.setVisibility(VISIBLE);
    }

    public void hideRed() {
        msgview5.setVisibility(GONE);
    }

    private void setAnimation(LottieAnimationView iv, String filename) {
        iv.setAnimation(filename);
        iv.setRepeatCount(0);
        iv.playAnimation();
    }
}
