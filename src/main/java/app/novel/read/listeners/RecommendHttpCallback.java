/*
 * Fills the recommended-book page from the HTTP result, and hides the reader's frame when the
 * request fails. On success the data is stored in recommendView.bookItemBean and ishasdata is set.
 * The view then shows the cover, name, intro, a tag·status·words line, the score and a star
 * rating, and styles the add button by the book's state. A report event 22 with the book id and
 * the two source strings follows; complete does nothing.
 */
package app.novel.read.listeners;

import android.text.TextUtils;
import android.view.View;

import app.core2.EventReporter;
import ad.download.DebugLog;
import app.image.ImageLoader;

import com.pelsavo.ad.R;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.ReadRecommendBookBean;
import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.ui.book.ReadActivity;

public class RecommendHttpCallback implements HttpCallLinster {
    private final ReadRecommendPageView recommendView;
    private final String bookSource;
    private final String pageSource;
    public RecommendHttpCallback(ReadRecommendPageView recommendView, String bookSource, String pageSource){
        this.recommendView = recommendView;
        this.bookSource = bookSource;
        this.pageSource = pageSource;
    }
    @Override
    public void errorMsg(String msg) {
        try {
            // ishasdata is cleared before the context check, so it is false after any failure,
            // even outside ReadActivity.
            recommendView.ishasdata = false;
            if (recommendView.context instanceof ReadActivity) {
                ReadActivity activity = (ReadActivity) recommendView.context;
                activity.hideFrameLayout();
                activity.frameLayout.removeAllViews();//如果没有数据就移除掉
                DebugLog.error("消息");
            }
        } catch (Exception e) {
            // Any exception from the activity calls is printed and swallowed, so errorMsg never
            // throws.
            e.printStackTrace();
        }
    }

    @Override
    public void success(ComBaseBean bean) {

        // A null bean or null data is ignored entirely, and ishasdata and the views keep their
        // previous values.
        if (bean != null && bean.getData() != null) {
            recommendView.ishasdata = true;
            recommendView.bookItemBean = (ReadRecommendBookBean) bean.getData();
            if (recommendView != null) {
                recommendView.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadImage(2, recommendView.context, recommendView.bookItemBean.getCover(), recommendView.imageView);
            recommendView.nameTv.setText(recommendView.bookItemBean.getName());
            recommendView.desTv.setText(recommendView.bookItemBean.getIntro());
            // Joins three parts with middle dots: the tag passed through getTagString, the status
            // text and the word count.
            recommendView.typeTv.setText(recommendView.getTagString(recommendView.bookItemBean.getTag()) + "·" + recommendView.bookItemBean.getStatus_text() + "·" + recommendView.bookItemBean.getWords());
            recommendView.scoreTv.setText(recommendView.bookItemBean.getScore());
            if (TextUtils.isEmpty(recommendView.bookItemBean.getScore())) {
                recommendView.starView.setRating(0f);
            } else {
                // The rating is half the score, so a score of 8.6 gives 4.3 stars, and an empty
                // score shows 0. A score that isn't a number makes parseFloat throw
                // NumberFormatException.
                recommendView.starView.setRating(Float.parseFloat(recommendView.bookItemBean.getScore()) / 2);
            }
            // State 1 is the value RecommendAddCallback sets after a successful add, and it shows
            // the added style. Any other state shows the "+稍后再读" prompt with fixed resource
            // colours.
            if (recommendView.bookItemBean.getState() == 1) {
                recommendView.cardView.setCardBackgroundColor(recommendView.pageStyle.getProssBarColor());
                recommendView.addTv.setTextColor(recommendView.pageStyle.getOtherColor());
                recommendView.addTv.setText("已加入书架");
            } else {
                recommendView.cardView.setCardBackgroundColor(recommendView.context.getResources().getColor(R.color.fe7033));
                recommendView.addTv.setTextColor(recommendView.context.getResources().getColor(com.adnovel.jisu.R.color.ffffff));
                recommendView.addTv.setText("+稍后再读");
            }

            // Reported only after the view is filled, with the id turned into a string and the
            // fixed tag chapter_end_tj.
            EventReporter.startEventTaskD(22, recommendView.bookItemBean.getId() + "", bookSource, "chapter_end_tj", pageSource);

        }

    }

    @Override
    public void complete() {

    }
}
