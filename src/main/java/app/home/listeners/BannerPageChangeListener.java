/*
 * Sends one exposure event per banner the first time its page is selected. The bean's showtype
 * changes from 0 to 1 as a seen flag, and the scroll callbacks do nothing.
 */
package app.home.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.pelsavo.novel.bean.home.HomeBannerBean;
import com.pelsavo.novel.customview.home.HomeBannerView;

import app.core2.EventReporter;

public class BannerPageChangeListener implements OnPageChangeListener {
    public final HomeBannerView homeBannerView;

    public BannerPageChangeListener(HomeBannerView homeBannerView) {
        this.homeBannerView = homeBannerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onPageSelected(int i) {
        // Bounds check on the list index: with 3 banners, positions 0 to 2 pass and 3 is skipped.
        if (i >= 0 && i + 1 <= homeBannerView.homeBannerBeans.size()) {
            if (((HomeBannerBean) homeBannerView.homeBannerBeans.get(i)).getShowtype() == 0) {
                ((HomeBannerBean) homeBannerView.homeBannerBeans.get(i)).setShowtype(1);
                // The event gets code 13, the banner id, and a position label such as p_2 for
                // index 2.
                EventReporter.startBookExposureEvent(13, ((HomeBannerBean) homeBannerView.homeBannerBeans.get(i)).getId(), "p_" + i);
            }
        }

    }
}
