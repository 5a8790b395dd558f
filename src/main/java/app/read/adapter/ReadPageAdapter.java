/*
 * Drives the reader's scrolling page list from one ArrayList of TxtPage, where each page's type
 * picks the layout: 0 text, 1 ad, 2 last page, 3 recommendation, each with its own PageViewHolder
 * subclass. The list is shared by reference: AdLoadCallback removes pages from it and stores
 * rendered ad views on pages, and this adapter reuses a stored view instead of requesting a new
 * ad. Click listeners on text and ad pages check the enabled flag through the static accessors
 * before posting to EventBus. The context must be the ReadActivity, which also supplies the no-ad
 * minutes shown on ad pages.
 */
package app.read.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ad.loader2.AdViewUtil;
import app.nav.NumberFormatUtils;
import app.nav.ScreenHelper;

import com.adnovel.jisu.R;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.LastPageReadView;
import com.pelsavo.novel.customview.book.read.NoAdBtnView;
import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.view.PageStyle;
import com.pelsavo.novel.pagereader.view.TextDrawView;
import com.pelsavo.novel.pagereader.view.TxtPage;
import com.pelsavo.novel.ui.book.ReadActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 阅读界面页适配
 */

public class ReadPageAdapter extends RecyclerView.Adapter<PageViewHolder> {
    /**
     * Must be a ReadActivity, which is also an Activity; the constructor and the ad request both
     * cast it.
     */
    public Context context;
    /**
     * This is the caller's list object itself, not a copy. Removals made by AdLoadCallback change
     * what getItemCount returns.
     */
    public ArrayList<TxtPage> list;
    public LayoutInflater inflater;
    public ReadActivity readActivity;
    /**
     * Book whose id and chapter list feed the events, the progress text, and the last and
     * recommendation pages.
     */
    public CollBookBean collBookBean;
    public ReadSettingManager readSettingManager;
    /**
     * Starts true and is read by the click listeners. AdLoadCallback sets it to true again when an
     * ad page is closed.
     */
    public boolean enabled = true;

    public ReadPageAdapter(Context context, ArrayList<TxtPage> list, CollBookBean mCollBookBean) {
        this.context = context;
        this.list = list;
        this.collBookBean = mCollBookBean;
        this.inflater = LayoutInflater.from(context);
        readSettingManager = ReadSettingManager.getInstance();
        // Throws ClassCastException if the adapter is built with any other Context.
        this.readActivity = ((ReadActivity) context);
    }

    /**
     * These static accessors let the listener and callback classes reach the adapter's live state.
     */
    public static boolean isEnabled(ReadPageAdapter adapter) {
        return adapter.enabled;
    }

    public static ArrayList<TxtPage> getList(ReadPageAdapter adapter) {
        return adapter.list;
    }

    public static Context getContext(ReadPageAdapter adapter) {
        return adapter.context;
    }

    public static CollBookBean getCollBookBean(ReadPageAdapter adapter) {
        return adapter.collBookBean;
    }

