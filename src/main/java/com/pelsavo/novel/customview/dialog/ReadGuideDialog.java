/*
 * Shows a full-screen popup with a sender name, avatar, title, tip and a get button, filled from a
 * ReadRedenvelopesBean, and sends a GET request about it to the server. The constructor copies the
 * book id, chapter number, type and bag id out of the RedevPostConfig. onCreate builds the window,
 * wires the get and close listeners and reports an event. loadMyData starts the flip animation on
 * the get button and a ReadGuideLoadThread. loadData sends the request whose result goes to
 * ReadGuideHttpCallback. The listener, handler and thread classes all receive this dialog, so they
 * can read and change its public fields.
 */
package com.pelsavo.novel.customview.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.listener.ReadGuideAnimEndFlip;
import app.dialog.listener.ReadGuideCloseClick;
import app.dialog.listener.ReadGuideCouponTypeToken;
import app.dialog.listener.ReadGuideDismissListener;
import app.dialog.listener.ReadGuideFlipAnimEnd;
import app.dialog.listener.ReadGuideHandler;
import app.dialog.listener.ReadGuideHttpCallback;
import app.dialog.listener.ReadGuideLoadThread;
import app.dialog.listener.ReadGuideRedEnvelopeClick;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.nav.ScreenHelper;
import ad.download.DebugLog;
import app.image.ImageLoader;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.ReadRedenvelopesBean;
import com.pelsavo.novel.bean.book.RedevPostConfig;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

import java.util.HashMap;

public class ReadGuideDialog extends Dialog implements View.OnClickListener {
    public Activity activity;


    public int width,height;

