/*
 * Shows a full-screen popup with a title, name, tip and get button, filled from the new coupon
 * inside a CouponBean. The texts are set only by refresh, which only onCreate calls, so
 * setCouponBean must run before the dialog is first created. A later setCouponBean changes the
 * field but not the visible texts. The get button and close image hand this dialog to
 * RedEnvelopesGiveClick and RedEnvelopesCloseClick.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.dialog.listener.RedEnvelopesCloseClick;
import app.dialog.listener.RedEnvelopesGiveClick;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.user.CouponBean;

public class RedEnvelopesDialog extends Dialog {
    public Activity activity;
    /**
     * Only this constructor sets activity. initDialog falls back to the dialog's own context
     * when activity is null, as it is with either of the other constructors.
     */
    public RedEnvelopesDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    public RedEnvelopesDialog(@NonNull Context context) {
        super(context);
    }

    public RedEnvelopesDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public int width,height;
    public CouponBean couponBean;
    public ImageView mGetCouponBtn;
    public TextView mNameTv;
    public TextView topTitleTv;
    public TextView mTipTv;
    /**
     * Makes the window full-screen with a transparent background and no title, then inflates the
     * layout at the display's pixel size. requestFeature only works before content is set, so this
     * must run before setContentView. The root of the layout must be a RelativeLayout or the cast
     * throws.
     */
    private void initDialog(int layout) {
        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.requestFeature(window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        // Plain assignment replaces all existing window flags with FLAG_FULLSCREEN alone.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.x = 0;
        params.y = 0;
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(false);

        Context ctx = activity != null ? activity : getContext();
        Display d = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width = d.getWidth();
        height = d.getHeight();
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(width, height);
        this.setContentView((RelativeLayout) LayoutInflater.from(ctx).inflate(layout, null), p);

    }
    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(R.layout.red_envelopes_dialog_layout);
        // Uses the same per-user key as ReadGuideDialog, so whichever of the two dialogs was
        // created last sets the stored time.
        SystemInfoStore.getInstance().putLong(UserSession.getInstance().getUid() + "postchectcoun", System.currentTimeMillis());
        mGetCouponBtn = (ImageView) findViewById(R.id.red_envelopes_get_btn);
        mNameTv = (TextView) findViewById(R.id.red_envelopes_name);
        topTitleTv = (TextView) findViewById(R.id.red_envelopes_title);
        mTipTv = (TextView) findViewById(R.id.red_envelopes_tip);
        mGetCouponBtn.setOnClickListener(new RedEnvelopesGiveClick(this));
        findViewById(R.id.red_envelopes_show_close_iv2).setOnClickListener(new RedEnvelopesCloseClick(this));
        refresh();
    }

    private void refresh() {
        // Texts are filled only when both the bean and its new coupon are non-null; otherwise the
        // layout's own texts stay.
        if (couponBean != null && couponBean.getNewCoupon() != null) {
            mNameTv.setText(couponBean.getNewCoupon().getName());
            mTipTv.setText(couponBean.getNewCoupon().getTip());
            topTitleTv.setText(couponBean.getNewCoupon().getTitle());
        }
    }

    public CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }
}