    /**
     * Returns the percentage of the whole book reached: the chapters before mposition as a share
     * of all chapters, plus this page's share of one chapter. Example: with 10 chapters, mposition
     * 2 and a page at position 4 of listsize 10, 2/10*100 = 20, plus 1/10*5/10*100 = 5, giving 25
     * formatted to two decimals.
     */
    public String getProgressText(int mposition) {
        try {
            // Parsing the string forms turns the ints into doubles, so the divisions are floating
            // point and do not truncate.
            Double bookMpro = Double.parseDouble("" + mposition) / collBookBean.getBookChapters().size() * 100;
            Double chapterMpro = (1d / Double.parseDouble("" + collBookBean.getBookChapters().size())) * (Double.parseDouble("" + (list.get(mposition).position + 1))) / list.get(mposition).listsize * 100;
            return NumberFormatUtils.formatTwoDecimals(bookMpro + chapterMpro);
        } catch (Exception e) {
            // Any exception, such as an index past the list or a null book or chapter list, gives
            // an empty string instead.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The page's type doubles as the view type, so it must be 0 to 3 to get a holder.
        return list.get(position).type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    @NonNull
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the page types to holder classes; any type not listed gets no holder.
        if (viewType == 0) {
            return new TextPageViewHolder(inflater.inflate(R.layout.test_tv_layout, null));
        } else if (viewType == 2) {
            return new LastPageViewHolder(inflater.inflate(R.layout.lastpage_scroll_layout, parent, false));
        } else if (viewType == 3) {
            return new RecommendViewHolder(inflater.inflate(R.layout.read_tuijian_scroll_layout, null));
        } else if (viewType == 1) {
            return new AdViewHolder(inflater.inflate(R.layout.ad_item_layout, null));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // Guards against a null holder, which onCreateViewHolder returns for an unknown type.
        if (holder == null) {
            return;
        }
        if (list.get(position).type == 0) {
            // The instance check keeps a page from being bound onto a holder of another layout.
            if (holder instanceof TextPageViewHolder) {
                ((TextPageViewHolder) holder).getTextDrawView().setPageStyle();
                // The height comes from the page's precomputed viewHeight, truncated to an int;
                // for example, 812.6 becomes 812.
                FrameLayout.LayoutParams itemLayoutparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemLayoutparams.height = (int) list.get(position).viewHeight;
                ((TextPageViewHolder) holder).getTextDrawView().setLayoutParams(itemLayoutparams);
                ((TextPageViewHolder) holder).getTextDrawView().setmCurPage(list.get(position));

                ((TextPageViewHolder) holder).getTextDrawView().setOnClickListener(new AdClickListener(this));

            }
        } else if (list.get(position).type == 1) {
            // The style index from the reader settings supplies the colours for this ad page.
            PageStyle pageStyle = PageStyle.getInstance(readSettingManager.getPageStyleIndex());
            if (holder instanceof AdViewHolder) {
                ((AdViewHolder) holder).getFrameLayout().removeAllViews();
                // Tag 0 shows a "support the official edition, thanks for reading" line. Tag 1
                // says later chapters are being cached. Any other tag says caching is done and
                // reading can continue.
                if (list.get(position).tag == 0) {
                    ((AdViewHolder) holder).getTv2().setVisibility(View.VISIBLE);
                    ((AdViewHolder) holder).getTv2().setText("支持正版 · 感谢观看");
                } else {
                    ((AdViewHolder) holder).getTv2().setTextColor(pageStyle.getOtherColor());
                    ((AdViewHolder) holder).getTv2().setVisibility(View.VISIBLE);
                    if (list.get(position).tag == 1) {
                        ((AdViewHolder) holder).getTv2().setText("正在缓存后续章节...");
                    } else {
                        ((AdViewHolder) holder).getTv2().setText("已缓存，可继续阅读");
                    }
                }
                ((AdViewHolder) holder).getTv2().setTextColor(pageStyle.getFontColor());
                // The container width is ScreenHelper's screenShortSide in pixels.
                FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameLayout.width = (int) ScreenHelper.getInstance(context).screenShortSide;
                ((AdViewHolder) holder).getFrameLayout().setLayoutParams(frameLayout);
                // A null view means no ad has rendered for this page yet, so a new one is
                // requested; AdLoadCallback stores the view once it renders.
                if (list.get(position).view == null) {
                    // Slot 1 is the default and slot 2 is used when the page's adtype is 1. The
                    // slot is sent as the position string and handed to the callback.
                    int adindex = 1;
                    if (list.get(position).adtype == 1) {
                        adindex = 2;
                    }
                    HashMap parmas = BaseRequestParams.getParams(null);
                    // The ad width in dp is the short side converted from pixels, minus 60. For
                    // example, 1080px at density 3 gives 360 - 60 = 300dp. The height passed is 0.
                    int adWidth = ScreenUtils.pxToDp((int) ScreenHelper.getInstance(context).screenShortSide) - 60;
                    QqjAdConf adConf = new QqjAdConf.Builder().setPosition(adindex + "").setAdSize(adWidth, 0).setAppDataMap(parmas).build();
                    String adPosition = adindex + "";
                    // The callback keeps this position and holder, so its events apply to the page
                    // bound here.
                    QqjAdSdk.showNativeAd(adConf, (Activity) context, new AdLoadCallback(this, position, holder, adPosition, adindex));
                } else {
                        if (list.get(position).view != null) {
                            try{
                                // The stored view may still sit in another holder's container, and
                                // a View can have only one parent, so it is detached before being
                                // added.
                                AdViewUtil.removeFromParent(list.get(position).view);
                                ((AdViewHolder) holder).getFrameLayout().removeAllViews();
                                ((AdViewHolder) holder).getFrameLayout().addView(list.get(position).view);
                                // 计算广告容器宽度
                                int itemWidth = (int) (ScreenHelper.getInstance(context).screenShortSide - ScreenUtils.dpToPx(60));
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.width = itemWidth;
                                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                }
                ((AdViewHolder) holder).getNoAdBtnView().setNoAdTime(readActivity.noAdMinutes + "");
                ((AdViewHolder) holder).getFrameLayout().setOnClickListener(new RecommendClickListener(this));

                ((AdViewHolder) holder).getMsgTv().setTextColor(pageStyle.getFontColor());

            }

        } else if (list.get(position).type == 2) {
            ((LastPageViewHolder) holder).getLastPageReadView().setData(collBookBean);
            ((LastPageViewHolder) holder).getLastPageReadView().setPageStyle(collBookBean);
        } else if (list.get(position).type == 3) {
            // Uses the same width rule as ad pages.
            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.width = (int) ScreenHelper.getInstance(context).screenShortSide;
            ((RecommendViewHolder) holder).getFrameLayout().setLayoutParams(frameLayout);
            // Tag 1 loads recommendations for the book id and the 1-based chapter number and hides
            // the no-ad button. Any other tag shows only the no-ad button.
            if (list.get(position).tag == 1) {
                PageStyle pageStyle = PageStyle.getInstance(readSettingManager.getPageStyleIndex());
                ((RecommendViewHolder) holder).getRecommendPageView().loadData(collBookBean.get_id(), (list.get(position).chapterPosition + 1) + "");
                ((RecommendViewHolder) holder).getRecommendPageView().setPageStyle(pageStyle);
                ((RecommendViewHolder) holder).getNoAdBtnView().setVisibility(View.GONE);
                ((RecommendViewHolder) holder).getRecommendPageView().setVisibility(View.VISIBLE);
            } else {
                ((RecommendViewHolder) holder).getNoAdBtnView().setVisibility(View.VISIBLE);
                ((RecommendViewHolder) holder).getRecommendPageView().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holder for recommendation pages; binding shows either its recommendation view or its no-ad
     * button.
     */
    public class RecommendViewHolder extends PageViewHolder {
        public FrameLayout frameLayout;
        public ReadRecommendPageView recommendPageView;
        public NoAdBtnView noAdBtnView;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            recommendPageView = itemView.findViewById(R.id.tuijian_read_pageview);
            noAdBtnView = itemView.findViewById(R.id.tuijian_read_noadview);
            frameLayout = itemView.findViewById(R.id.scroll_read_t_lay);
        }

        public FrameLayout getFrameLayout() {
            return frameLayout;
        }

        public ReadRecommendPageView getRecommendPageView() {
            return recommendPageView;
        }

        public NoAdBtnView getNoAdBtnView() {
            return noAdBtnView;
        }
    }

    /**
     * Holder for the page that follows the last chapter, filled from the book.
     */
    public class LastPageViewHolder extends PageViewHolder {
        public LastPageReadView lastPageReadView;

        public LastPageViewHolder(@NonNull View itemView) {
            super(itemView);
            lastPageReadView = itemView.findViewById(R.id.scroll_lastpage_v);
        }

        public LastPageReadView getLastPageReadView() {
            return lastPageReadView;
        }
    }

    /**
     * Holder for ad pages. Its frameLayout is a RelativeLayout, which is why the ad view's layout
     * params use RelativeLayout rules.
     */
    public class AdViewHolder extends PageViewHolder {
        /**
         * Receives the ad view itself; both bind and render clear it first.
         */
        public RelativeLayout frameLayout;
        public FrameLayout adLayout;
        /**
         * Shows the load-failed text set by AdLoadCallback.onError.
         */
        public TextView msgTv;
        /**
         * Status line whose text depends on the page's tag.
         */
        public TextView tv2;
        public NoAdBtnView noAdBtnView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.ad_conttent_lay);
            adLayout = itemView.findViewById(R.id.hhh_adlout_lay);
            noAdBtnView = itemView.findViewById(R.id.no_adbtn_layout);
            msgTv = itemView.findViewById(R.id.ad_item_msg_tv);
            tv2 = itemView.findViewById(R.id.ad_item_btn_tv2);
        }

        public RelativeLayout getFrameLayout() {
            return frameLayout;
        }

        public TextView getTv2() {
            return tv2;
        }

        public TextView getMsgTv() {
            return msgTv;
        }

        public NoAdBtnView getNoAdBtnView() {
            return noAdBtnView;
        }
    }

    /**
     * Holder for text pages, which draws the page through a single TextDrawView.
     */
    public class TextPageViewHolder extends PageViewHolder {
        public TextDrawView textDrawView;

        public TextPageViewHolder(@NonNull View itemView) {
            super(itemView);
            textDrawView = itemView.findViewById(R.id.hhh_tv);
        }

        public TextDrawView getTextDrawView() {
            return textDrawView;
        }
    }
}
