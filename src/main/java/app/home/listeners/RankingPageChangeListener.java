/*
 * Keeps the ranking pager in step with the tab bar: selecting a tab moves RankingItemViewView's vp
 * to the same position, and reselecting does nothing.
 */
package app.home.listeners;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.pelsavo.novel.customview.home.RankingItemViewView;

public class RankingPageChangeListener implements OnTabSelectListener {
    public final RankingItemViewView rankingItemView;

    public RankingPageChangeListener(RankingItemViewView rankingItemView) {
        this.rankingItemView = rankingItemView;
    }

    @Override
    public void onTabSelect(int position) {
        rankingItemView.vp.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
