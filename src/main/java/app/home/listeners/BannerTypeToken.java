/*
 * Gson type token for a ComBaseBean whose data is an ArrayList of HomeBannerBean. As a subclass,
 * it keeps that full generic type at runtime for parsing, and it also holds a HomeBannerView
 * reference.
 */
package app.home.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeBannerBean;
import com.pelsavo.novel.customview.home.HomeBannerView;

import java.util.ArrayList;

public class BannerTypeToken extends TypeToken<ComBaseBean<ArrayList<HomeBannerBean>>> {
    public final HomeBannerView homeBannerView;

    public BannerTypeToken(HomeBannerView homeBannerView) {
        this.homeBannerView = homeBannerView;
    }
}
