/*
 * Entry points that place overlay views on the reading screen. The recommendation view and the
 * no-ad button always go through a thread that waits 300 ms and then works on the UI thread.
 * showPageView waits the same way only when showType is 1, and otherwise lays the view out at once
 * with the same steps as ShowPageViewRunnable.
 */
package app.book;

import android.view.View;
import android.widget.RelativeLayout;

import app.nav.ScreenHelper;
import ad.loader2.AdViewUtil;

import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.PageView;
import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadViewHelper {

    public static void showRecommend(ReadActivity activity, PageLoader loader, ReadRecommendPageView recommendView, PageView pageView){
        new RecommendViewThread(activity,loader,pageView,recommendView).start();
    }

    public static void showNoAdButton(ReadActivity activity){
        NoAdButtonThread thread = new NoAdButtonThread(activity);
        thread.start();
    }

    /**
     * 在末页显示视图
     * @param showType ->1 延迟显示else 直接显示
     */
    public static void showPageView(int showType,
                             ReadActivity activity,
                             PageLoader pageLoader, View view,PageView pageView){
        // The immediate branch touches views directly, so it has to be called on the UI thread.
        if(showType==1){//需要延迟显示
            new PageViewThread(activity,pageLoader,pageView,view).start();
        }else {//不需要延迟显示，直接显示
            // Nothing happens unless the loader is on its last page.
            if(activity!=null && pageLoader!=null && pageView!=null && pageLoader.isLastPage() ){
                if(activity.frameLayout!=null){
                    activity.frameLayout.setVisibility(View.VISIBLE);
                    // The view is detached from any earlier parent first, since addView rejects a
                    // child that already has one.
                    AdViewUtil.removeFromParent(view);
                    RelativeLayout.LayoutParams mFLLlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The view is 70dp shorter than the page view and 40dp narrower than the
                    // screen's short side, 20dp per side.
                    mFLLlp.height = pageView.mViewHeight-ScreenUtils.dpToPx(70);
                    mFLLlp.width = (int) (ScreenHelper.getInstance(activity).screenShortSide- ScreenUtils.dpToPx(40));
                    view.setLayoutParams(mFLLlp);
                    activity.frameLayout.addView(view);
                    RelativeLayout.LayoutParams mDLlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mDLlp.width = (int) (ScreenHelper.getInstance(activity).screenShortSide- ScreenUtils.dpToPx(40));
                    mDLlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // The frame layout is centred in its parent with a 30dp bottom margin.
                    mDLlp.bottomMargin = ScreenUtils.dpToPx(30);
                    activity.frameLayout.setLayoutParams(mDLlp);
                }
            }
        }
    }
}
