/*
 * Bottom reading toolbar with a chapter seek bar, previous and next chapter, catalogue, night
 * mode, settings, return and add-to-shelf controls, plus a floating listen view. Most clicks are
 * passed to a ReadButtomCallBack set by the host. Night mode, shelf adding, two layout taps and
 * the reward icon are handled here, through ReadSettingManager, ApiRequests, EventBus and a login
 * check. Every constructor casts the context to ReadActivity, so the view can only be built inside
 * that activity.
 */
package com.pelsavo.novel.customview.book.read;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.novel.read.listeners.ProgressSetRunnable;
import app.novel.read.listeners.ProgressSetTask;
import app.novel.read.listeners.ReadProgressSeekListener;
import app.novel.read.listeners.ShelfAddListener;
import app.bean.download.ChapterInfo;
import app.book.BookShelfHelper;
import app.nav.JumpRouter;
import app.core2.ApiRequests;
import app.core2.UserSession;
import app.core2.EventReporter;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.floatbutton.ReadFloatView;
import com.pelsavo.novel.pagereader.utils.PageStyleUtils;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.StringUtils;
import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.PageStyle;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class ReadButtomView extends LinearLayout implements View.OnClickListener {
    public Context context;

    // 上一章节
    public TextView mTvPreChapter;
    // 进度条
    public SeekBar mSbChapterProgress1;
    // 下一章节
    public TextView mTvNextChapter;
    // 目录
    public TextView mTvCategory;
    // 夜间模式
    public TextView mTvNightMode;

    public TextView returnTv;
    // 设置
    public TextView mTvSetting;

    /**
     * Holds 1 until toggleNightMode has run once, then 2. toggleNightMode reports the mode change
     * only when this is 2, so the first label setup is never reported.
     */
    public int eventTag=1;
    public TextView mTvAddbook;

    public ReadFloatView readFloatView;

    /**
     * Book used by the add-to-shelf click. It stays null until setmCollBook is called, and while
     * it is null that click does nothing.
     */
    public CollBookBean mCollBook;

    public ReadActivity activity;


    public ReadButtomView(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException if the context is not a ReadActivity, for example an
        // application context or a wrapped context.
        activity = (ReadActivity) context;
        init(context);
    }

    public ReadButtomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (ReadActivity) context;
        init(context);
    }

    public ReadButtomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        activity = (ReadActivity) context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_buttom_layout, this );

        mTvPreChapter = findViewById(R.id.read_tv_pre_chapter1);
        mSbChapterProgress1 = findViewById(R.id.read_sb_chapter_progress1);
        mTvNextChapter = findViewById(R.id.read_tv_next_chapter1);
        mTvCategory = findViewById(R.id.read_tv_category1);
        mTvNightMode = findViewById(R.id.read_tv_night_mode1);
        returnTv=findViewById(R.id.read_tv_return1);
        mTvSetting = findViewById(R.id.read_tv_setting1);
        readFloatView=findViewById(R.id.read_book_listen_view1);
        mTvAddbook = findViewById(R.id.read_tv_add_book1);

        mTvSetting.setOnClickListener(this);
        findViewById(R.id.read_fuli_iv).setOnClickListener(this);
        findViewById(R.id.bunntgt_llat).setOnClickListener(this);
        findViewById(R.id.bunntgt_llat2).setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvPreChapter.setOnClickListener(this);
        mTvAddbook.setOnClickListener(this);
        mTvNextChapter.setOnClickListener(this);
        mTvNightMode.setOnClickListener(this);
        returnTv.setOnClickListener(this);

        // Seek events go to a separate listener that holds this view, not to onClick.
        mSbChapterProgress1.setOnSeekBarChangeListener(new ReadProgressSeekListener(this));
    }

    /**
     * 显示章节进度条
     */
    public void setChaperProssgre(PageLoader pageLoader,int total) {
        if (mSbChapterProgress1 != null) {
            // Max is total-1, so progress values index chapters from 0 to total-1; for example,
            // 120 chapters give the range 0..119. Math.max stops a total of 0 from setting max to
            // -1, so a total of 0 or 1 gives max 0.
            mSbChapterProgress1.setMax(Math.max(0, total-1));
            mSbChapterProgress1.setProgress(0);
            // The bar is locked while the loader reports status 1 or 3 and unlocked for any other
            // status. pageLoader must not be null.
            if (pageLoader.getPageStatus() == 1 || pageLoader.getPageStatus() == 3) {
                mSbChapterProgress1.setEnabled(false);
            } else {
                mSbChapterProgress1.setEnabled(true);
            }
        }
    }

    public void setChaperProssgre(int mTruePageCount) {
        if (mSbChapterProgress1 != null) {
            // Posting puts the update on the seek bar's message queue, so it runs on the UI thread
            // even when the call comes from elsewhere or before layout.
            mSbChapterProgress1.post(new ProgressSetTask(this,mTruePageCount));
        }
    }

    public void setMyPross(int mTruePageCount) {
        if (mSbChapterProgress1 != null) {
            mSbChapterProgress1.post(new ProgressSetRunnable(this, mTruePageCount));
        }
    }

    public void setMyProssMax(int max) {
        if (mSbChapterProgress1 != null) {
            // Here the caller sets max directly, unlike the overload that derives it from a total.
            // Progress is reset to 0 in both.
            mSbChapterProgress1.setMax(max);
            mSbChapterProgress1.setProgress(0);
        }
    }

    public ReadButtomCallBack readButtomCallBack;

    public void setReadButtomCallBack(ReadButtomCallBack readButtomCallBack) {
        this.readButtomCallBack = readButtomCallBack;
    }

    /**
     * Actions handled by the host. The callback may be unset, and onClick checks for null before
     * each call. onProgressChanged and onStopTrackingTouch are never called from this class.
     */
    public interface ReadButtomCallBack {
        void onProgressChanged(String s);

        void onStopTrackingTouch(int progress);

        void clickCategory();

        void read_tv_next_chapter();

        void read_tv_pre_chapter();

        void toggleNightMode() ;

        void clickSetting();

        void read_tv_return();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.read_tv_category1) {
            if (readButtomCallBack != null) {
                readButtomCallBack.clickCategory();
            }
        } else if (v.getId() == R.id.read_tv_return1) {
            if (readButtomCallBack != null) {
                readButtomCallBack.read_tv_return();
            }
        }else if (v.getId() == R.id.read_tv_night_mode1) {
            // The current mode is decided by the style's name, not its index. Any other style
            // switches to the night index from PageStyleUtils, and the night style switches back
            // to the old index that ReadSettingManager keeps.
            if (!"靓黑".equals(PageStyle.getInstance(ReadSettingManager.getInstance().getPageStyleIndex()).getName())){
                ReadSettingManager.getInstance().setPageStyle(PageStyleUtils.getInstance().getNihgthIOndex());
            }else{
                ReadSettingManager.getInstance().setPageStyle(ReadSettingManager.getInstance().getOldPageIndex());
            }
            // The new style is saved first, so toggleNightMode and then the host callback both see
            // the updated style.
            toggleNightMode();
            if (readButtomCallBack != null) {
                readButtomCallBack.toggleNightMode();
            }
        } else if (v.getId() == R.id.read_tv_setting1) {
            if (readButtomCallBack != null) {
                readButtomCallBack.clickSetting();
            }
        } else if (v.getId() == R.id.read_tv_next_chapter1) {
            if (readButtomCallBack != null) {
                readButtomCallBack.read_tv_next_chapter();
            }
        }else if (v.getId() == R.id.read_tv_pre_chapter1) {
            if (readButtomCallBack != null) {
                readButtomCallBack.read_tv_pre_chapter();
            }
        }else if(R.id.read_tv_add_book1 == v.getId()){
            if(mCollBook!=null){
                activity.showLoadDialog("正在添加书架...");
                // The loading dialog appears before the request is made, and the request's result
                // goes to a ShelfAddListener built with this view.
                ApiRequests.addToBookShelf(context,mCollBook.get_id(),"reading",new ShelfAddListener(this));
            }
        }else if(R.id.bunntgt_llat==v.getId() || R.id.bunntgt_llat2==v.getId()){
            // Both layouts post the same ChapterInfo(3) event on the default bus.
            EventBus.getDefault().post(new ChapterInfo(3));
        }else if(R.id.read_fuli_iv==v.getId()){
            // Logged-in users open H5 page 14. Everyone else is sent to login with argument 1.
            if(UserSession.getInstance().isLogin()){
                JumpRouter.openH5Page(context,14,null);
            }else{
                LoginActivity.invoke(context,1);
            }
        }
    }

    /**
     * 更新显示状态
     */
    public void toggleNightMode() {
        // Trace: the first call (eventTag 1) only sets the label and icon. After that, a switch to
        // night reports (11, "0") and a switch to day reports (11, "1"). While night is active,
        // the label and icon show the morning option, which is the mode a tap would switch to.
        if (PageStyle.getInstance(ReadSettingManager.getInstance().getPageStyleIndex()).getName().equals("靓黑")) {
            if(eventTag==2){
                EventReporter.startEventTaskD(11,"0");//上报事件   夜间
            }
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_morning));
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.bookread_day_icom);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            if(eventTag==2){
                EventReporter.startEventTaskD(11,"1");//上报事件  日间
            }
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_night));
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.bookread_night_icom);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        eventTag=2;
    }

    public void setmCollBook(CollBookBean mCollBook) {
        this.mCollBook = mCollBook;
    }

    public void setVisiableAddTv(CollBookBean mCollBook) {
        if(mCollBook!=null && mTvAddbook!=null){
            // Hidden when the book's id is already on the shelf and shown otherwise. If the book
            // is null or the view is missing, visibility is left unchanged.
            if(BookShelfHelper.isOnShelf(mCollBook.get_id())){
                mTvAddbook.setVisibility(GONE);
            }else{
                mTvAddbook.setVisibility(VISIBLE);
            }
        }
    }

    public void setGoneddTv() {
        mTvAddbook.setVisibility(GONE);
    }

    public void showFloadView(CollBookBean mCollBook) {
        // Shows the floating view only for books that BookShelfHelper counts as regular and hides
        // it for all others. This method uses its argument, not the mCollBook field.
        if(BookShelfHelper.isRegularBook(mCollBook)){
            readFloatView.showView(mCollBook);
        }else{
            readFloatView.setVisibility(GONE);
        }
    }
}
