/*
 * Bottom dialog that fills its controls from saved reading settings in onCreate, then pushes each
 * user change both into the ReadSettingManager singleton and into the live PageLoader or its page
 * view. Brightness, text height, style and dismiss handling go to listener objects built with this
 * dialog, which can read its public fields. Page mode and font size are handled here directly.
 * Several changes are posted on the default EventBus as ChapterInfo events. The view fields are
 * null until onCreate has run.
 */
package com.pelsavo.novel.pagereader.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.download.ChapterInfo;
import app.pagereader.listener.BrightnessSeekBarListener;
import app.pagereader.listener.ReadSettingDismissListener;
import app.pagereader.listener.ReadSettingRadioListener;
import app.pagereader.listener.ReadStyleItemClickListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.dialog.ReadVipBgDialog;
import com.pelsavo.novel.pagereader.adapter.PageStyleAdapter;
import com.pelsavo.novel.pagereader.utils.BrightnessUtils;
import com.pelsavo.novel.pagereader.utils.PageStyleUtils;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.ui.book.ReadActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 阅读设置：亮度、字号、行距、页面样式、翻页动画、全屏，改动写进 ReadSettingManager 并立即生效
 */
public class ReadSettingDialog extends Dialog implements View.OnClickListener {

    /**
     * The array index is the page mode number that ReadSettingManager stores and the page view
     * receives; index 3 is the scroll button. onCreate turns a saved mode into a button id here,
     * and setPageMode turns a checked id back into its index, so reordering this array changes
     * what every stored mode means.
     */
    public static final int[] PAGE_MODE_IDS = {R.id.read_setting_rb_cover, R.id.read_setting_rb_slide,
            R.id.read_setting_rb_none, R.id.read_setting_rb_scroll};

    public final Activity mActivity;
    public final PageLoader mPageLoader;
    public final ReadSettingManager mSettingManager;
    public PageStyle mPageStyle;
    public SeekBar mSbBrightness;
    public CheckBox mCbBrightnessAuto;
    public CheckBox mCbFullScreen;
    public TextView mTvFont;
    public RadioGroup mRgTextHeight;
    public RadioGroup mRgPageMode;
    public RecyclerView mRvBg;
    public PageStyleAdapter mStyleAdapter;
    public ReadVipBgDialog readVipBgDialog;

    public ReadSettingDialog(Activity activity, PageLoader pageLoader) {
        super(activity, R.style.Mydialog);
        mActivity = activity;
        mPageLoader = pageLoader;
        mSettingManager = ReadSettingManager.getInstance();
        // The style is resolved from the saved style index when the dialog is built, before any
        // view exists.
        mPageStyle = PageStyle.getInstance(mSettingManager.getPageStyleIndex());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_setting);
        Window window = getWindow();
        // Stretch the window to full width, pin it to the bottom edge and give it its own enter
        // and exit animation; the changed attributes only take effect once they are set back on
        // the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(lp);

        mSbBrightness = findViewById(R.id.read_setting_sb_brightness);
        mCbBrightnessAuto = findViewById(R.id.read_setting_cb_brightness_auto);
        mCbFullScreen = findViewById(R.id.read_setting_cb_full_screen);
        mTvFont = findViewById(R.id.read_setting_tv_font);
        mRgTextHeight = findViewById(R.id.read_setting_rg_tx_height);
        mRgPageMode = findViewById(R.id.read_setting_rg_page_mode);
        mRvBg = findViewById(R.id.read_setting_rv_bg);

        // Controls are filled from saved settings before any listener below is attached, so this
        // setup writes nothing back and posts no events.
        mSbBrightness.setProgress(mSettingManager.getBrightness());
        mCbBrightnessAuto.setChecked(BrightnessUtils.isAutoBrightness(mActivity));
        mCbFullScreen.setChecked(mSettingManager.isFullScreen());
        // The label shows pxToDp of the saved size, the same value onClick steps by one and
        // converts back with applyDimension.
        mTvFont.setText(String.valueOf(ScreenUtils.pxToDp(mSettingManager.getTextSize())));
        int height = mSettingManager.getTextHeight();
        // Three buckets: up to spToPx(8) picks option 1, up to spToPx(16) option 2, anything
        // larger option 3. For example, if those return 24 and 48, a saved height of 30 selects
        // option 2.
        mRgTextHeight.check(height <= ScreenUtils.spToPx(8) ? R.id.read_setting_rg_tx_height1
                : height <= ScreenUtils.spToPx(16) ? R.id.read_setting_rg_tx_height2 : R.id.read_setting_rg_tx_height3);
        // Math.min puts any saved mode above 3 on the last button.
        mRgPageMode.check(PAGE_MODE_IDS[Math.min(3, mSettingManager.getPageMode())]);

