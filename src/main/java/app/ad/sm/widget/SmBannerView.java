/*
 * Banner ad view that inflates its layout and then binds one ad into it: a large-image layout for
 * template 3, otherwise a small image with title, description and button. Taps on the ad area go
 * through BannerClickListener, which opens the ad via launchAdPage and then notifies
 * bannerListener. The two close buttons call bannerListener.onClose. The first time the view
 * becomes visible, onShow is reported. Text and background colors come from adConf.
 */
package app.ad.sm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.R;
import com.pelsavo.ad.api.InnerAdContentApi;

import app.image.ImageLoader;
import ad.download.AdDownloadManager;
import ad.download.DimensionUtil;
import ad.listener.BannerListener;

public class SmBannerView extends RelativeLayout implements View.OnClickListener {
    public QqjAdConf adConf;
    public Context context;
    public InnerAdContentApi.SmAdInfoBean adInfo;
    public TextView adButton;
    public CardView cardView;
    public BannerListener bannerListener;
    public ImageView adImage;
    public ImageView adBgImage;
    public TextView tvTitle;
    public TextView tvDes;
    public int showtype = 1;//1 未曝光--2 已经曝光

    /**
     * adConf must be assigned before init, because init's setBg reads colors from it. init must
     * run before bindData, which writes into the views that init looks up.
     */
    public SmBannerView(Context context, InnerAdContentApi.SmAdInfoBean bean, QqjAdConf adConf,BannerListener bannerListener) {
        super(context);
        this.context = context;
        this.adInfo = bean;
        this.adConf = adConf;
        this.bannerListener = bannerListener;
        init();
        bindData();
    }

    /**
     * Static entry that BannerClickListener uses to open the ad through launchAdPage.
     */
    public static void performAdClick(SmBannerView banner) {
        banner.launchAdPage();
    }
    /**
     * Every area passed here gets its own BannerClickListener, so a tap opens the ad and then
     * notifies bannerListener.
     */
    private void setSmMyClick(View view) {
        view.setOnClickListener(new BannerClickListener(this));
    }

    public static BannerListener getBannerListener(SmBannerView banner) {
        return banner.bannerListener;
    }

    public final void sizeCardView(){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Example: with a screen minimum of 1080 px and dp2px(10) returning 30, height is 1080/6 -
        // 30 = 150 and width is (int)(150/9.0*16.0) = 266, a 16:9 card.
        int min = DimensionUtil.getScreenMinSize(context);
        int height = min/6-DimensionUtil.dp2px(context,10);
        params.height = height;
        int Width = (int) (height/9.0*16.0);
        params.width = Width;

        // The card is centred vertically and inset 7 dp from the left edge.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = DimensionUtil.dp2px(context,7);
        cardView.setLayoutParams(params);
    }

    /**
     * template=3 大图
     * 其他 小图,显示标题、描述和按钮
     */
    public void bindData() {
        // Without a context or ad info, nothing is bound and no ad click listener is attached, so
        // only the close buttons respond.
        if (context == null)
            return;
        if (adInfo == null)
            return;

        if (adInfo.getTemplate()==3){
            adButton.setVisibility(GONE);

            // Each layout has its own close button, and the other one is hidden so only one is
            // ever visible.
            findViewById(R.id.tv_close_sm_bannerview).setVisibility(GONE);
            findViewById(R.id.tv_close_sm_bannerview2).setVisibility(VISIBLE);

            ImageLoader.loadImage(context, adInfo.getAd_img(), adBgImage);
        }else {
            findViewById(R.id.tv_close_sm_bannerview2).setVisibility(GONE);
            findViewById(R.id.tv_close_sm_bannerview).setVisibility(VISIBLE);

            /**
             * 调整广告大小
             *
             */
            sizeCardView();
            // An empty button name hides the button rather than showing a blank label.
            if (TextUtils.isEmpty(adInfo.getAd_btn_name())) {
                adButton.setVisibility(GONE);
            } else {
                adButton.setText(adInfo.getAd_btn_name());
            }


            tvTitle.setText(adInfo.getAdTitle());
            tvDes.setText(adInfo.getAd_desc());
            // The small layout hides the background image, and the ad image is drawn inside the
            // sized card instead.
            adBgImage.setVisibility(GONE);
            ImageLoader.loadImageSized(context, adInfo.getAd_img(), adImage,0,0);
        }



        // The background image and the root layout both open the ad on tap, whichever template was
        // bound.
        setSmMyClick(adBgImage);
        setSmMyClick(findViewById(R.id.lay_sm_bannerview));
    }

    public final void launchAdPage() {
        new AdDownloadManager(context, adInfo).onAdClick();
    }

    public final void init() {
        // Inflates with this view as the parent, so the lookups that follow find views inside this
        // banner.
        LayoutInflater.from(context).inflate(R.layout.qqj_sdk_sm_banner_layout, this);
        adImage = findViewById(R.id.iv_sm_bannerview);
        tvTitle = findViewById(R.id.tv_title_sm_bannerview);
        tvDes = findViewById(R.id.tv_des_sm_bannerview);
        cardView = findViewById(R.id.cardview_sm_bannerview);
        adButton = findViewById(R.id.tv_btn_sm_bannerview);
        adBgImage = findViewById(R.id.iv_bg_sm_bannerview);
        // This white background is replaced by adConf's background color when setBg runs at the
        // end of init.
        findViewById(R.id.lay_sm_bannerview).setBackgroundColor(getResources().getColor(R.color.ffffff));
        findViewById(R.id.tv_close_sm_bannerview).setOnClickListener(this);
        findViewById(R.id.tv_close_sm_bannerview2).setOnClickListener(this);

        setBg();
    }

    @Override
    public void onClick(View v) {

        // Only the two close buttons are registered with this handler. Either one asks the
        // listener to close the banner; the view does not remove itself here.
        if (v.getId() == R.id.tv_close_sm_bannerview || v.getId() == R.id.tv_close_sm_bannerview2) {
            if (bannerListener != null) {
                bannerListener.onClose();
            }
        }

    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Visibility 0 is View.VISIBLE. Moving showtype from 1 to 2 reports onShow the first time
        // the view becomes visible, and not again while showtype stays 2.
        if(visibility==0 && showtype == 1){
            showtype = 2;
            //曝光监听
            if(bannerListener!=null){
                bannerListener.onShow();
            }
        }

    }

    public final void setBg() {
        // If the title view was not found, no colors are applied; otherwise title, description and
        // background colors all come from adConf.
        if(tvTitle!=null){
            tvTitle.setTextColor(adConf.getTitleColor());
            tvDes.setTextColor(adConf.getDescColor());

            findViewById(R.id.lay_sm_bannerview).setBackgroundColor(adConf.getBgColor());
        }

    }
}
