/*
 * Base fragment for a scrolling reader page that lays out a shared frame and splits chapter text
 * into pages. The frame holds top and bottom bars, background views and the subclass layout.
 * onCreate caches the ReadActivity. onCreateView inflates the frame and calls initPageViews, which
 * reads settings, derives pageHeight, loads chapters from the "bean" argument and applies the page
 * style. onViewCreated then builds the presenter, binds views and calls the subclass initView and
 * init. loadPages measures a chapter file line by line into TxtPage lists and adds typed extra
 * pages for ads, the book end and a trailing prompt.
 */
package app.reader.scroll;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.BaseFragment;
import app.mvp.ClassPresenterFactory;
import app.mvp.PresenterDelegate;
import app.mvp.PresenterHost;
import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;
import app.book.BookShelfHelper;
import app.nav.ScreenHelper;
import app.core2.UserManager;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.db.BookManager;
import com.pelsavo.novel.pagereader.utils.IOUtils;
import com.pelsavo.novel.pagereader.utils.PageStyleUtils;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.utils.StringUtils;
import com.pelsavo.novel.pagereader.view.BgView;
import com.pelsavo.novel.pagereader.view.PageButtomView;
import com.pelsavo.novel.pagereader.view.PageStyle;
import com.pelsavo.novel.pagereader.view.PageTopView;
import com.pelsavo.novel.pagereader.view.TxtChapter;
import com.pelsavo.novel.pagereader.view.TxtPage;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.utils.other.MyDecryptUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * 阅读基础界面，集成组件基类
 */

public abstract class PageBaseFragment<V extends CompletionListener, P extends MvpDelegate<V>> extends BaseFragment implements PresenterHost<V, P>, CompletionListener {

    /**
     * Set in onCreateView; initPageViews and ButterKnife.bind look up views in it, so it must
     * exist before either runs.
     */
    public View rootView;
    /**
     * Created in onViewCreated, so it is null before then and getPresenter returns null.
     */
    public PresenterDelegate<V, P> presenter;

    public FrameLayout pageContainer;
    public Unbinder unbinder;

    public PageTopView topView;
    public PageButtomView bottomView;
    public ImageView topIv, bottomIv;
    public FrameLayout bgLay;
    public BgView bgView;

    public ReadSettingManager mSettingManager;
    public int mTitleSize;   //所有标题的字体大小
    public CollBookBean mCollBook;
    /**
     * Replaced from the bundle's book in initPageViews; loadPages indexes it by chapter position.
     */
    public List<TxtChapter> chapterList = new ArrayList<>();

    public ReadActivity readActivity;
    /**
     * Height budget that loadPages fills with lines before starting a new page; derived in
     * initPageViews.
     */
    public int pageHeight;   //页面内容的高度
    /**
     * Kept across loadPages calls, so the ad insertion cadence carries on from one chapter to the
     * next instead of restarting.
     */
    public int adcount = 0;
    public abstract void init();

    public abstract void initView();

    public abstract int getLayoutId();

    //刷新样式
    public abstract void refreshStyle();


    public void setBottomProgress(String pro) {
        if (bottomView != null && pro != null)
            bottomView.setPro(pro);
    }

    public void setTopTitle(String title) {
        if (topView != null && title != null)
            topView.setTitle(title);
    }

    public P getPresenter() {
        if (null == presenter) {
            return null;
        }
        return presenter.getPresenter();
    }
    public void chanButtomPosi(){
        if (bottomView!=null){
            bottomView.chanButtomPosi();
        }
    }

    /**
     * Copies six fields per chapter, keeping order and size; a null list throws on size().
     */
    public static List<TxtChapter> convertTxtChapter(List<BookChapterBean> bookChapters) {

        List<TxtChapter> txtChapters = new ArrayList<>(bookChapters.size());
        for (BookChapterBean bean : bookChapters) {
            TxtChapter chapter = new TxtChapter();
            chapter.setBookId(bean.getBookId());
            chapter.setTitle(bean.getTitle());
            chapter.setChapter_num(bean.getChapter_num());
            chapter.setState(bean.getState());
            chapter.setTime(bean.getTime());
            chapter.setUrl(bean.getUrl());
            txtChapters.add(chapter);
        }
        return txtChapters;

    }

