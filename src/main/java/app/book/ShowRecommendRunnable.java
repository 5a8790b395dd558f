/*
 * Runs on the UI thread after RecommendViewThread's wait and puts the recommendation view into the
 * activity's frame layout. It acts only when the loader is on its last recommendation page, the
 * view has data and the page is ready.
 */
package app.book;

import android.view.View;
import android.widget.RelativeLayout;

import app.nav.ScreenHelper;
import ad.loader2.AdViewUtil;

import com.pelsavo.novel.pagereader.utils.ScreenUtils;

public class ShowRecommendRunnable implements Runnable{

    public final RecommendViewThread thread;

    public ShowRecommendRunnable(RecommendViewThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if(thread.activity!=null && thread.loader!=null && thread.pageView!=null && thread.loader.isLastTuijian()){//推荐页面
            if(thread.recommendView!=null && thread.recommendView.ishasdata && thread.activity.isPageReady){
                thread.activity.frameLayout.setVisibility(View.VISIBLE);
                AdViewUtil.removeFromParent(thread.recommendView);
                RelativeLayout.LayoutParams mFLLlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Unlike the end-page view, the frame takes the full page view height with 20dp
                // side margins, and the frame's own layout params are set before the view is
                // added.
                mFLLlp.height = thread.pageView.mViewHeight;
                mFLLlp.leftMargin = ScreenUtils.dpToPx(20);
                mFLLlp.rightMargin = ScreenUtils.dpToPx(20);
                mFLLlp.width = (int) (ScreenHelper.getInstance(thread.activity).screenShortSide- ScreenUtils.dpToPx(40));
                thread.activity.frameLayout.setLayoutParams(mFLLlp);
                thread.activity.frameLayout.addView(thread.recommendView);
                RelativeLayout.LayoutParams mDLlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The recommendation view sits at the bottom of the frame with a 40dp bottom
                // margin.
                mDLlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mDLlp.width = (int) (ScreenHelper.getInstance(thread.activity).screenShortSide- ScreenUtils.dpToPx(40));
                mDLlp.bottomMargin = ScreenUtils.dpToPx(40);
                thread.recommendView.setLayoutParams(mDLlp);
            }

        }
    }
}
