/*
 * Tag adapter for the book details flow layout: each tag string gets its own inflated card,
 * colored from the screen's current theme.
 */
package app.book.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.adnovel.jisu.R;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class BookTagAdapter extends TagAdapter<String> {
    private final BookDetailsActivity bookDetailsActivity;

    public BookTagAdapter(BookDetailsActivity bookDetailsActivity, List<String> datas) {
        super(datas);
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // attachToRoot is false, so the inflated view keeps the parent's layout params but is
        // returned unattached for the caller to place.
        View mView = LayoutInflater.from(bookDetailsActivity).inflate(R.layout.book_deatial_tag_tv_layout, parent, false);
        TextView tv = (TextView) mView.findViewById(R.id.bookdeatial_tag_tv);
        CardView cardView = mView.findViewById(R.id.hhuwyy_cardview);
        // The theme is read again for every tag, so tags built after a theme change pick up the
        // new card, text and background colors.
        cardView.setCardBackgroundColor(BookDetailsActivity.getTheme(bookDetailsActivity).getBgColor());
        tv.setTextColor(BookDetailsActivity.getTheme(bookDetailsActivity).getOtherColor());
        tv.setBackgroundColor(BookDetailsActivity.getTheme(bookDetailsActivity).getProssBarColor());
        tv.setText(s);
        return mView;
    }
}
