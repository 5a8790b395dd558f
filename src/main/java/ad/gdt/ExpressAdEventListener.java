/*
 * Relays one express ad's interaction events to the owning loader's NativeListener, logging each
 * with the loader's ad data. It keeps no state of its own and reads the loader through its static
 * accessors. ExpressAdLoader.renderAd attaches a new instance before calling render(), so adData
 * is already set when these callbacks run.
 */
package ad.gdt;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.pelsavo.ad.R;

import app.base.common.log.Logger;

public class ExpressAdEventListener implements AdEventListener {
    public final ExpressAdLoader loader;

    public ExpressAdEventListener(ExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick() {
        Logger.debug("onClick: " + ExpressAdLoader.getAdData(loader));
        // The click flag is cleared first, so only the first click on this loader reaches
        // callback.onClick.
        if (ExpressAdLoader.getCallback(loader) != null && ExpressAdLoader.isClickEnabled(loader)) {
            ExpressAdLoader.setClickEnabled(loader, false);
            ExpressAdLoader.getCallback(loader).onClick();
        }
    }

    @Override
    public void onExposed() {// 调用曝露时才触发show
        // onShow follows the SDK exposure event, not render success, and is sent only while
        // showPending is true.
        if (ExpressAdLoader.isShowPending(loader)) {
            if (ExpressAdLoader.getCallback(loader) != null) {
                ExpressAdLoader.getCallback(loader).onShow();
            }
        }
        Logger.debug("onImpression: " + ExpressAdLoader.getAdData(loader));
    }

    @Override
    public void onRenderFail() {
        Logger.debug("onRenderFail: " + ExpressAdLoader.getAdData(loader));
    }

    @Override
    public void onRenderSuccess() {
        Logger.debug("onRenderSuccess: " + ExpressAdLoader.getAdData(loader));
        // 渲染成功时，改变视图背景
        try {
            if (ExpressAdLoader.getActivity(loader) != null && ExpressAdLoader.getAdData(loader).getAdView() != null
            ) {
                ExpressAdLoader.getAdData(loader).getAdView()   // 定义一个白色作为颜色
                        .setBackgroundColor(ExpressAdLoader.getActivity(loader).getResources().getColor(R.color.ffffff));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ExpressAdLoader.getCallback(loader) != null &&
                ExpressAdLoader.getAdData(loader).getAdView() != null
        ) {
            ExpressAdLoader.getCallback(loader).onRender(ExpressAdLoader.getAdData(loader).getAdView());
        }
    }

    @Override
    public void onAdClosed() {
        Logger.debug("onAdClosed: " + ExpressAdLoader.getAdData(loader));
        ExpressAdLoader.getAdData(loader).destroy();
        if (ExpressAdLoader.getCallback(loader) != null) {
            ExpressAdLoader.getCallback(loader).onClose();
        }
    }
}
