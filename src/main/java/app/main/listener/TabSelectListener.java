/*
 * Moves the main pager to the tapped tab's position, but only once the activity has fragments, so
 * an empty pager is never asked to change item.
 */
package app.main.listener;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.customview.MainTabView;

public class TabSelectListener implements MainTabView.MainSelectLinster {
    public final MainActivity mainActivity;
    public TabSelectListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void select(int potion) {
        if(MainActivity.getFragments(mainActivity).size()!=0){
            mainActivity.vp.setCurrentItem(potion);
        }
    }
}
