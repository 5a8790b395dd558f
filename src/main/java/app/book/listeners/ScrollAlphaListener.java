/*
 * Fades two header backgrounds on the book details screen as the page scrolls. Alpha is 255 minus
 * scrollY: for example, 100 px gives 155, and anything past 255 px gives 0.
 */
package app.book.listeners;

import android.view.View;

import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class ScrollAlphaListener implements View.OnScrollChangeListener {
    private final BookDetailsActivity bookDetailsActivity;

    public ScrollAlphaListener(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 255) {
            // mutate gives each view its own drawable state, so the alpha change does not spread
            // to other views sharing the same drawable.
            bookDetailsActivity.huaIv.getBackground().mutate().setAlpha(0);
            bookDetailsActivity.zuohuaLay.getBackground().mutate().setAlpha(0);
        } else {
            bookDetailsActivity.huaIv.getBackground().mutate().setAlpha(255 - scrollY);
            bookDetailsActivity.zuohuaLay.getBackground().mutate().setAlpha(255 - scrollY);
        }
    }
}
