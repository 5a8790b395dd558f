/*
 * Result dialog shown after a red envelope is opened. The constructor copies the coupon, the type
 * and four values from RedevPostConfig. onCreate builds the view, chooses texts for the reward
 * kind, and starts a once-per-second expiry countdown when an expire value exists. The button and
 * close icon get listeners holding this dialog, so they can read the copied fields, and onStop
 * cancels the timer.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.listener.ExpireCountdownTask;
import app.dialog.listener.RedEnvelopesShowClick;
import app.dialog.listener.RedEnvelopesShowCloseClick;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.RedevPostConfig;
import com.pelsavo.novel.bean.user.GiveCouponBean;

import java.util.Timer;

//红包打开后的结果弹窗；type 2 为新人红包
public class RedEnvelopesShowDialog extends Dialog {
    public Activity activity;
    /**
     * Reward data, read in onCreate for the texts and the expiry.
     */
    public GiveCouponBean giveCouponBean1;
    public int type;
    /**
     * bookid, chapter_num, mType and redBgId are copied from the config at construction; this
     * class only stores them.
     */
    public String bookid;
    public String chapter_num;
    public String mType;
    public String redBgId;
    public TextView mTitleTv;
    public TextView mNumTv;
    public TextView mTipTv;
    public TextView mExpireTv;
    public TextView mBtn;
    /**
     * Non-null only while a countdown is scheduled.
     */
    public Timer timer;

    public RedEnvelopesShowDialog(Activity activity, GiveCouponBean giveCouponBean, int type, RedevPostConfig redevPostConfig) {
        super(activity, R.style.Mydialog);
        this.activity = activity;
        this.giveCouponBean1 = giveCouponBean;
        this.type = type;
        this.bookid = redevPostConfig.getBookid();
        this.chapter_num = redevPostConfig.getChapter_num();
        this.mType = redevPostConfig.getmType();
        this.redBgId = redevPostConfig.getRedBgId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_envelopes_show_dialog_layout);
        mTitleTv = findViewById(R.id.red_envelopes_show_title_tv);
        mNumTv = findViewById(R.id.red_envelopes_show_num_tv);
        mTipTv = findViewById(R.id.red_envelopes_show_tip_tv);
        mExpireTv = findViewById(R.id.red_envelopes_show_expire_tv);
        mBtn = findViewById(R.id.red_envelopes_show_btn);
        mBtn.setOnClickListener(new RedEnvelopesShowClick(this));
        findViewById(R.id.red_envelopes_show_close_iv).setOnClickListener(new RedEnvelopesShowCloseClick(this));
        // Touches outside the window do not close this dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        layoutParams.width = Math.min(dm.widthPixels, dm.heightPixels) / 4 * 3;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
        // type 2 is checked before good_type, so a new-user envelope always shows the cash text
        // whatever its good type. For example, good_num 0.5 and minute 5 give 0.5元 and
        // 再读5分钟，即可在福利页领取.
        if (type == 2) {
            mTitleTv.setText("新人红包");
            mNumTv.setText(giveCouponBean1.getGood_num() + "元");
            mTipTv.setText("再读" + giveCouponBean1.getMinute() + "分钟，即可在福利页领取");
            mBtn.setText("继续阅读");
        } else if (giveCouponBean1.getGood_type() == 1) {
            mTitleTv.setText("恭喜获得免广告特权");
            mNumTv.setText(giveCouponBean1.getNum() + "分钟");
            mTipTv.setText("免广告时长已到账");
            mBtn.setText("继续阅读");
        } else if (giveCouponBean1.getGood_type() == 2) {
            mTitleTv.setText("恭喜获得会员优惠券");
            mNumTv.setText("" + giveCouponBean1.getNum());
            mTipTv.setText("优惠券已放入账户，限时有效");
            mBtn.setText("立即使用");
        } else if (giveCouponBean1.getGood_type() == 3) {
            mTitleTv.setText("恭喜获得阅读皮肤");
            // Skin rewards hide the number instead of filling it in.
            mNumTv.setVisibility(View.GONE);
            mTipTv.setText("看一段视频即可换上新皮肤");
            mBtn.setText("看视频换肤");
        } else {
            mTitleTv.setText("恭喜获得");
            mNumTv.setText("" + giveCouponBean1.getNum());
            mBtn.setText("知道了");
        }
        // 有过期时间时每秒刷新倒计时
        if (!TextUtils.isEmpty(giveCouponBean1.getExpire())) {
            mExpireTv.setVisibility(View.VISIBLE);
            timer = new Timer();
            // The first tick runs at once (delay 0), then every 1000 ms, on the Timer's own thread
            // rather than the UI thread.
            timer.schedule(new ExpireCountdownTask(this, giveCouponBean1.getExpire()), 0, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer exists only when an expire value was present, hence the null check. Clearing
        // the field makes any later stop skip this block.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
