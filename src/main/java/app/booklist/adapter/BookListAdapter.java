/*
 * Binds book rows in a multi-type list. Each row shows a cover, name, intro, up to two tags, a
 * score, the word count with status, and an optional badge. Row state that must survive recycling,
 * such as the intro's line limit, is kept on the BookItemBean itself, so a later bind restores
 * what ExpandTextListener stored. Each bind builds new click listeners with this adapter and the
 * current position, and they read list and mContext through it.
 */
package app.booklist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.adapter.MultiTypeAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import app.nav.FontUtils;
import app.image.ImageLoader;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

public class BookListAdapter extends MultiTypeAdapter<BookItemBean> {
    /**
     * Sent as the display-mode field of BookClickListener's exposure event. It starts at 0 and
     * changes through setDisplayMode.
     */
    int displayMode = 0;

    public BookListAdapter(Context context, LayoutHelper holderFactory, ArrayList<BookItemBean> list, int itemCount, int viewType) {
        super(context, holderFactory, itemCount, list, viewType);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Returns at most the first two tags, joined by " · ". For example, ["A","B","C"] gives "A ·
     * B", ["A"] gives "A", and null or an empty list gives "".
     */
    public final String joinTags(ArrayList<String> tags) {
        String result = "";
        if (tags == null) return result;
        if (tags.size() > 0) result = tags.get(0);
        if (tags.size() > 1) result += " · " + tags.get(1);
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView imageView = holder.getView(R.id.home_recommend_item_iv);
        TextView nameTv = holder.getView(R.id.home_recommend_item_name_tv);
        TextView desTv = holder.getView(R.id.home_recommend_item_des_tv);
        TextView zhankaiTV = holder.getView(R.id.my_zhankai_tv);
        TextView type1Tv = holder.getView(R.id.home_recommend_item_type_tv);
        TextView scoreTv = holder.getView(R.id.home_recommend_item_score_tv);
        TextView lianzaiTv = holder.getView(R.id.home_recommend_item_lianzhai_tv);
        TextView reTv = holder.getView(R.id.book_item_re_tv);


        lianzaiTv.setText(list.get(position).getWords() + "字·" + list.get(position).getStatus_text());

        // With no badge text, the background and text are cleared so a recycled view does not keep
        // an earlier row's badge.
        if (TextUtils.isEmpty(list.get(position).getMini_icon())) {
            reTv.setBackgroundColor(mContext.getResources().getColor(com.sm.base.R.color.transparent));
            reTv.setText("");
        } else {
            // "热" and "新" each pick their own background. Any other non-empty badge falls back to
            // the hot background and still shows its own text.
            if ("热".equals(list.get(position).getMini_icon())) {
                reTv.setBackgroundResource(R.mipmap.home_hot);
            } else if ("新".equals(list.get(position).getMini_icon())) {
                reTv.setBackgroundResource(R.mipmap.home_new);
            } else {
                reTv.setBackgroundResource(R.mipmap.home_hot);
            }
            reTv.setText(list.get(position).getMini_icon());
        }


        // The drawable is mutated before its alpha is set to 240, so the change applies only to
        // this view's drawable and not to state shared with other users of the same resource.
        RelativeLayout relativeLayout = holder.getView(R.id.book_right_lay);
        Drawable background = relativeLayout.getBackground();
        Drawable mutate = background.mutate();
        mutate.setAlpha(240);
        relativeLayout.setBackgroundDrawable(mutate);

        FontUtils.applyBarlowFont(mContext, scoreTv);

        desTv.setMaxLines(list.get(position).getMaxlines());

        // A limit above 3 means the intro is expanded, so the toggle offers collapse. A limit of 3
        // or less offers expand.
        if (list.get(position).getMaxlines() > 3) {
            zhankaiTV.setText("收起");
        } else {
            zhankaiTV.setText("展开");
        }

        zhankaiTV.setOnClickListener(new ExpandTextListener(this, position, desTv, zhankaiTV));


        ImageLoader.loadImage(2, mContext, list.get(position).getCover(), imageView);

        nameTv.setText(list.get(position).getName());
        desTv.setText(list.get(position).getIntro());
        type1Tv.setText(joinTags(list.get(position).getTag()));
        scoreTv.setText(list.get(position).getScore());

        holder.itemView.setOnClickListener(new BookClickListener(this, position));
    }
}
