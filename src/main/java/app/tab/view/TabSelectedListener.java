/*
 * Styles MyTabLayout's custom tab views as the selection changes: the selected tab's text turns
 * bold and white on the selected-shape background, and an unselected tab returns to non-bold
 * c989fa6 text on the ffffff color. Tabs without a custom view are ignored, and reselecting does
 * nothing.
 */
package app.tab.view;

import android.graphics.Color;
import android.widget.TextView;

import com.adnovel.jisu.R;
import com.google.android.material.tabs.TabLayout;
import com.pelsavo.novel.customview.tab.MyTabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MyTabLayout myTabLayout;

    public TabSelectedListener(MyTabLayout myTabLayout) {
        this.myTabLayout = myTabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null && tab.getCustomView() != null) {
            TextView tab_text = tab.getCustomView().findViewById(R.id.tab_text);
            tab_text.getPaint().setFakeBoldText(true);
            tab_text.setTextColor(Color.WHITE);
            tab_text.setBackgroundResource(R.drawable.home_hotatb_selected_shape);
            // The index is found by looking up the tab's text in titles, so titles must hold that
            // exact text; a missing title gives -1 and duplicate titles resolve to the first
            // match.
            if (myTabLayout.titles != null && myTabLayout.layoutSelectLinster != null)
                myTabLayout.layoutSelectLinster.selectre(myTabLayout.titles.indexOf(tab_text.getText().toString()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null && tab.getCustomView() != null) {
            TextView tab_text = tab.getCustomView().findViewById(R.id.tab_text);
            tab_text.setTextColor(myTabLayout.getResources().getColor(com.pelsavo.ad.R.color.c989fa6));
            tab_text.getPaint().setFakeBoldText(false);
            tab_text.setBackgroundColor(myTabLayout.getResources().getColor(R.color.ffffff));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
