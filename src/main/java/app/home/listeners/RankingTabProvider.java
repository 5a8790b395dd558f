/*
 * Supplies one tab's icons to the tab bar. tabIndex picks matching entries from
 * RankingItemViewView's selectedIconRes and unselectedIconRes lists, and the title is always
 * empty.
 */
package app.home.listeners;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.pelsavo.novel.customview.home.RankingItemViewView;

public class RankingTabProvider implements CustomTabEntity {
    public final RankingItemViewView rankingItemView;
    public final int tabIndex;

    public RankingTabProvider(RankingItemViewView rankingItemView, int tabIndex) {
        this.rankingItemView = rankingItemView;
        this.tabIndex = tabIndex;
    }

    @Override
    public int getTabSelectedIcon() {
        // tabIndex must be a valid index in both icon lists, and each entry must be an Integer
        // resource id.
        return (Integer) rankingItemView.selectedIconRes.get(tabIndex);
    }

    @Override
    public int getTabUnselectedIcon() {
        return (Integer) rankingItemView.unselectedIconRes.get(tabIndex);
    }

    @Override
    public String getTabTitle() {
        return "";
    }
}
