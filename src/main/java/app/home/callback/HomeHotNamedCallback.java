/*
 * Delivers class-type lists to HomeClassView. Success shows the freshly parsed list; failure shows
 * the error and then the list NovelCache holds for the stored key. All three methods do nothing
 * when mView is null.
 */
package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeClassTypeBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import app.nav.NovelCache;
import app.novel.home.view.HomeClassView;

import java.util.ArrayList;

public class HomeHotNamedCallback implements HttpCallLinster {
    public final HomeHotPrecenter presenter;
    /**
     * Cache key used only by errorMsg; fixed at construction, so one callback instance always
     * falls back to the same cached list.
     */
    public final String key;

    public HomeHotNamedCallback(HomeHotPrecenter precenter, String key) {
        this.presenter = precenter;
        this.key = key;
    }

    @Override
    public void complete() {
        if (presenter.mView == null) {
            return;
        }
        ((HomeClassView) presenter.mView).complete();
    }

    @Override
    public void errorMsg(String errorMsg) {
        if (presenter.mView == null) {
            return;
        }
        ((HomeClassView) presenter.mView).showError(errorMsg);
        //展示缓存数据
        ArrayList<HomeClassTypeBean> homeChannelBeans = NovelCache.loadHomeClassTypes(key);
        ((HomeClassView) presenter.mView).showClassTypes(homeChannelBeans);
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        if (presenter.mView == null) {
            return;
        }
        // Cast matches the HomeHotClassTypeToken shape.
        ArrayList<HomeClassTypeBean> ypes = (ArrayList<HomeClassTypeBean>) comBaseBean.getData();
        ((HomeClassView) presenter.mView).showClassTypes(ypes);
    }
}
