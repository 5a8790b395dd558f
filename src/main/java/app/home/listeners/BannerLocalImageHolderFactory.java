/*
 * Builds the item holders for a ConvenientBanner. Each holder is an inner LocalImageHolderView
 * tied to the given HomeBannerView and created over the view it is handed; getLayoutId() names the
 * item_localimage layout for that view.
 */
package app.home.listeners;

import android.view.View;

import com.adnovel.jisu.R;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelsavo.novel.customview.home.HomeBannerView;

public class BannerLocalImageHolderFactory implements CBViewHolderCreator {
    public final HomeBannerView homeBannerView;

    public BannerLocalImageHolderFactory(HomeBannerView homeBannerView) {
        this.homeBannerView = homeBannerView;
    }

    @Override
    public HomeBannerView.LocalImageHolderView createHolder(View view) {
        return homeBannerView.new LocalImageHolderView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_localimage;
    }
}