    /**
     * Books that BookShelfHelper does not class as regular read a plain TXT file by title. Regular
     * books use a file keyed by time and title, read through MyDecryptUtils.decrypt. Returns null
     * when the file is missing or cannot be opened; the caller closes the reader.
     */
    @Nullable
    public final BufferedReader getChapterReader(TxtChapter chapter) {
        File file;
        if (!BookShelfHelper.isRegularBook(mCollBook)) {
            file = BookManager.getTXTFile(mCollBook.get_id(), chapter.getTitle());
        } else {
            file = BookManager.getFileObj(mCollBook.get_id(), chapter.getTime(), chapter.getTitle());
        }
        if (!file.exists()) return null;

        FileReader reader = null;
        try {
            reader = new FileReader(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null == reader) return null;
        BufferedReader br = new BufferedReader(reader);
        if (!BookShelfHelper.isRegularBook(mCollBook)) {
            return br;
        } else {
            return MyDecryptUtils.decrypt(br, file);
        }

    }

    /**
     * A tj_start of zero or less turns this off. With tj_start 10, position 9 gives 10 > 10,
     * false; position 10 gives true.
     */
    public boolean isPastTrialStart(int position) {
        return readActivity.tj_start > 0 && position + 1 > readActivity.tj_start;
    }
    public String goldText = "";

    /**
     * True for every fifth chapter at or after chanpage while ads are open. With chanpage 3,
     * positions 4, 9, 14 qualify: 4 > 2 and 5 % 5 == 0.
     */
    public final boolean isAdPage(int position) {
        return position > readActivity.mPageLoader.chanpage - 1 && (position + 1) % 5 == 0 && readActivity.mPageLoader.isAdOpen;
    }

    //加载页面
    public List<TxtPage> loadPages(final int chapter, boolean falg) {
        // Works on a height budget: each line subtracts its font size plus spacing from rHeight,
        // and a page is cut when rHeight drops to zero or below. viewheight tracks the same
        // amounts for the page's drawn height.
        TxtChapter txtChapter = chapterList.get(chapter);
        int chapterFinalPos = chapter;
        //获取章节的文本流
        BufferedReader reader = getChapterReader(txtChapter);

        List<TxtPage> pages = new ArrayList<>();
        // A missing file yields an empty list, with no front ad, end or prompt pages.
        if (null == reader) return pages;
        // The next chapter's shouldInsertAd check depends on this front ad page.
        if (isAdPage(chapterFinalPos)) {
            TxtPage txtPage = new TxtPage();
            txtPage.type = 1;
            txtPage.tag = 1;
            txtPage.adtype = 1;
            txtPage.chapterPosition = chapterFinalPos;
            pages.add(txtPage);
        }

        //获取页面的宽度
        int mVisibleWidth =  (int) ScreenHelper.getInstance(getContext()).screenShortSide - ScreenUtils.dpToPx(15) * 2;

        // Titles are drawn 4sp larger than body text. getTextHeight is the extra gap added after
        // each body line.
        mTitleSize = mSettingManager.getTextSize() + ScreenUtils.spToPx(4);
        int mTextSize = mSettingManager.getTextHeight();
        int mTNTextSize = mSettingManager.getTextSize();

        TextPaint titlepaint = new TextPaint();
        titlepaint.setTextSize(mTitleSize);
        titlepaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlepaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlepaint.setAntiAlias(true);

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(mSettingManager.getTextSize());
        textPaint.setAntiAlias(true);
        String paragraph = "" ;
        List<String> lines = new ArrayList<>();
        int rHeight = pageHeight;
        int titleLinesCount = 0;
        boolean showTitle = true; // 是否展示标题
        // The title is processed first as its own paragraph; showTitle switches off after it, and
        // body lines are read from then on.
        paragraph = txtChapter.getTitle();
        float viewheight = 0;
        try {
            while (true) {
                if (!showTitle) {
                    paragraph = reader.readLine();
                    if (paragraph == null) {
                        // End of file flushes any remaining lines as a final page, with 50dp added
                        // to its drawn height.
                        if (lines.size() != 0) {
                            // 添加 lines 节点
                            TxtPage page = new TxtPage();
                            page.position = pages.size();
                            page.title = StringUtils.convertCC(txtChapter.getTitle(),getContext());
                            page.lines = new ArrayList<>(lines);
                            page.titleLines = titleLinesCount;
                            page.viewHeight = viewheight+ ScreenUtils.dpToPx(50);
                            page.chapterPosition = chapterFinalPos;
                            pages.add(page);
                            lines.clear();
                        }
                        break;
                    }

                }

                paragraph=StringUtils.convertCC(paragraph,getContext());

                if (!showTitle) {
                    // Strips every whitespace character, including inner spaces. Blank lines are
                    // skipped; others get a two-space indent and a newline and are turned full
                    // width.
                    paragraph = paragraph.replaceAll("\\s", "");
                    //如果此段落内容为空，则不加段落标签
                    if (paragraph.equals("")) {
                        continue;
                    }
                    paragraph = StringUtils.halfToFull("  " + paragraph + "\n");
                } else {
                    // The title reserves one extra title height above its first line.
                    rHeight -= mTitleSize;
                    viewheight += mTitleSize;
                }
                // Each pass takes one line of up to wordCount characters off the front of the
                // paragraph.
                while (paragraph.length() > 0) {
                    // 测量一行占用的高度
                    if (showTitle) {
                        rHeight -= titlepaint.getTextSize();
                        viewheight += titlepaint.getTextSize();
                    } else {
                        rHeight -= textPaint.getTextSize();
                        viewheight += textPaint.getTextSize();
                    }
                    // The line that did not fit is not consumed; continue retries it on a fresh
                    // page with the full pageHeight.
                    if (rHeight <= 0) {
                        // 创建Page
                        TxtPage page = new TxtPage();
                        page.position = pages.size();
                        page.title = StringUtils.convertCC(txtChapter.getTitle(),getContext());
                        page.lines = new ArrayList<>(lines);
                        page.titleLines = titleLinesCount;
                        page.viewHeight = viewheight;
                        page.chapterPosition = chapterFinalPos;
                        pages.add(page);
                        // 重置Lines
                        lines.clear();
                        rHeight = pageHeight;
                        titleLinesCount = 0;
                        viewheight = 0;
                        continue;
                    }
                    //测量一行占用的字节数
                    int wordCount;
                    if (showTitle) {
                        // breakText returns how many leading characters fit within mVisibleWidth
                        // at this paint's size.
                        wordCount = titlepaint.breakText(paragraph, true, mVisibleWidth, null);
                    } else {
                        wordCount = textPaint.breakText(paragraph, true, mVisibleWidth, null);
                    }
                    String subStr = paragraph.substring(0, wordCount);
                    // A lone trailing newline left after wrapping is not stored and takes no
                    // spacing.
                    if (!subStr.equals("\n")) {
                        //将一行字节，作为View的一个元素
                        lines.add(subStr);
                        //重置剩余空间
                        if (showTitle) {
                            titleLinesCount += 1;
                            // Title lines get half a title height of spacing, e.g. 30 for a 60px
                            // title, instead of the body gap.
                            rHeight -= mTitleSize / 2;
                            viewheight += mTitleSize / 2;
                        } else {
                            rHeight -= mTextSize;
                            viewheight += mTextSize;
                        }
                    }
                    //裁剪
                    paragraph = paragraph.substring(wordCount);
                }
                //增加段落的间距
                if (!showTitle && lines.size() != 0) {
                    // Paragraph gap: with text size 40 and text height 20, a further 20 is taken
                    // from rHeight.
                    rHeight = rHeight - mTNTextSize + mTextSize;
                    viewheight = viewheight + mTNTextSize - mTextSize;
                }
                if (showTitle) {
                    // Closes the title block: with mTitleSize 60, a further 30 is taken from
                    // rHeight before body text starts.
                    rHeight = rHeight - mTitleSize + mTitleSize / 2;
                    viewheight = viewheight + mTitleSize - mTitleSize / 2;
                    showTitle = false;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed whether reading ended normally or by exception.
            IOUtils.close(reader);
        }
        //重新计算listsize
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).listsize = pages.size();
        }
        // The last chapter gets a type 2 end page.
        if (chapterList!=null&&chapterList.size()==chapter+1){
            TxtPage txtPage = new TxtPage();
            txtPage.type = 2;
            txtPage.islastPage = true;
            txtPage.position = pages.size();
            txtPage.chapterPosition = chapterFinalPos;
            pages.add(txtPage);
        }

        // Tag 1 marks a chapter past the trial start. Otherwise tag 2 is added for non-members
        // while ads are open.
        if (isPastTrialStart(chapterFinalPos)) {
            TxtPage txtPage = new TxtPage();
            txtPage.type = 3;
            txtPage.tag = 1;
            txtPage.position = pages.size();
            txtPage.chapterPosition = chapterFinalPos;
            pages.add(txtPage);
        } else if (!UserManager.isMember() && readActivity.mPageLoader.isAdOpen) {
            TxtPage txtPage = new TxtPage();
            txtPage.type = 3;
            txtPage.tag = 2;
            txtPage.position = pages.size();
            txtPage.chapterPosition = chapterFinalPos;
            pages.add(txtPage);
        }


        List<TxtPage> newpage = new ArrayList<>();

        //判断是否强制插屏
        if (falg) {
            for (int i = 0; i < pages.size(); i++) {
                newpage.add(pages.get(i));
                adcount++;
                //判断插屏频次
                if (adcount % readActivity.mPageLoader.adpage == 0&&shouldInsertAd(chapter,i,pages.size())) {
                    //判断是否vip字样移除
                    if (pages.get(i).type == 3&&pages.get(i).tag == 2){
                        newpage.remove(newpage.size() - 1);
                    }
                    TxtPage txtPage = new TxtPage();
                    txtPage.type = 1;
                    txtPage.chapterPosition = chapterFinalPos;
                    txtPage.position = pages.size();
                    newpage.add(txtPage);
                }

            }
            //判断尾部是否有vip弹框
            if (newpage.size()>2&&newpage.get(newpage.size()-1).type == 3&&newpage.get(newpage.size()-1).tag == 2&&newpage.get(newpage.size()-2).type == 1){
                newpage.remove(newpage.size()-1);
            }
        }else {
            newpage.addAll(pages);
        }
        pages.clear();
        return newpage;
    }
    /**
     * Returns false only for the chapter's last page when the next chapter opens with its own ad
     * page and this chapter is not the activity's chapterIndex. This stops an ad at both ends of
     * the boundary.
     */
    public final boolean shouldInsertAd(int chapter, int i, int size) {
        if (isAdPage(chapter+1)&&i+1==size&&chapter!= readActivity.chapterIndex) return false;
        return true;
    }


    public void updateBattery(int level) {
        if (bottomView != null) bottomView.updateBattery(level);
    }

    /**
     * Needs pageContainer and rootView from onCreateView and a ReadActivity with its page view
     * already measured.
     */
    public void initPageViews() {
        mSettingManager = ReadSettingManager.getInstance();
        //添加子类的布局
        View inflaterView=LayoutInflater.from (getContext()).inflate(getLayoutId(),pageContainer,false);
        pageContainer.addView (inflaterView);
        bgLay = (FrameLayout) rootView.findViewById(R.id.page_base_lay);
        topIv = (ImageView) rootView.findViewById(R.id.page_base_top_iv);
        bottomIv = (ImageView) rootView.findViewById(R.id.page_base_buttom_iv);
        bgView = (BgView) rootView.findViewById(R.id.scroll_view_bg);
        bottomView = (PageButtomView) rootView.findViewById(R.id.read_base_pagebuttom_view);
        topView = (PageTopView) rootView.findViewById(R.id.read_base_pagetop_view);
        int width = (int) ScreenHelper.getInstance(getContext()).screenShortSide;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Top and bottom images are squares of the screen's short side; the bottom one sits at the
        // bottom edge.
        params.width = width;
        params.height = width;

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        params2.width = width;
        params2.height = width;

        topIv.setLayoutParams(params);
        params2.gravity = Gravity.BOTTOM;
        bottomIv.setLayoutParams(params2);

        // Content gets 50dp top padding and 40dp bottom padding.
        pageContainer.setPadding(0, ScreenUtils.dpToPx(50),0,ScreenUtils.dpToPx(50)-ScreenUtils.dpToPx(10));

        // E.g. a 2000px view at 3px per dp gives 2000 − 300 − 30 = 1670.
        pageHeight = ((ReadActivity) getActivity()).mPageLoader.mPageView.mViewHeight - ScreenUtils.dpToPx(50) * 2 - ScreenUtils.dpToPx(10);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Assumes the bundle holds a "bean" book. The chapter list is converted twice and
            // replaces any earlier list.
            mCollBook = getArguments().getParcelable("bean");
            if (mCollBook.getBookChapters() != null && convertTxtChapter(mCollBook.getBookChapters()) != null)  {
                chapterList.clear();
                chapterList.addAll(convertTxtChapter(mCollBook.getBookChapters()));
            }
        }
        //设置Pager样式
        setPageStyle();
    }