        // The adapter starts with the saved style index selected, and the list scrolls
        // horizontally.
        mStyleAdapter = new PageStyleAdapter(getContext(), PageStyleUtils.getInstance().getBeanList(), mSettingManager.getPageStyleIndex());
        mRvBg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvBg.setAdapter(mStyleAdapter);
        // A style tap first runs ReadStyleItemClickListener with this dialog, then moves the
        // adapter's highlight to pos, then posts ChapterInfo(4).
        mStyleAdapter.setOnItemClickListener((view, pos) -> {
            new ReadStyleItemClickListener(this).onItemClick(view, pos);
            mStyleAdapter.setSelect(pos);
            EventBus.getDefault().post(new ChapterInfo(4));
        });

        mSbBrightness.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        mRgTextHeight.setOnCheckedChangeListener(new ReadSettingRadioListener(this));
        // This listener is attached after check() above, so opening the dialog does not call
        // setPageMode; only a later change does.
        mRgPageMode.setOnCheckedChangeListener((group, checkedId) -> setPageMode(checkedId));
        mCbBrightnessAuto.setOnClickListener(this);
        mCbFullScreen.setOnClickListener(this);
        findViewById(R.id.read_setting_tv_font_minus).setOnClickListener(this);
        findViewById(R.id.read_setting_tv_font_plus).setOnClickListener(this);
        setOnDismissListener(new ReadSettingDismissListener(this));
    }

    /**
     * 亮度跟随系统（系统亮度变化时阅读页跟着变）
     */
    public boolean isBrightFollowSystem() {
        // Before onCreate the checkbox is null, so the answer falls back to the system's
        // automatic-brightness state.
        return mCbBrightnessAuto == null ? BrightnessUtils.isAutoBrightness(mActivity) : mCbBrightnessAuto.isChecked();
    }

    /**
     * 会员开通提示（锁章）；成为会员后 ReadRewardCallback 把它关掉
     */
    public void showVipDialog(String text) {
        // The vip dialog is created on first use and reused after that; its text is set after
        // show() on every call.
        if (readVipBgDialog == null) {
            readVipBgDialog = new ReadVipBgDialog(mActivity);
        }
        readVipBgDialog.show();
        readVipBgDialog.setTimeText(text);
    }

    /**
     * 上下滚动切到滚动阅读页（ChapterInfo 1），其余动画回到翻页（ChapterInfo 2）
     */
    public void setPageMode(int checkedId) {
        // Linear search of PAGE_MODE_IDS. The matching index is saved, applied to the page view
        // and announced; an id that is not in the array changes nothing.
        for (int mode = 0; mode < PAGE_MODE_IDS.length; mode++) {
            if (PAGE_MODE_IDS[mode] == checkedId) {
                mSettingManager.setPageMode(mode);
                mPageLoader.mPageView.setPageMode(mode);
                EventBus.getDefault().post(new ChapterInfo(mode == 3 ? 1 : 2));
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.read_setting_tv_font_minus || id == R.id.read_setting_tv_font_plus) {
            // The new size is the shown dp value plus or minus one.
            int size = ScreenUtils.pxToDp(mSettingManager.getTextSize()) + (id == R.id.read_setting_tv_font_plus ? 1 : -1);
            // Sizes from 12 to 40 inclusive are allowed. For example, a plus tap at 40 gives 41,
            // and the tap is ignored with nothing updated.
            if (size < 12 || size > 40) return;
            mTvFont.setText(String.valueOf(size));
            // The dp value goes back to pixels using the display density and rounding: 18 dp at
            // density 2.75 is 49.5, which rounds to 50. The current text height is passed on
            // unchanged.
            mPageLoader.setTextSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                    getContext().getResources().getDisplayMetrics())), mSettingManager.getTextHeight());
            EventBus.getDefault().post(new ChapterInfo(4));
        } else if (id == R.id.read_setting_cb_brightness_auto) {
            // A CheckBox has already toggled when onClick runs, so checked means auto was just
            // turned on and brightness goes back to the default. Unchecked restores the saved
            // manual brightness.
            if (mCbBrightnessAuto.isChecked()) {
                BrightnessUtils.setDefaultBrightness(mActivity);
            } else {
                BrightnessUtils.setBrightness(mActivity, mSettingManager.getBrightness());
            }
        } else if (id == R.id.read_setting_cb_full_screen) {
            // The flag is saved first. ReadActivity.onActivityResult is then called directly with
            // request code 1 and RESULT_OK; with any other host activity, only the flag is saved.
            mSettingManager.setFullScreen(mCbFullScreen.isChecked());
            if (mActivity instanceof ReadActivity) {
                ((ReadActivity) mActivity).onActivityResult(1, Activity.RESULT_OK, null);
            }
        }
    }
}
