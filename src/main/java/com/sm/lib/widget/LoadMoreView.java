/*
 * Footer view that inflates R.layout.item_footer into itself and keeps references to its loading,
 * failure and no-more sections for callers to show or hide.
 */
package com.sm.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sm.base.R;

public class LoadMoreView extends FrameLayout {

    /**
     * Instantiates a new Load more view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public LoadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Set only in init, which both constructors call after super, so the references are ready once
     * construction ends.
     */
    public LinearLayout loadingLayout;
    public TextView failText;
    public RelativeLayout noMoreLayout;

    /**
     * 加载底部布局并查找各状态控件
     */
    public void init() {
        // Inflating with this view as root attaches the footer layout as a child, so the
        // findViewById calls below search it.
        inflate(getContext(), R.layout.item_footer, this);
        loadingLayout = findViewById(R.id.ll_label_loading);
        failText = findViewById(R.id.tv_label_fail);
        noMoreLayout = findViewById(R.id.rl_label_no_more);
    }

    public LoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
