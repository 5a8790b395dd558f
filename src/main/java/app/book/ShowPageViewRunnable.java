/*
 * Runs on the UI thread after PageViewThread's wait and does the same layout as the immediate
 * branch of ReadViewHelper.showPageView. The last-page check is made here, after the wait, so the
 * page state at that moment decides whether the view appears.
 */
package app.book;

import android.view.View;
import android.widget.RelativeLayout;

import app.nav.ScreenHelper;
import ad.loader2.AdViewUtil;

import com.pelsavo.novel.pagereader.utils.ScreenUtils;

public class ShowPageViewRunnable implements Runnable{
    public final PageViewThread thread;

    public ShowPageViewRunnable(PageViewThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if(thread.activity!=null && thread.loader!=null && thread.pageView!=null && thread.loader.isLastPage()){
            if(thread.activity.frameLayout!=null){
                thread.activity.frameLayout.setVisibility(View.VISIBLE);
                // Detached first, since addView rejects a child that already has a parent.
                AdViewUtil.removeFromParent(thread.view);
                RelativeLayout.LayoutParams mFLLlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // 70dp shorter than the page view and 40dp narrower than the short screen side;
                // the frame is then centred with a 30dp bottom margin.
                mFLLlp.height = thread.pageView.mViewHeight-ScreenUtils.dpToPx(70);
                mFLLlp.width = (int) (ScreenHelper.getInstance(thread.activity).screenShortSide- ScreenUtils.dpToPx(40));
                thread.view.setLayoutParams(mFLLlp);
                thread.activity.frameLayout.addView(thread.view);
                RelativeLayout.LayoutParams mDLlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                mDLlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mDLlp.bottomMargin = ScreenUtils.dpToPx(30);
                mDLlp.width = (int) (ScreenHelper.getInstance(thread.activity).screenShortSide- ScreenUtils.dpToPx(40));
                thread.activity.frameLayout.setLayoutParams(mDLlp);
            }
        }
    }

}
