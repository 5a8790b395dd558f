/*
 * Sets the pager's offscreen page limit to the number of fragments, so every page stays kept
 * rather than being recreated when swiped away.
 */
package app.main.listener;

import com.pelsavo.novel.MainActivity;

public class PageLimitRunnable implements Runnable {
    public final MainActivity mainActivity;

    public PageLimitRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.vp.setOffscreenPageLimit(MainActivity.getFragments(mainActivity).size());
    }
}
