/*
 * Native-ad listener that ReadPageAdapter creates for one ad page; it feeds ad SDK events back
 * into the adapter's shared page list. Load, show and click are reported through EventReporter
 * with the book id, the 1-based chapter number and a progress string from getProgressText. A
 * rendered view is attached to the holder and stored on the page, so later binds can reuse it.
 * Close and error remove the page from the list and refresh the adapter.
 */
package app.read.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.listener.NativeListener;
import ad.loader2.AdPositionUtil;
import ad.loader2.AdViewUtil;
import app.core2.EventReporter;
import app.nav.ScreenHelper;
import app.timing.ReadTimer;

import com.pelsavo.novel.customview.book.read.CloseAdButtomView;
import com.pelsavo.novel.customview.dialog.MyDialogView;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.view.TxtPage;

 /**
  * Receives native-ad events for one ad page. position is the list index at bind time; every
  * handler works on the page bound there, and close and error look up its current index.
  */
 public class AdLoadCallback implements NativeListener {
        public final ReadPageAdapter adapter;
        public final int position;
        public final PageViewHolder holder;
        public final String adPosition;
        public final int adIndex;
        /**
         * Captured once, so the handlers still act on this page after other pages are inserted or
         * removed and the bound index shifts.
         */
        private final TxtPage page;

        public AdLoadCallback(ReadPageAdapter adapter, int position, PageViewHolder holder, String adPosition, int adIndex) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
            this.adPosition = adPosition;
            this.adIndex = adIndex;
            this.page = ReadPageAdapter.getList(adapter).get(position);
        }

        @Override
        public void onLoaded() {
            // Records on the page which ad slot filled it.
            page.adindex = adIndex;
            EventReporter.startEventTaskF(5, adPosition, ReadPageAdapter.getCollBookBean(adapter).get_id(), page.chapterPosition + 1 + "", adapter.getProgressText(page.chapterPosition));
        }

        @Override
        public void onRender(final View expressAdView) {
            if (expressAdView != null) {
                // The view is attached only when this page is not the last entry in the list.
                if (ReadPageAdapter.getList(adapter).indexOf(page) + 1 < ReadPageAdapter.getList(adapter).size()) {
                    try{
                        int itemWidth = 0;
                        // A View can have only one parent, so it is detached first; otherwise
                        // addView would throw.
                        AdViewUtil.removeFromParent(expressAdView);
                        ((ReadPageAdapter.AdViewHolder) holder).getFrameLayout().removeAllViews();
                        ((ReadPageAdapter.AdViewHolder) holder).getFrameLayout().addView(expressAdView);
                        // 计算广告容器宽度
                        itemWidth = (int) (ScreenHelper.getInstance(ReadPageAdapter.getContext(adapter)).screenShortSide - ScreenUtils.dpToPx(60));
                        // The width is the screen's short side minus 60dp in pixels, centred in
                        // the RelativeLayout container. For example, 1080px at density 3 gives
                        // 1080 - 180 = 900px.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.width = itemWidth;
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                        expressAdView.setLayoutParams(lp);
                        // Storing the view lets ReadPageAdapter skip a new ad request and reattach
                        // this view when the page is bound again.
                        page.view = expressAdView;
                    }catch (Exception e){
                        // Any failure while attaching is only logged. If it happens before the
                        // view is stored, page.view stays null and the next bind requests a new
                        // ad.
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onClick() {
            EventReporter.startEventTaskF(2, adPosition, ReadPageAdapter.getCollBookBean(adapter).get_id(), page.chapterPosition + 1 + "", adapter.getProgressText(page.chapterPosition));
        }

        @Override
        public void onClose() {
            // Ads whose position maps to the platform "my" are not removed on close. Instead, a
            // dialog built around a CloseAdButtomView is shown, with closeOtherIv called first.
            if(AdPositionUtil.getPlatform(adPosition).equals("my")){
                CloseAdButtomView closeAdButtomView = new CloseAdButtomView(ReadPageAdapter.getContext(adapter));
                closeAdButtomView.closeOtherIv();
                new MyDialogView(ReadPageAdapter.getContext(adapter), closeAdButtomView).show();
            }else{
                // Removes by object rather than by index, so the right page goes even if indexes
                // have moved. Clicks are then re-enabled and the whole list is refreshed.
                ReadPageAdapter.getList(adapter).remove(page);
                adapter.setEnabled(true);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(int code, String msg) {
            ((ReadPageAdapter.AdViewHolder) holder).getMsgTv().setText("加载失败");

            // Looked up again because the page may already be gone or sit at a new index. A result
            // of -1 means it was already removed, so nothing is reported or removed twice.
            int index = ReadPageAdapter.getList(adapter).indexOf(page);
            if (index < 0) {
                return;
            }
            // Besides the usual book, chapter and progress fields, the error event carries the
            // SDK's code and message.
            EventReporter.startEventTaskF(4, adPosition, code + "", msg, ReadPageAdapter.getCollBookBean(adapter).get_id(), ReadPageAdapter.getList(adapter).get(index).chapterPosition + 1 + "", adapter.getProgressText(ReadPageAdapter.getList(adapter).get(index).chapterPosition));

            ReadPageAdapter.getList(adapter).remove(index);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onShow() {
            // Skipped when the adapter has no book, so the daily ad count is not increased either.
            if (ReadPageAdapter.getCollBookBean(adapter) != null) {
                // Adds one to today's stored ad count.
                ReadTimer.saveAdCountToday(1);
                EventReporter.startEventTaskF(1, adPosition, ReadPageAdapter.getCollBookBean(adapter).get_id(), page.chapterPosition + 1 + "", adapter.getProgressText(page.chapterPosition));
            }
        }

    }
