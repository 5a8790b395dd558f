/*
 * Builds a banner view from a single native ad. The constructor inflates the layout and applies
 * the configured colors, then binds the ad data and registers a BannerAdListener. The view owns
 * the show flag and callback, which the listener reads and updates through the static accessors.
 * Its own click handler reports the close button to the same callback.
 */
package app.ad.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.image.ImageLoader;

import ad.download.DimensionUtil;
import ad.listener.BannerListener;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 广告展示和事件的控制类
 */
public class BannerAdView extends NativeAdContainer implements View.OnClickListener {
    public Context context;
    public QqjAdConf adConfig;
    public NativeUnifiedADData ad;
    public BannerListener adCallback;
    public TextView tvTitle;
    public TextView tvDes;
    public TextView actionButton;
    public ImageView adImage;
    public CardView cardView;
    public int showtype = 1;// 展示统计 1 未展示 2 已展示

    /**
     * init must run before loadAd, because loadAd writes into the title, description, button,
     * image and card views that init looks up.
     */
    public BannerAdView(Context context, NativeUnifiedADData adObj, QqjAdConf adConfig, BannerListener adCallback) {
        super(context);
        this.context = context;
        ad = adObj;
        this.adConfig = adConfig;
        this.adCallback = adCallback;
        init(); // 初始化 ui
        loadAd();//加载广告数据
    }

    public final void init() {
        LayoutInflater.from(context).inflate(R.layout.qqj_sdk_ylh_banner_layout, this);
        adImage = findViewById(R.id.iv_ylh_bannerview);
        tvTitle = findViewById(R.id.tv_title_ylh_bannerview);
        tvDes = findViewById(R.id.tv_des_ylh_bannerview);
        cardView = findViewById(R.id.cardview_ylh_bannerview);
        actionButton = findViewById(R.id.tv_btn_ylh_bannerview);
        findViewById(R.id.tv_close_ylh_bannerview).setOnClickListener(this);
        // setBg replaces this white background right away with the configured background color.
        findViewById(R.id.lay_ylh_bannerview).setBackgroundColor(getResources().getColor(R.color.ffffff));
        setBg();
    }

    public final void setBg() {
        // The guard skips all coloring when the layout has no title view; otherwise the
        // description and background are assumed present too.
        if (tvTitle != null) {
            tvTitle.setTextColor(adConfig.getTitleColor());
            tvDes.setTextColor(adConfig.getDescColor());
            findViewById(R.id.lay_ylh_bannerview).setBackgroundColor(adConfig.getBgColor());
        }
    }

    public static BannerListener getCallback(BannerAdView view) {
        return view.adCallback;
    }

    public static int getShowType(BannerAdView view) {
        return view.showtype;
    }

    public static int setShowType(BannerAdView view, int showType) {
        view.showtype = showType;
        return showType;
    }

    /**
     * Sizes the image card to a 16:9 box one sixth of the screen tall, minus a 10dp inset.
     * Example: a 1920px screen gives 320; if dp2px yields 30, the height is 290 and the width is
     * 290 / 9 * 16 = 515.5, truncated to 515.
     */
    public final void adjustCardSize() {
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int cardHeight = DimensionUtil.getScreenHeight(context) / 6;
        para.height = cardHeight - DimensionUtil.dp2px(context, 10);
        para.width = (int) ((para.height / 9d) * 16d);
        para.addRule(RelativeLayout.CENTER_VERTICAL);
        para.leftMargin = DimensionUtil.dp2px(context, 7);
        cardView.setLayoutParams(para);
    }

    public void loadAd() {
        // Without a context nothing is bound or filled in.
        if (context == null) return;
        List<View> clickViews = new ArrayList<>();
        List<View> customViews = new ArrayList<>();
        // The image and the whole layout are handed to the SDK as click areas, so a tap on either
        // counts as an ad click; no custom views are passed.
        clickViews.add(adImage);
        View llDownBtn = findViewById(R.id.lay_ylh_bannerview);
        clickViews.add(llDownBtn);
        ad.bindAdToView(context, this, null, clickViews, customViews);
        tvTitle.setText(ad.getTitle());
        tvDes.setText(ad.getDesc());
        setButtonText(actionButton, ad);
        ImageLoader.loadImageSized(context, ad.getImgUrl(), adImage, 0, 0);
        adjustCardSize();
        // The event listener is attached last, after the ad has been bound and its views filled.
        setAdListener(ad);
    }


    /**
     * 设置广告事件监听
     */
    private void setAdListener(NativeUnifiedADData ad) {
        ad.setNativeAdEventListener(new BannerAdListener(this,ad));
    }

    /**
     * 根据应用状态设置按钮文字
     */
    public static void setButtonText(TextView actionButton, NativeUnifiedADData ad) {
        // Non-app ads always show the browse label. For app ads, each listed status maps to its
        // own label, and any other status falls back to browse.
        if (actionButton == null) {
            return;
        }
        if (!ad.isAppAd()) {
            actionButton.setText("浏览");
            return;
        } else {
            final int appStatus = ad.getAppStatus();
            switch (appStatus) {
                case 0:
                    actionButton.setText("下载");
                    break;
                case 1:
                    actionButton.setText("启动");
                    break;
                case 2:
                    actionButton.setText("更新");
                    break;
                case 4:
                    // Here the label is the progress number with a percent sign, e.g. 37 becomes
                    // "37%".
                    actionButton.setText(ad.getProgress() + "%");
                    break;
                case 8:
                    actionButton.setText("安装");
                    break;
                case 16:
                    actionButton.setText("下载失败，重新下载");
                    break;
                default:
                    actionButton.setText("浏览");
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, and it reports onClose when a
        // callback is set.
        if (v.getId() == R.id.tv_close_ylh_bannerview) {
            if (adCallback != null)
                adCallback.onClose();
        }
    }


}
