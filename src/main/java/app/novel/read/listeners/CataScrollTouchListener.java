/*
 * Drives the catalog from drags on the fast-scroll thumb. The finger's raw Y minus
 * readCataView.top both places the thumb and picks a proportional list index. canscroll is cleared
 * on each event and set again only on ACTION_UP, which pauses CataScrollListener's thumb updates
 * in between.
 */
package app.novel.read.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

/**
 * 目录快速滚动条的触摸监听
 */
public class CataScrollTouchListener implements View.OnTouchListener {

    private final ReadCataView readCataView;
    private final float bottomLimit;
    public CataScrollTouchListener(ReadCataView readCataView, float bottomLimit){
        this.readCataView = readCataView;
        this.bottomLimit = bottomLimit;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        //设置滚动条位置；判断起始的位置；获取滚动的百分比大小，乘以总item个数；滚动到当前item位置
        readCataView.canscroll = false;//表示触摸滚动无效
        if (readCataView.listadapter.size() > 0) {
            if (event.getRawY() - readCataView.top > 0) {
                // 计算滚动多少个item长度
                //按键范围为：:  rawy -- top -- view.getHeight()
                    if (event.getRawY() < bottomLimit -ScreenUtils.dpToPx(25)) {
                        readCataView.scrollIv.setTranslationY(event.getRawY() - readCataView.top);
                        // The index is the touch's fraction of the track times the item count. For
                        // example, a touch 300px below top on a 600px track with 200 items gives
                        // 100.
                        int i = (int) (Double.parseDouble((event.getRawY() - readCataView.top) + "") / Double.parseDouble((bottomLimit -ScreenUtils.dpToPx(25) - readCataView.top) + "") * readCataView.listadapter.size());
                        readCataView.mLvCategory.scrollToPosition(i);
                    } else {
                        readCataView.scrollIv.setTranslationY(readCataView.parentLayout.getHeight() - readCataView.scrollIv.getHeight());
                        readCataView.mLvCategory.scrollToPosition(readCataView.listadapter.size() - 1);
                    }

            } else {
                // Touches at or above top jump to the first item, and the thumb is not moved in
                // this branch.
                readCataView.mLvCategory.scrollToPosition(0);
            }

        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            readCataView.canscroll = true;//表示触摸滚动有效
        }
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true;
    }
}