    public void setPageStyle() {
        PageStyle pageStyle = PageStyle.getInstance(mSettingManager.getPageStyleIndex());
        // When the second colour equals this fixed value, the plain colour fills the background
        // and bgView is hidden. Otherwise bgView draws over white at pageHeight by screen width.
        if (pageStyle.getBgColor2() == -19999999) {
            bgLay.setBackgroundColor(pageStyle.getBgColor());
            bgView.setVisibility(View.GONE);
        } else {
            bgLay.setBackgroundColor(getResources().getColor(R.color.ffffff));
            bgView.setVisibility(View.VISIBLE);
            bgView.setBg(pageStyle, pageHeight, (int) ScreenHelper.getInstance(getContext()).screenShortSide);
        }

        if (topView != null) topView.setPageStyle();
        if (bottomView != null) bottomView.setPageStyle();
        // Tag 2 uses resource ids directly. Tag 4 looks up images by name with suffix "1" or "2".
        // Any other tag clears both images with resource 0.
        if (pageStyle.getBgtag() == 2 || pageStyle.getBgtag() == 4) {
            if (pageStyle.getBgtag() == 2) {
                topIv.setImageResource(pageStyle.getTopBg());
                bottomIv.setImageResource(pageStyle.getButtomBg());
            } else {
                topIv.setImageResource(PageStyleUtils.getResource(pageStyle.getTopBgName() + "1"));
                bottomIv.setImageResource(PageStyleUtils.getResource(pageStyle.getButtomBgName() + "2"));
            }
            topIv.setScaleType(ImageView.ScaleType.FIT_XY);
            bottomIv.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            bottomIv.setImageResource(0);
            topIv.setImageResource(0);
        }

        // Subclass styling runs last, after the bars and background are set.
        refreshStyle();
    }

