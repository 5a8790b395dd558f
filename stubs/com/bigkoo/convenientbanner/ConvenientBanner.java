// Stand-in for ConvenientBanner (com.bigkoo): a looping banner that pages its items through holders
// made by a CBViewHolderCreator, turns by itself at a set interval, shows a page indicator and reports
// taps and page changes. Written for this app from its callers.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends RelativeLayout {
    final RecyclerView pager;
    final LinearLayoutManager layoutManager;
    final PagerSnapHelper snapHelper = new PagerSnapHelper();
    final LinearLayout indicator;
    List<?> datas = new ArrayList<>();
    CBViewHolderCreator creator;
    int[] indicatorIds;
    OnItemClickListener itemClickListener;
    OnPageChangeListener pageChangeListener;
    long turningTime = 5000;
    boolean turning;
    /** Adapter position shown; with more than one item, positions 0 and n+1 repeat the last and the first item. */
    int current;
    int firstItemPos;

    final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            if (datas.size() > 1) setCurrentItem(current + 1, true);
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to RelativeLayout, so the real banner's XML attributes, such as
     * canLoop and autoTurningTime, have no effect here. With more than one item, the pages always
     * loop.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setAdapter(new PageAdapter());
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null && layoutManager.getPosition(snap) != current) select(layoutManager.getPosition(snap));
                    unloop();
                }
                if (pageChangeListener != null) pageChangeListener.onScrollStateChanged(rv, state);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (pageChangeListener != null) pageChangeListener.onScrolled(rv, dx, dy);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<?> datas) {
        this.creator = creator;
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        showIndicator();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    public ConvenientBanner setFirstItemPos(int index) {
        firstItemPos = index;
        setCurrentItem(datas.size() > 1 ? index + 1 : index, false);
        return this;
    }

    /** Shows adapter position {@code item}: with more than one page, 1 is the first page. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = pager.getAdapter().getItemCount();
        if (count == 0) return;
        item = Math.max(0, Math.min(item, count - 1));
        if (smoothScroll) pager.smoothScrollToPosition(item);
        else layoutManager.scrollToPositionWithOffset(item, 0);
        select(item);
        if (!smoothScroll) unloop();
    }

    public void notifyDataSetChanged() {
        pager.getAdapter().notifyDataSetChanged();
        showIndicator();
        int n = datas.size();
        if (current >= pager.getAdapter().getItemCount() || (n > 1 && current == 0)) setFirstItemPos(Math.min(firstItemPos, Math.max(0, n - 1)));
    }

    public ConvenientBanner startTurning(long time) {
        turningTime = time;
        return startTurning();
    }

    public ConvenientBanner startTurning() {
        stopTurning();
        turning = true;
        postDelayed(turn, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) removeCallbacks(turn);
        else if (turning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) postDelayed(turn, turningTime);
        return super.dispatchTouchEvent(ev);
    }

    int dataIndex(int position) {
        int n = datas.size();
        return n > 1 ? (position - 1 + n) % n : position;
    }

    void select(int position) {
        current = position;
        int index = dataIndex(position);
        for (int i = 0; indicatorIds != null && i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == index ? 1 : 0]);
        }
        if (pageChangeListener != null && index < datas.size()) pageChangeListener.onPageSelected(index);
    }

    /** From a repeated end page, jumps without animation to the page it repeats. */
    void unloop() {
        int n = datas.size();
        if (n > 1 && (current == 0 || current == n + 1)) {
            current = dataIndex(current) + 1;
            layoutManager.scrollToPositionWithOffset(current, 0);
        }
    }

    void showIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null || datas.size() < 2) return;
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dot.setImageResource(indicatorIds[i == dataIndex(current) ? 1 : 0]);
            indicator.addView(dot);
        }
        indicator.setGravity(Gravity.CENTER);
    }

    class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            int n = creator == null ? 0 : datas.size();
            return n > 1 ? n + 2 : n;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Holder holder = creator.createHolder(view);
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) itemClickListener.onItemClick(dataIndex(position));
            });
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(datas.get(dataIndex(position)));
        }
    }
}
