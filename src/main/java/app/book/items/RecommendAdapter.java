/*
 * Shows recommended books as cards with a cover, name, author and a translucent score badge. Text
 * colours set through setColors are applied when holders are created and again on each bind.
 * setColors redraws the list so that rows already on screen pick up the new colours. Taps go to
 * FinishAndOpenBookListener, which reads typetag and callBack through the static getters here.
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
import app.callbacks.IndexCallback;
import app.base.adapter.BaseRecyclerAdapter;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

public class RecommendAdapter extends BaseRecyclerAdapter<BookItemBean, RecommendAdapter.RecommendViewHolder> {

    /**
     * Passed as the BookConfig type when a card is tapped.
     */
    public int typetag = 0;
    /**
     * Optional; when it is null, the tap listener skips the callback.
     */
    public IndexCallback callBack;
    public int nameColor = 0;
    public int descColor = 0;

    public RecommendAdapter(Context context, ArrayList<BookItemBean> list, int type) {
        super(context, list);
        this.typetag = type;
    }

    /**
     *
     * @param nameColor     0 不修改
     * @param descColor     仅在 nameColor 非 0 时生效
     */
    public void setColors(@IdRes int nameColor, @IdRes int descColor) {
        this.nameColor = nameColor;
        this.descColor = descColor;
        // Redraws every row because onBindViewHolder reapplies the colours. Setting nameColor back
        // to 0 leaves already-coloured rows as they are, since binding then changes nothing.
        notifyDataSetChanged();
    }

    public void setCallBack(IndexCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {

        RecommendViewHolder.getNameTv(holder).setText(list.get(position).getName());
        RecommendViewHolder.getScoreTv(holder).setText(list.get(position).getScore());
        // Appending "" turns the author value into a String for setText.
        RecommendViewHolder.getDesTv(holder).setText(list.get(position).getAuthor() + "");
        if (nameColor != 0) {
            RecommendViewHolder.getNameTv(holder).setTextColor(nameColor);
            RecommendViewHolder.getDesTv(holder).setTextColor(descColor);
        }

        ImageLoader.loadImage(2, context, list.get(position).getCover(), RecommendViewHolder.getIcon(holder));
        // mutate() gives this view its own copy of the background, so the alpha of 150 (of 255)
        // does not spread to other views sharing that drawable. The score view needs a background
        // or this line throws.
        RecommendViewHolder.getScoreTv(holder).getBackground().mutate().setAlpha(150);
        // The listener keeps this bind-time position and reads the list only when tapped.
        holder.itemView.setOnClickListener(new FinishAndOpenBookListener(RecommendAdapter.this, position));

    }

    @Override
    public RecommendViewHolder createVH(ViewGroup parent, int i) {
        View headerView = inflater.inflate(R.layout.bookread_tuijian_item_layout, parent, false);
        return new RecommendViewHolder(headerView);
    }


    /**
     * Non-static so that its constructor can read the adapter's current colours.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTv, scoreTv, desTv;
        public ImageView icon, bgIv;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.related_item_iv);
            bgIv = itemView.findViewById(R.id.related_item_bg_iv);
            nameTv = itemView.findViewById(R.id.related_item_name_tv);
            scoreTv = itemView.findViewById(R.id.related_item_score_tv);
            desTv = itemView.findViewById(R.id.related_item_des_tv);

            // Colours are applied when the holder is created and again on each bind. A nameColor of 0 keeps the
            // layout's colours, and descColor is then ignored as well.
            if (nameColor != 0) {
                nameTv.setTextColor(nameColor);
                desTv.setTextColor(descColor);
            }

        }

        public static TextView getNameTv(RecommendViewHolder holder) {
            return holder.nameTv;
        }

        public static TextView getScoreTv(RecommendViewHolder holder) {
            return holder.scoreTv;
        }

        public static TextView getDesTv(RecommendViewHolder holder) {
            return holder.desTv;
        }

        public static ImageView getIcon(RecommendViewHolder holder) {
            return holder.icon;
        }
    }


    /**
     * Read by FinishAndOpenBookListener; the getters below expose the remaining adapter fields in
     * the same way.
     */
    public static int getTypeTag(RecommendAdapter adapter) {
        return adapter.typetag;
    }

    public static IndexCallback getCallBack(RecommendAdapter adapter) {
        return adapter.callBack;
    }


    public static int getNameColor(RecommendAdapter adapter) {
        return adapter.nameColor;
    }

    public static int getDescColor(RecommendAdapter adapter) {
        return adapter.descColor;
    }
}