    //更新gold,和进度条
    public void updateGoldAndProgress(int progress) {
        ReadActivity activity = (ReadActivity) getActivity();
        if (topView != null) {
            // Uses the page loader's goldTxt, not this fragment's goldText field, which only
            // setGoldText shows.
            topView.setGoldTxt(activity.mPageLoader.goldTxt);
            topView.setProgress(progress);
        }
    }

    public void setGoldText() {
        if (topView != null) topView.setGoldTxt(goldText);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later calls such as isAdPage and loadPages read this, so it must be set before they run.
        readActivity = (ReadActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        rootView = paramLayoutInflater.inflate(R.layout.fragment_page_base, paramViewGroup, false);
        pageContainer = (FrameLayout) rootView.findViewById(R.id.page_base_layout);
        initPageViews();
        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onError(String paramThrowable) {

    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {

        super.onSaveInstanceState(paramBundle);
        if (presenter != null) {
            // Saved under the key that onViewCreated reads back to restore presenter state.
            paramBundle.putBundle("presenter_save_key", presenter.onSaveInstanceState());
        }
    }

    @Override
    public void onViewCreated(View paramView, @Nullable Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // The presenter class comes from an annotation on the concrete subclass.
        this.presenter = new PresenterDelegate<>(ClassPresenterFactory.fromAnnotation(getClass()), getActivity(), this);
        if (paramBundle != null) this.presenter.onRestoreInstanceState(paramBundle.getBundle("presenter_save_key"));
        ((PresenterDelegate) this.presenter).attachView(this);

        // Views are bound before initView and init so both can use them.
        this.unbinder = ButterKnife.bind(this, rootView);
        initView();
        init();
    }
}
