/*
 * Shows related books as cards with a cover, name, author and a translucent score badge. It uses
 * the same view ids as RecommendAdapter but its own item layout. Colours set through setColors are
 * applied when holders are created and on each bind. A tap finishes the hosting activity and opens
 * the book's details through FinishAndOpenRelatedListener.
 */
package app.book.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.base.adapter.BaseRecyclerAdapter;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

public class RelatedAdapter extends BaseRecyclerAdapter<BookItemBean, RelatedAdapter.RelatedViewHolder> {

    public int nameColor = 0;
    public int descColor = 0;

    public RelatedAdapter(Context context, ArrayList<BookItemBean> list) {
        super(context, list);
    }

    /**
     *
     * @param nameColor     0 不修改
     * @param descColor     仅在 nameColor 非 0 时生效
     */
    public void setColors(@IdRes int nameColor, @IdRes int descColor) {
        this.nameColor = nameColor;
        this.descColor = descColor;
        // Redraws every row so that onBindViewHolder reapplies the colours; a later nameColor of 0
        // does not undo colours already set on existing rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedViewHolder holder, int position) {

        RelatedViewHolder.getNameTv(holder).setText(list.get(position).getName());
        RelatedViewHolder.getScoreTv(holder).setText(list.get(position).getScore());
        // The "" suffix makes the author a String for setText.
        RelatedViewHolder.getDesTv(holder).setText(list.get(position).getAuthor() + "");
        if (nameColor != 0) {
            RelatedViewHolder.getNameTv(holder).setTextColor(nameColor);
            RelatedViewHolder.getDesTv(holder).setTextColor(descColor);
        }

        ImageLoader.loadImage(2, context, list.get(position).getCover(), RelatedViewHolder.getIcon(holder));
        // mutate() keeps the alpha of 150 (of 255) on this view's own drawable copy rather than on
        // every view sharing it; the score view needs a background or this line throws.
        RelatedViewHolder.getScoreTv(holder).getBackground().mutate().setAlpha(150);
        // Captures the bind-time position; the listener reads the list only when tapped.
        holder.itemView.setOnClickListener(new FinishAndOpenRelatedListener(RelatedAdapter.this, position));

    }

    @Override
    public RelatedViewHolder createVH(ViewGroup parent, int i) {
        View headerView = inflater.inflate(R.layout.related_recommend_item_layout, parent, false);
        return new RelatedViewHolder(headerView);
    }


    /**
     * Non-static so that its constructor can read the adapter's colours at creation time.
     */
    public class RelatedViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTv, scoreTv, desTv;
        public ImageView icon, bgIv;

        public RelatedViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.related_item_iv);
            bgIv = itemView.findViewById(R.id.related_item_bg_iv);
            nameTv = itemView.findViewById(R.id.related_item_name_tv);
            scoreTv = itemView.findViewById(R.id.related_item_score_tv);
            desTv = itemView.findViewById(R.id.related_item_des_tv);

            // A nameColor of 0 keeps the layout's colours and skips descColor too; both are also
            // applied again on every bind.
            if (nameColor != 0) {
                nameTv.setTextColor(nameColor);
                desTv.setTextColor(descColor);
            }

        }

        public static TextView getNameTv(RelatedViewHolder holder) {
            return holder.nameTv;
        }

        public static TextView getScoreTv(RelatedViewHolder holder) {
            return holder.scoreTv;
        }

        public static TextView getDesTv(RelatedViewHolder holder) {
            return holder.desTv;
        }

        public static ImageView getIcon(RelatedViewHolder holder) {
            return holder.icon;
        }
    }

    /**
     * Static readers for the colour fields, matching the getters in RecommendAdapter.
     */
    public static int getNameColor(RelatedAdapter adapter) {
        return adapter.nameColor;
    }

    public static int getDescColor(RelatedAdapter adapter) {
        return adapter.descColor;
    }
}
