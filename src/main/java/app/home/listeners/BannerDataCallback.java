/*
 * Handles the reply to a banner request for HomeBannerView. On success with data, it replaces the
 * view's homeBannerBeans with the returned HomeBannerBean list, saves that list through NovelCache
 * and tells the banner to redraw. On an error it calls setVisiGone() on the view, and complete()
 * does nothing.
 */
package app.home.listeners;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeBannerBean;
import com.pelsavo.novel.customview.home.HomeBannerView;
import com.pelsavo.novel.http.HttpCallLinster;

import java.util.ArrayList;

import app.nav.NovelCache;

public class BannerDataCallback implements HttpCallLinster {
    public final HomeBannerView homeBannerView;

    public BannerDataCallback(HomeBannerView homeBannerView) {
        this.homeBannerView = homeBannerView;
    }

    @Override
    public void errorMsg(String msg) {
        homeBannerView.setVisiGone();
    }

    @Override
    public void success(ComBaseBean bean) {
        if (bean != null && bean.getData() != null) {

            homeBannerView.homeBannerBeans.clear();
            if (null != homeBannerView.banner && homeBannerView.homeBannerBeans.size() > 0) {
                homeBannerView.banner.setFirstItemPos(0);
                homeBannerView.banner.setCurrentItem(1, false);
            }

            // The cast expects the payload to have been parsed as an ArrayList of HomeBannerBean;
            // any other type throws ClassCastException here.
            ArrayList<HomeBannerBean> localList = (ArrayList<HomeBannerBean>) bean.getData();
            if (null != localList) {
                homeBannerView.homeBannerBeans.addAll(localList);
            }
            NovelCache.saveBanners(homeBannerView.homeBannerBeans);
            homeBannerView.banner.notifyDataSetChanged();
        }
        // Runs whether or not the response held data, so a null bean or null data still reaches
        // setVisiGone().
        homeBannerView.setVisiGone();

    }

    @Override
    public void complete() {

    }
}
