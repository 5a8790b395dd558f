/*
 * Binds BookItemBean entries into ranked book rows showing name, up to two tags, cover, rank
 * number and hot text, and attaches a BookItemClickListener to each row. The index given at
 * construction picks the rank badge style. Style plays no part in binding; the click listener
 * reads it through getStyle for its event. refshData copies new content into the adapter's own
 * list and redraws all rows.
 */
package app.book.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.nav.FontUtils;
import app.base.adapter.BaseRecyclerAdapter;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

public class BookListAdapter extends BaseRecyclerAdapter<BookItemBean, BookListAdapter.BookViewHolder> {

    public int style = 0;
    public int index = 0;

    public BookListAdapter(Context context, ArrayList<BookItemBean> list, int index, int style) {
        super(context, list);
        this.index = index;
        this.style = style;
    }

    /**
     * The argument must not be the adapter's own list, because clearing first would empty it
     * before the copy; a null argument throws from addAll.
     */
    public void refshData(ArrayList<BookItemBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {

        BookViewHolder.getNameTv(holder).setText(list.get(position).getName());
        BookViewHolder.getTypeTv(holder).setText(joinTags(list.get(position).getTag()));

        // Setting the placeholder first stops a recycled row from showing the previous book's
        // cover while the new one loads.
        holder.imageView.setImageResource(R.drawable.picture_load);
        ImageLoader.loadImage(2, context, list.get(position).getCover(), holder.imageView);


        // With index 0, rows 0 and 1 get the home_list1 badge and later rows get home_list2; any
        // other index gives every row home_list2. The text colour is the same in every branch.
        if (index == 0) {
            if (position == 0 || position == 1) {
                BookViewHolder.getRankTv(holder).setBackgroundResource(R.mipmap.home_list1);
                BookViewHolder.getRankTv(holder).setTextColor(context.getResources().getColor(R.color.ffffff));
            } else {
                BookViewHolder.getRankTv(holder).setTextColor(context.getResources().getColor(R.color.ffffff));
                BookViewHolder.getRankTv(holder).setBackgroundResource(R.mipmap.home_list2);
            }

        } else {
            BookViewHolder.getRankTv(holder).setTextColor(context.getResources().getColor(R.color.ffffff));
            BookViewHolder.getRankTv(holder).setBackgroundResource(R.mipmap.home_list2);
        }

        FontUtils.applyBarlowFont(context, BookViewHolder.getRankTv(holder));
        BookViewHolder.getHotTv(holder).setText(list.get(position).getRank_text());
        // Prefixing "" makes the rank a String, so setText shows it as text.
        BookViewHolder.getRankTv(holder).setText("" + list.get(position).getRank());

        // The listener keeps this position and reads the list when tapped; refshData's
        // notifyDataSetChanged rebinds rows and replaces these listeners.
        holder.itemView.setOnClickListener(new BookItemClickListener(BookListAdapter.this, position));

    }

    // 最多拼接前两个标签
    public final String joinTags(ArrayList<String> list) {
        String str = "";
        if (list == null) return "";
        if (list.size() > 0) {
            str = list.get(0);
        }
        // Joins the first two tags with " · ": ["A","B","C"] gives "A · B", ["A"] gives "A", and
        // an empty list gives "".
        return list.size() > 1 ? str + " · " + list.get(1) : str;
    }

    @Override
    public BookViewHolder createVH(ViewGroup parent, int i) {
        View headerView = inflater.inflate(R.layout.book_list_ietm_layout, parent, false);
        return new BookViewHolder(headerView);
    }


    /**
     * Looks up the row's views once from book_list_ietm_layout; the static getters return these
     * fields.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTv, hotTv, typeTv, rankTv;
        public ImageView imageView;


        public BookViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.book_item_iv);
            nameTv = itemView.findViewById(R.id.book_item_name_tv);
            hotTv = itemView.findViewById(R.id.book_item_hot_tv);
            typeTv = itemView.findViewById(R.id.book_item_type_tv);
            rankTv = itemView.findViewById(R.id.home_book_pai_tv);


        }

        public static TextView getNameTv(BookViewHolder holder) {
            return holder.nameTv;
        }

        public static TextView getTypeTv(BookViewHolder holder) {
            return holder.typeTv;
        }


        public static TextView getRankTv(BookViewHolder holder) {
            return holder.rankTv;
        }

        public static TextView getHotTv(BookViewHolder holder) {
            return holder.hotTv;
        }
    }


    public static int getStyle(BookListAdapter adapter) {
        return adapter.style;
    }
}
