/*
 * Renders a reading-reward panel hosted in a ButtomDialogView: six GoldcoinItemView tiles, a
 * seventh tile drawn by this view itself, a countdown of remaining reading minutes and an optional
 * bonus line for premium books. setData turns each task's u_status and finish_time into a display
 * state, sends positions 0–5 to the item views and position 6 to its own setStateView, and keeps a
 * copy of the list. setTitle reads that copy to decide whether every task is finished, so setData
 * should run first. Clicks on the close icon, the claim link and the tiles (through call) all end
 * by dismissing the registered dialog.
 */
package com.pelsavo.novel.customview.book;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.events.IndexMapHolder;
import app.callbacks.IndexCallback;
import app.timing.ReadTimer;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class GoldcoinGetView extends LinearLayout implements View.OnClickListener, IndexCallback {
    public Context context;

    public TextView priceaaaTv, minTv, jingpinTv, tv1, tv2, tv3;
    public ImageView iv, closeIv, hasIv;

    public ArrayList<GoldcoinItemView> goldcoinItemViews = new ArrayList<>();

    public GoldcoinItemView view1, view2, view3, view4, view5, view6;


    public TextView priceTv, timeTv, gggtv2;
    public View bgView;
    public TextView titleTv;
    public LinearLayout topLay;
    /**
     * Only this constructor stores context and runs init, so the attribute-set constructors leave
     * every view field null.
     */
    public GoldcoinGetView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GoldcoinGetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public GoldcoinGetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Inflates the layout into this view and caches its children. It registers this view as the
     * IndexCallback of all six tiles and stores them in goldcoinItemViews in the order view1 to
     * view6, which is the position order setData indexes.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.gold_coin_get_layout, this);
        priceTv = findViewById(R.id.gold_coin_item_price_tv2);
        timeTv = findViewById(R.id.gold_coin_item_time_tv2);
        bgView = findViewById(R.id.gold_coin_item_line_view2);
        iv = findViewById(R.id.gold_coin_item_price_iv2);
        hasIv = findViewById(R.id.gold_coin_item_has_iv2);
        topLay = findViewById(R.id.gold_coin_item_top_lay2);
        minTv = findViewById(R.id.getgold_min_tv);
        priceaaaTv = findViewById(R.id.getgold_min_pritv);

        jingpinTv = findViewById(R.id.gold_coin_get_jingping_tv);
        gggtv2 = findViewById(R.id.getiiii_tv2);

        view1 = findViewById(R.id.gold_coin_item_view1);
        view2 = findViewById(R.id.gold_coin_item_view2);
        view3 = findViewById(R.id.gold_coin_item_view3);

        view4 = findViewById(R.id.gold_coin_item_view4);
        view5 = findViewById(R.id.gold_coin_item_view5);
        view6 = findViewById(R.id.gold_coin_item_view6);

        view1.setCallBack(this);
        view2.setCallBack(this);
        view3.setCallBack(this);

        view4.setCallBack(this);
        view5.setCallBack(this);
        view6.setCallBack(this);

        titleTv = findViewById(R.id.gold_coin_close_title_tv);
        closeIv = findViewById(R.id.gold_coin_close_iv);
        closeIv.setOnClickListener(this);
        tv1 = findViewById(R.id.getgold_zai_tv1);
        tv2 = findViewById(R.id.getgold_zai_tv2);
        tv3 = findViewById(R.id.getgold_zai_tv3);

        goldcoinItemViews.add(view1);
        goldcoinItemViews.add(view2);
        goldcoinItemViews.add(view3);
        goldcoinItemViews.add(view4);
        goldcoinItemViews.add(view5);
        goldcoinItemViews.add(view6);
        gggtv2.setOnClickListener(this);
    }

    /**
     * Set through setButtomDialogView. The close click dismisses it without a null check, so it
     * must be set before the close icon can be tapped.
     */
    public ButtomDialogView buttomDialogView;

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }

    public String[] str = {"5", "10", "20", "30", "60", "120", "180"};

    public void setData(ArrayList<ReadTaskItemBean> readTaskItemBeans) {
        // The copy lets setTitle check finish times later, independent of the caller's list.
        readTaskItemBeans2.clear();
        readTaskItemBeans2.addAll(readTaskItemBeans);
        boolean isFirst = true;
        for (int i = 0; i < readTaskItemBeans.size(); i++) {
            // u_status 0, 1 and 2 become display states 1 (pending), 2 (current) and 3 (done); any
            // other value leaves 0.
            int status = 0;
            if (readTaskItemBeans.get(i).getU_status() == 0) {
                status = 1;
            } else if (readTaskItemBeans.get(i).getU_status() == 1) {
                status = 2;
            } else if (readTaskItemBeans.get(i).getU_status() == 2) {
                status = 3;
            }
            // the first unfinished item is highlighted, later ones shown as pending
            if (status != 2 && readTaskItemBeans.get(i).getFinish_time() == 0) {
                if (isFirst) {
                    isFirst = false;
                    status = 2;
                } else {
                    status = 1;
                }

            }

            int iconid = 0;

            // Done tiles take the collected icon from ivs1 and all others take the uncollected
            // icon from ivs2, both indexed by task position; each array holds seven entries.
            if (status == 3) {
                iconid = ivs1[i];
            } else {
                iconid = ivs2[i];
            }


            // Positions 0–5 fill the item views, and position 6 fills this view's own tile fields.
            if (i >= 0 && i < goldcoinItemViews.size()) {

                // The raw u_status is passed as tag, so the claim link appears only for u_status
                // 1.
                goldcoinItemViews.get(i).setStateView(status, "" + readTaskItemBeans.get(i).getTarget_time(), readTaskItemBeans.get(i).getReward_gold(), iconid, readTaskItemBeans.get(i).getU_status());


            } else if (i == 6) {
                setStateView(status, "" + readTaskItemBeans.get(i).getTarget_time(), readTaskItemBeans.get(i).getReward_gold(), iconid, readTaskItemBeans.get(i).getU_status());
            }
        }
    }


    /**
     * Returns true at the first task with u_status 1, and false for an empty list.
     */
    private boolean ishaveState(ArrayList<ReadTaskItemBean> readTaskItemBeans) {
        for (int i = 0; i < readTaskItemBeans.size(); i++) {
            if (readTaskItemBeans.get(i).getU_status() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void call(int data) {
        if (null != buttomDialogView) {
            buttomDialogView.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gold_coin_close_iv) {
            buttomDialogView.dismiss();
        } else if (v.getId() == R.id.getiiii_tv2) {
            // Opens MainActivity and posts IndexMapHolder(2) on the default EventBus, then
            // dismisses the dialog.
            MainActivity.invoke(context);
            EventBus.getDefault().post((new IndexMapHolder(2)));
            if (null != buttomDialogView) {
                buttomDialogView.dismiss();
            }
        }
    }

    public int[] ivs1 = {R.mipmap.icon_bookcase_100gold_get, R.mipmap.icon_bookcase_200gold_get, R.mipmap.icon_bookcase_300gold_get,
            R.mipmap.icon_bookcase_500gold_get, R.mipmap.icon_bookcase_800gold_get,
            R.mipmap.icon_bookcase_1500gold_get, R.mipmap.icon_bookcase_2000gold_get};

    public int[] ivs2 = {R.mipmap.icon_bookcase_100gold_not_get, R.mipmap.icon_bookcase_200gold_not_get, R.mipmap.icon_bookcase_300gold_not_get,
            R.mipmap.icon_bookcase_500gold_not_get, R.mipmap.icon_bookcase_800gold_not_get,
            R.mipmap.icon_bookcase_1500gold_not_get, R.mipmap.icon_bookcase_2000gold_not_get};

    /**
     * Applies the same three-state styling as GoldcoinItemView.setStateView to this view's seventh
     * tile. State 1 gives a light background and orange price, state 2 an outlined background, and
     * anything else grey colours with the collected mark shown. A tag of 1 shows the claim link.
     */
    public void setStateView(int state, String timeS, String priceS, int iconId, int tag) {
        if (tag == 1) {
            gggtv2.setVisibility(View.VISIBLE);
        } else {
            gggtv2.setVisibility(View.GONE);
        }
        if (state == 1) {
            bgView.setBackgroundColor(context.getResources().getColor(R.color.fff7f4));
            priceTv.setTextColor(getResources().getColor(R.color.fe7033));
            hasIv.setVisibility(GONE);
            topLay.setBackgroundColor(getResources().getColor(R.color.feb392));
        } else if (state == 2) {
            bgView.setBackgroundResource(R.drawable.cufe7033_line_shape_4);
            priceTv.setTextColor(getResources().getColor(R.color.fe7033));
            hasIv.setVisibility(GONE);
            topLay.setBackgroundColor(getResources().getColor(R.color.fe7033));
        } else {
            bgView.setBackgroundColor(getResources().getColor(R.color.f0f2f5));
            priceTv.setTextColor(getResources().getColor(R.color.c_999));
            hasIv.setVisibility(View.VISIBLE);
            topLay.setBackgroundColor(getResources().getColor(R.color.d1d7de));
        }
        timeTv.setText(timeS);
        priceTv.setText(priceS);
        iv.setImageResource(iconId);
    }

    /**
     * Holds the last list given to setData; setTitle reads it.
     */
    public ArrayList<ReadTaskItemBean> readTaskItemBeans2 = new ArrayList<>();

    public void setTitle(String titleS, long min, String priceS) {
        titleTv.setText("今日已赚 " + titleS + " 金币");

        // min / 60 is long division done before widening to double, so fractions are dropped. For
        // example, min 330 gives 5.0, and with ReadTimer.getMin() at 2 the shown value is 3.
        // Negative results are clamped to 0.
        double mins = min / 60;
        int minInt = (int) (mins - ReadTimer.getMin()) < 0 ? 0 : (int) (mins - ReadTimer.getMin());
        minTv.setText(minInt + "");
        priceaaaTv.setText(priceS);

        // The countdown views are hidden and the completion message shown only when at least one
        // task is stored and every finish_time is non-zero. With no tasks stored, nothing here
        // changes.
        if (readTaskItemBeans2.size() > 0) {
            boolean isFinish = true;
            for (int i = 0; i < readTaskItemBeans2.size(); i++) {
                if (readTaskItemBeans2.get(i).getFinish_time() == 0) {
                    isFinish = false;
                }
            }

            if (isFinish) {
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                minTv.setVisibility(View.GONE);
                priceaaaTv.setVisibility(View.GONE);
                tv1.setText("恭喜你！已完成任务，明天可继续领！");
            }
        }


    }

    /**
     * When priceS is empty, nothing happens and jingpinTv keeps its previous state. Otherwise the
     * remaining minutes are times minus ReadTimer.getJingpinTime() / 60, floored at 0. For
     * example, times 30 and a timer value of 600 give 20.
     */
    public void setJingpinTv(int times, String priceS) {
        if (!TextUtils.isEmpty(priceS)) {
            jingpinTv.setVisibility(View.VISIBLE);
            long mi = ReadTimer.getJingpinTime() / 60;
            int jiian = (int) (times - mi);
            if (jiian < 0) {
                jiian = 0;
            }
            jingpinTv.setText("该书为精品书，再阅读" + jiian + "分钟，额外奖励" + priceS + "金币");
        }
    }
}
