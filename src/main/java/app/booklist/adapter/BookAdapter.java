/*
 * Binds a list of BookItemBean rows into cards that show the cover, name, score and a tag line.
 * Each card gets a BookItemClickListener that opens the book. BookViewHolder looks up its child
 * views once and exposes them through static getters that the bind step uses. Every bind restyles
 * all views, because RecyclerView reuses holders and a recycled card would otherwise keep the
 * previous row's placeholder visibility or score background.
 */
package app.booklist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.nav.FontUtils;
import app.nav.PairText;
import app.image.ImageLoader;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

/**
 * @Description: 追更 适配器
 */

public class BookAdapter extends BaseRecyclerAdapter<BookItemBean, BookAdapter.BookViewHolder> {

    public BookAdapter(Context context, ArrayList<BookItemBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public BookViewHolder createVH(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's own size
        // parameters and leaves RecyclerView to attach the view.
        return new BookViewHolder(inflater.inflate(R.layout.home_chase_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BookViewHolder holder, final int position) {
        BookViewHolder.getNameView(holder).setText(list.get(position).getName());
        BookViewHolder.getScoreView(holder).setText(list.get(position).getScore());
        ImageLoader.loadImage(2, context, list.get(position).getCover(), BookViewHolder.getCoverView(holder));
        // A row whose is_last_open is "1" gets a fixed label instead of its tags; any other value,
        // including null, shows the joined tags.
        if ("1".equals(list.get(position).getIs_last_open())) {
            BookViewHolder.getTagView(holder).setText("最近在看");
        } else {
            BookViewHolder.getTagView(holder).setText(PairText.joinFirstTwo(list.get(position).getTag()));
        }
        // mutate() gives this view its own copy of the background state, so the alpha of 120 out
        // of 255 (about 47% opaque) does not leak to other views that use the same drawable
        // resource.
        BookViewHolder.getJianbanLayout(holder).getBackground().mutate().setAlpha(120);

        // Only the first card shows the placeholder view; the else branch hides it again when a
        // recycled holder that once sat at position 0 is reused lower down.
        if (position == 0) {
            BookViewHolder.getPlaceholderView(holder).setVisibility(View.VISIBLE);
        } else {
            BookViewHolder.getPlaceholderView(holder).setVisibility(View.GONE);
        }
        try {
            // The float 9.1f is slightly above the double 9.1, so a score of "9.1" passes and
            // "9.0" does not. Passing rows get the highlight background at full alpha, and the
            // others get the dark one at 160.
            if (Float.parseFloat(list.get(position).getScore()) >= 9.1) {
                BookViewHolder.getScoreView(holder).setBackgroundResource(R.drawable.fe9833_buttomright_shape_2);
                BookViewHolder.getScoreView(holder).getBackground().mutate().setAlpha(255);
            } else {
                BookViewHolder.getScoreView(holder).setBackgroundResource(R.drawable.c000_buttomright_shape_2);
                BookViewHolder.getScoreView(holder).getBackground().mutate().setAlpha(160);
            }
        } catch (Exception e) {
            // A null or non-numeric score makes parseFloat throw and lands here, and the row gets
            // the dark background at a lower alpha of 125.
            e.printStackTrace();
            BookViewHolder.getScoreView(holder).setBackgroundResource(R.drawable.c000_buttomright_shape_2);
            BookViewHolder.getScoreView(holder).getBackground().mutate().setAlpha(125);
        }
        FontUtils.applyBarlowFont(context, BookViewHolder.getScoreView(holder));
        // The listener keeps the position seen at bind time and reads the list with that index
        // when clicked.
        holder.itemView.setOnClickListener(new BookItemClickListener(BookAdapter.this, position));
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView scoreTv;
        public ImageView iv;
        public TextView tagTv;
        public RelativeLayout jianbanLayout;
        public View placeholderView;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.chase_item_iv);
            nameTv = itemView.findViewById(R.id.chase_item_name_tv);
            scoreTv = itemView.findViewById(R.id.chase_item_score_tv);
            tagTv = itemView.findViewById(R.id.chase_item_tag_tv);
            jianbanLayout = itemView.findViewById(R.id.chase_item_jianban_lay);
            placeholderView = itemView.findViewById(R.id.zhanwei_view);
        }

        public static TextView getNameView(BookViewHolder holder) {
            return holder.nameTv;
        }

        public static TextView getScoreView(BookViewHolder holder) {
            return holder.scoreTv;
        }

        public static ImageView getCoverView(BookViewHolder holder) {
            return holder.iv;
        }

        public static TextView getTagView(BookViewHolder holder) {
            return holder.tagTv;
        }

        public static RelativeLayout getJianbanLayout(BookViewHolder holder) {
            return holder.jianbanLayout;
        }

        public static View getPlaceholderView(BookViewHolder holder) {
            return holder.placeholderView;
        }
    }

}