    public ReadRedenvelopesBean readRedenvelopesBean;
    public RedevPostConfig redevPostConfig;
    public String bookid;
    public String chapter_num;
    public String mType;
    public String redBgId;
    public ImageView mGetCouponBtn;
    public TextView mNameTv;
    public TextView topTitleTv;
    public TextView mTipTv;
    public ImageView imageView;
    public DialogInterface.OnDismissListener myonDismissListener;
    public ReadGuideDialog(@NonNull Context context, ReadRedenvelopesBean readRedenvelopesBean,
                           RedevPostConfig redevPostConfig) {
        super(context, R.style.Mydialog);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException. The activity is later used for the display size, the inflater,
        // ScreenHelper and image loading.
        this.activity = (Activity)context;
        this.readRedenvelopesBean = readRedenvelopesBean;
        // redevPostConfig must be non-null. Its values are read once here, so later changes to
        // that object do not reach these fields.
        this.bookid = redevPostConfig.getBookid();
        this.chapter_num = redevPostConfig.getChapter_num();
        this.mType = redevPostConfig.getmType();
        this.redBgId = redevPostConfig.getRedBgId();
        this.redevPostConfig =redevPostConfig;

    }
    /**
     * Makes the window full-screen with a transparent background and no title, then inflates the
     * layout at the display's pixel size. The root of the layout must be a RelativeLayout or the
     * cast throws.
     */
    private void initDialog(int layout) {
        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // requestFeature only works before content is set, which is why initDialog runs before any
        // setContentView.
        window.requestFeature(window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        // Plain assignment replaces every flag already on the window rather than adding
        // FLAG_FULLSCREEN to them.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.x = 0;
        params.y = 0;
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(false);

        // The activity's display width and height in pixels become the explicit size of the
        // content root.
        Display d = activity.getWindowManager().getDefaultDisplay();
        width = d.getWidth();
        height = d.getHeight();
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(width, height);
        this.setContentView((RelativeLayout) LayoutInflater.from(activity).inflate(layout, null), p);

    }

    public Handler handler = new ReadGuideHandler(this);
    public boolean isload =true;

    /**
     * Builds two 350 ms rotationY animators on the get button and starts only the first, which
     * turns the button edge-on with an accelerating curve. The second turns it back to 0 with a
     * decelerating curve. ReadGuideFlipAnimEnd receives the second animator and the button for the
     * end of the first, and ReadGuideAnimEndFlip handles the end of the second. Each call also
     * replaces the dialog's OnDismissListener with a new ReadGuideDismissListener.
     */
    public final void flipit() {
        AccelerateInterpolator accelerator = new AccelerateInterpolator();
        DecelerateInterpolator decelerator = new DecelerateInterpolator();

        final ImageView visibleButton;
        final ObjectAnimator visToInvis;
        final ObjectAnimator invisToVis;
        // The branch only picks the turn direction: a GONE button turns 0→90 then -90→0, and a
        // visible one turns 0→-90 then 90→0.
        if (mGetCouponBtn.getVisibility() == View.GONE) {
            visibleButton = mGetCouponBtn;
            visToInvis = ObjectAnimator.ofFloat(visibleButton, "rotationY", 0f, 90f);
            invisToVis = ObjectAnimator.ofFloat(visibleButton, "rotationY", -90f, 0f);

        } else {
            visibleButton = mGetCouponBtn;
            visToInvis = ObjectAnimator.ofFloat(visibleButton, "rotationY", 0f, -90f);
            invisToVis = ObjectAnimator.ofFloat(visibleButton, "rotationY", 90f, 0f);

        }
        visToInvis.setDuration(350);
        invisToVis.setDuration(350);
        visToInvis.setInterpolator(accelerator);
        invisToVis.setInterpolator(decelerator);
        visToInvis.addListener(new ReadGuideFlipAnimEnd(this, visibleButton, invisToVis, mGetCouponBtn));
        invisToVis.addListener(new ReadGuideAnimEndFlip(this));
        setOnDismissListener(new ReadGuideDismissListener(this));
        visToInvis.start();
    }

    //加载动画
    public final void loadMyData() {
        flipit();
        // The thread starts right after the first animator, without waiting for it, so loading
        // runs alongside the flip.
        new ReadGuideLoadThread(this).start();
    }
    @Override
    public void onClick(View view) {

    }

    /**
     * With an empty or null bookid no request is sent, and the listener set through
     * setMyDimmssLinster is called with a null DialogInterface, so that listener must accept null.
     * good_type is turned into a string by concatenation, so 3 is sent as "3". redbag_id is added
     * only when non-empty. chapter_num and type are put even when null.
     */
    public void loadData() {
        if (TextUtils.isEmpty(bookid)) {
            if (myonDismissListener != null) {
                myonDismissListener.onDismiss(null);
            }
            return;
        }
        HashMap map = new HashMap<>();
        map.put("book_id", bookid);
        map.put("chapter_num", chapter_num);
        map.put("good_type", "" +  readRedenvelopesBean.getGood_type());
        if (!TextUtils.isEmpty(redBgId))
            map.put("redbag_id", redBgId);
        map.put("type", mType);
        DebugLog.error("===========mType=" + mType);
        // Both the type token and the callback are built on this dialog, so handling the response
        // has access to its fields and views.
        HttpCall.create().get(map, HttpContents.REDBAG_OPEM_URL,new ReadGuideCouponTypeToken(this),
                new ReadGuideHttpCallback(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDialog must come first: it sets the content view that the findViewById calls below
        // search, and it calls requestFeature, which fails once content exists.
        initDialog(R.layout.read_guide_dailog_layout);
        ImageView imgBg = findViewById(R.id.hongbao_bg_view);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is square, with each side equal to the screen's short side plus 350 dp,
        // centred in the parent. For example, a 1080 px short side plus a dpToPx(350) of 1050
        // gives 2130 × 2130 px, larger than the screen, so the same amount spills past each edge.
        layoutParams.width = (int) ScreenHelper.getInstance(activity).screenShortSide + ScreenUtils.dpToPx(350);
        layoutParams.height = (int) ScreenHelper.getInstance(activity).screenShortSide + ScreenUtils.dpToPx(350);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgBg.setLayoutParams(layoutParams);

        // For type "2" the background image is hidden.
        if ("2".equals(mType)) {
            imgBg.setVisibility(View.GONE);
        }

        // Stores the current time under a key made of the user id and a fixed suffix, so each user
        // has a separate value. RedEnvelopesDialog writes the same key.
        SystemInfoStore.getInstance().putLong(UserSession.getInstance().getUid() + "postchectcoun", System.currentTimeMillis());
        mGetCouponBtn = (ImageView) findViewById(R.id.red_envelopes_get_btn1);
        mNameTv = (TextView) findViewById(R.id.red_envelopes_name1);
        topTitleTv = (TextView) findViewById(R.id.red_envelopes_title1);
        mTipTv = (TextView) findViewById(R.id.red_envelopes_tip1);
        imageView = (ImageView) findViewById(R.id.red_envelopes_iv);

        // Reports an event with code 1, the good type, the book id and the chapter number when the
        // dialog is created.
        EventReporter.startRedBagEvent(1, "" + readRedenvelopesBean.getGood_type(), bookid, chapter_num);
        mGetCouponBtn.setOnClickListener(new ReadGuideRedEnvelopeClick(this));
        findViewById(R.id.red_envelopes_show_close_iv3).setOnClickListener(new ReadGuideCloseClick(this));
        mNameTv.setText(readRedenvelopesBean.getTitle());
        mTipTv.setText(readRedenvelopesBean.getBtn_tip());
        topTitleTv.setText(readRedenvelopesBean.getSender_name());
        ImageLoader.loadImage(1, activity, readRedenvelopesBean.getSender_avatar(),imageView);
    }

    /**
     * Stores the listener that loadData calls when there is no book id. It is separate from the
     * dialog's own OnDismissListener, which flipit sets.
     */
    public void setMyDimmssLinster(DialogInterface.OnDismissListener myDismissListener) {
        this.myonDismissListener = myDismissListener;
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



}
