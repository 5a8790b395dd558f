/*
 * Shows an auto-turning ConvenientBanner of HomeBannerBean pages. init sizes the banner from the
 * screen's short side, wires the page-change, page-holder and click listeners, and seeds the page
 * list from NovelCache. setData requests banners for a tab over HTTP and passes the result to
 * BannerDataCallback. setVisiGone collapses the banner when the list is empty and resizes it
 * otherwise, and startPage and stopPage control auto-turning. A tap opens a web page or a book,
 * depending on the banner's type, and reports an exposure event.
 */
package com.pelsavo.novel.customview.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.book.BookShelfHelper;
import app.core2.EventReporter;
import app.home.listeners.BannerDataCallback;
import app.home.listeners.BannerLocalImageHolderFactory;
import app.home.listeners.BannerPageChangeListener;
import app.home.listeners.BannerTypeToken;
import app.nav.NovelCache;
import app.nav.ScreenHelper;
import app.image.ImageLoader;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.home.HomeBannerBean;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.web.ComWebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeBannerView extends RelativeLayout implements OnItemClickListener {

    public Context context;
    public ArrayList<HomeBannerBean> homeBannerBeans = new ArrayList<>();
    public ConvenientBanner banner;
    /**
     * Horizontal inset in pixels (16dp), which setVisiGone subtracts twice from the screen's short
     * side.
     */
    public int margin;

    public HomeBannerView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Does not call init, so banner stays null for views built this way; the banner null checks in
     * setVisiGone, startPage and stopPage cover that case.
     */
    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.home_banner_layout, this);
        banner = (ConvenientBanner) findViewById(R.id.banner);
        //设置 banner 高宽比
        margin = ScreenUtils.dpToPx(16);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // Height follows a 328:120 ratio of the screen's short side; a 1080 px short side gives
        // 1080 / 328 * 120 = 395 px after truncation.
        params.height = (int) (ScreenHelper.getInstance(context).screenShortSide / 328d * 120);

        banner.setLayoutParams(params);

        banner.startTurning(4000);

        banner.setOnPageChangeListener(new BannerPageChangeListener(this));

        // The banner is given the homeBannerBeans object itself, along with a holder factory built
        // with this view.
        banner.setPages(new BannerLocalImageHolderFactory(this),homeBannerBeans)
                .setPageIndicator(new int[]{R.mipmap.home_banner_default, R.mipmap.home_banner_select})
                .setOnItemClickListener(this);
        if(homeBannerBeans.size()>0){
            banner.setFirstItemPos(0);
            banner.setCurrentItem(1, false);
        }
        homeBannerBeans.add(new HomeBannerBean());
        homeBannerBeans.clear();
        // Fills the same list object that was passed to setPages with cached banners.
        ArrayList<HomeBannerBean> list = NovelCache.loadBanners();
        homeBannerBeans.addAll(list);
    }

    /**
     * Collapses the banner to zero height and margin when there are no banners; otherwise it uses
     * the short side minus both insets at a 328:140 ratio, e.g. 1080 px with a 48 px margin gives
     * (1080 - 96) / 328 * 140 = 420 px.
     */
    public final void setVisiGone() {
        if (banner == null) return;
        if (homeBannerBeans.size() == 0) {
            //间距
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            params.height = 0;
            params.bottomMargin = ScreenUtils.dpToPx(0);
            banner.setLayoutParams(params);
        } else {
            //间距
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            params.height = (int) ((ScreenHelper.getInstance(context).screenShortSide-margin*2) / 328d * 140);
            params.bottomMargin = ScreenUtils.dpToPx(13);
            banner.setLayoutParams(params);
        }

    }

    /**
     * 返回banner数据列表
     */
    public ArrayList<HomeBannerBean> getHomeBannerBeans() {
        return homeBannerBeans;
    }

    /**
     * 开始播放轮播
     */
    public void startPage() {
        // Auto-turning resumes only when at least one banner exists.
        if (homeBannerBeans.size() > 0) {
            if (banner != null) banner.startTurning();
        }

    }

    /**
     * 停止播放轮播
     */
    public void stopPage() {
        if (banner != null) banner.stopTurning();
    }

    /**
     * 本地图片的holderview
     */
    public class LocalImageHolderView extends Holder<HomeBannerBean> {
        public ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.home_banner_iv);
        }

        @Override
        public void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.home_banner_iv);
        }

        @Override
        public void updateUI(HomeBannerBean data) {
            if (itemView == null) return;
            if (TextUtils.isEmpty(data.getImage())) {
                imageView.setImageResource(R.drawable.picture_banner);
            } else {
                ImageLoader.loadImage(4,
                        context, data.getImage(), imageView);
            }
        }
    }


    @Override
    public void onItemClick(int pos) {
        HomeBannerBean homeBannerBean = homeBannerBeans.get(pos);

        if (homeBannerBean.getType() == 1) {//网页
            ComWebviewActivity.invoke(context,7,
                    homeBannerBean.getMip_link()+"?" + BaseRequestParams.getEntityStr(null));
        } else if(homeBannerBean.getType() == 2){//书
            //书籍配置信息
            BookConfig bookConfig = new BookConfig.Builder()
                    .setBookId(homeBannerBean.getMip_link() + "")
                    .setType(11)
                    .setPosition("p_" + pos)
                    .build();

            if (BookShelfHelper.isOpenReadBook(homeBannerBean.getMip_link())) {
                ReadActivity.startActivity(context,
                        BookRepository.getInstance().getCollBook(homeBannerBean.getMip_link()),
                        bookConfig);
            } else {//书籍详情
                BookDetailsActivity.startA(context, homeBannerBean.getMip_link(), bookConfig);
            }
        }


        // Reported on every click whatever the type, with the same "p_" + pos position used in
        // BookConfig.
        EventReporter.startBookExposureEvent(14, homeBannerBean.getId(), "p_" + pos);
    }

    /**
     * Requests banners for the given tab with position fixed at "1"; BannerTypeToken supplies the
     * response type and BannerDataCallback receives the result with this view.
     */
    public void setData(int tab) {
        HashMap map = new HashMap<>();
        map.put("position", "1");
        map.put("tab", tab + "");
        HttpCall.create()
                .get(map, HttpContents.HOME_BANNER_URL, new BannerTypeToken(this),
                        new BannerDataCallback(this));
    }

    /**
     * Swaps in a different list object rather than refilling the current one, so the later reads
     * of homeBannerBeans in this class use the new list.
     */
    public void setHomeBannerBeans(ArrayList<HomeBannerBean> homeBannerBeans) {
        this.homeBannerBeans = homeBannerBeans;
    }
}
