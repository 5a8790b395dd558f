/*
 * Extends the Material TabLayout with tabs built from a list of titles. Each tab uses its own item
 * layout with the title shown in its text view. In init it registers a TabSelectedListener that
 * holds this layout, and the layout keeps an optional callback that takes a tab position.
 */
package com.pelsavo.novel.customview.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.tab.view.TabSelectedListener;

import com.google.android.material.tabs.TabLayout;
import com.pelsavo.novel.R;

import java.util.ArrayList;
import java.util.List;

public class MyTabLayout extends TabLayout {
    public List<String> titles;
    public MyTabLayoutSelectLinster layoutSelectLinster;

    public interface MyTabLayoutSelectLinster {
        void selectre(int p);
    }

    public MyTabLayout(Context context) {
        super(context);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setLayoutSelectLinster(MyTabLayoutSelectLinster layoutSelectLinster) {
        this.layoutSelectLinster = layoutSelectLinster;
    }

    private void init() {
        // Starts with an empty list so that titles is non-null before setTitle is called.
        titles = new ArrayList<>();
        addOnTabSelectedListener(new TabSelectedListener(this));
    }

    /**
     * Stores the given list and appends one tab per title. Tabs that already exist are not removed
     * by this method.
     */
    public void setTitle(List<String> titles) {
        this.titles = titles;
        for (String title : this.titles) {
            TabLayout.Tab tab = this.newTab();
            tab.setCustomView(R.layout.tablayout_item);
            // The text is set only when the custom view inflated; the tab is added either way.
            if (null != tab.getCustomView()) {
                TextView itemTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                itemTextView.setText(title);
            }
            this.addTab(tab);
        }
    }

}
