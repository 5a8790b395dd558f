/*
 * Lists recommended books for three callers, told apart by source; the source also fixes the tag
 * name sent with expand and collapse events. Each BookItemBean's nodatatype selects the row type.
 * A value of 2 gives an empty-state BookListHolder that binds nothing. Any other value gives a
 * RecommendViewHolder filled with cover, name, intro, tags, score and serial status. Rows get an
 * ExpandClickListener for the description toggle and a RecommendBookClickListener for opening the
 * book, and the latter reads the tag position stored by setClickedPosition.
 */
package app.booklist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.adapter.BaseRecyclerAdapter;
import app.book.list.BookListHolder;
import app.nav.FontUtils;
import app.read.adapter.PageViewHolder;
import app.image.ImageLoader;

import com.sm.base.R;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

/**
 * @Description: 推荐列表适配器
 */

public class RecommendAdapter extends BaseRecyclerAdapter<BookItemBean, PageViewHolder> {
    /**
     * Field initializers run before this body, so these assignments replace the defaults. Sources
     * 1, 2 and 3 map to their own tag names, and any other source maps to "other".
     */
    public RecommendAdapter(Context context, ArrayList<BookItemBean> list, int type, int source) {
        super(context, list);
        this.type = type;
        this.source = source;
        if (source == 1) {
            tagName = "home_booklist_tag";
        } else if (source == 2) {
            tagName = "home_tag";
        } else if (source == 3) {
            tagName = "category_tag";
        } else {
            tagName = "other";
        }
    }

    public int type = 1;// 2 时隐藏展开栏
    public int source = 1;// 1 排行榜单  2 首页 3 分类
    /**
     * Stays -1 until setClickedPosition is called; RecommendBookClickListener sends its tag event
     * only when the value differs from -1.
     */
    public int clickedPosition = -1;//点击的标签位置
    public String tagName = "";


    public static int getSource(RecommendAdapter adapter) {
        return adapter.source;
    }

    public static String getTagName(RecommendAdapter adapter) {
        return adapter.tagName;
    }

    public static int getClickedPosition(RecommendAdapter adapter) {
        return adapter.clickedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's nodatatype, so createVH and the bind step both branch on the
        // same value, 2.
        return list.get(position).getNodatatype();
    }

    @NonNull
    @Override
    public PageViewHolder createVH(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new BookListHolder(inflater.inflate(com.adnovel.jisu.R.layout.nodata_item_layout, parent, false));
        } else {
            return new RecommendViewHolder(inflater.inflate(com.adnovel.jisu.R.layout.home_recommend_list_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, final int position) {
        if (list.get(position).getNodatatype() == 2) {
            return;
        }
        if (holder instanceof RecommendViewHolder) {
            final RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
            // Rows with an empty name are cleared and get no click listeners.
            if (TextUtils.isEmpty(list.get(position).getName())) {
                // Clearing is needed because a recycled holder would otherwise still show, and
                // respond to taps for, the previous book.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.expandTv.setOnClickListener(null);
                viewHolder.imageView.setImageDrawable(null);
                viewHolder.nameTv.setText("");
                viewHolder.desTv.setText("");
                viewHolder.typeTv.setText("");
                viewHolder.scoreTv.setText("");
                viewHolder.lianzhaiTv.setText("");
                viewHolder.iconTv.setText("");
                viewHolder.iconTv.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                return;
            }
            // mutate() keeps the alpha of 240 out of 255 (about 94% opaque) on this view's copy
            // only, and that same drawable is set back as the background.
            Drawable alpha = viewHolder.contentLayout.getBackground().mutate();
            alpha.setAlpha(240);
            viewHolder.contentLayout.setBackgroundDrawable(alpha);

            // Shows the word count and the status text joined by a fixed separator.
            viewHolder.lianzhaiTv.setText(list.get(position).getWords() + "字·" + list.get(position).getStatus_text());
            // ExpandClickListener sets the bean's line count to 3 or 10. A count above 3 shows the
            // collapse label; otherwise the expand label shows.
            viewHolder.desTv.setMaxLines(list.get(position).getMaxlines());
            if (list.get(position).getMaxlines() > 3) {
                viewHolder.expandTv.setText("收起");
            } else {
                viewHolder.expandTv.setText("展开");
            }
            // An empty mini_icon clears the badge. The two recognised values pick the hot or new
            // image, and any other non-empty value falls back to the hot image while still showing
            // its own text.
            if (TextUtils.isEmpty(list.get(position).getMini_icon())) {
                viewHolder.iconTv.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                viewHolder.iconTv.setText("");
            } else {
                if ("热".equals(list.get(position).getMini_icon())) {
                    viewHolder.iconTv.setBackgroundResource(com.adnovel.jisu.R.mipmap.home_hot);
                } else if ("新".equals(list.get(position).getMini_icon())) {
                    viewHolder.iconTv.setBackgroundResource(com.adnovel.jisu.R.mipmap.home_new);
                } else {
                    viewHolder.iconTv.setBackgroundResource(com.adnovel.jisu.R.mipmap.home_hot);
                }
                viewHolder.iconTv.setText(list.get(position).getMini_icon());
            }
            // Listeners are rebuilt on every bind with the current position and holder.
            viewHolder.expandTv.setOnClickListener(new ExpandClickListener(this, position, viewHolder));

            ImageLoader.loadImage(2, context, list.get(position).getCover(), viewHolder.imageView);
            viewHolder.nameTv.setText(list.get(position).getName());
            viewHolder.desTv.setText(list.get(position).getIntro());
            viewHolder.typeTv.setText(joinTags(list.get(position).getTag()));
            viewHolder.scoreTv.setText(list.get(position).getScore());
            FontUtils.applyBarlowFont(context, viewHolder.scoreTv);
            viewHolder.itemView.setOnClickListener(new RecommendBookClickListener(RecommendAdapter.this, position));
            // type is set once in the constructor and nothing here shows the layout again, so
            // every row of a type-2 adapter keeps the expand bar hidden.
            if (type == 2) {
                viewHolder.expandLayout.setVisibility(View.GONE);
            }
        }
    }

    public class RecommendViewHolder extends PageViewHolder {
        public TextView nameTv;
        public TextView iconTv;//新 热
        public TextView desTv;//描述
        public TextView expandTv;//展开
        public TextView typeTv;//类型
        public TextView lianzhaiTv;//连载状态
        public TextView scoreTv;//评分
        public ImageView imageView;
        public RelativeLayout contentLayout;
        public LinearLayout expandLayout;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTv = itemView.findViewById(com.adnovel.jisu.R.id.book_item_re_tv);
            imageView = itemView.findViewById(com.adnovel.jisu.R.id.home_recommend_item_iv);
            nameTv = itemView.findViewById(com.adnovel.jisu.R.id.home_recommend_item_name_tv);
            desTv = itemView.findViewById(com.adnovel.jisu.R.id.home_recommend_item_des_tv);
            expandTv = itemView.findViewById(com.adnovel.jisu.R.id.my_zhankai_tv);
            typeTv = itemView.findViewById(com.adnovel.jisu.R.id.home_recommend_item_type_tv);
            scoreTv = itemView.findViewById(com.adnovel.jisu.R.id.home_recommend_item_score_tv);
            lianzhaiTv = itemView.findViewById(com.adnovel.jisu.R.id.home_recommend_item_lianzhai_tv);
            contentLayout = itemView.findViewById(com.adnovel.jisu.R.id.book_right_lay);
            expandLayout = itemView.findViewById(com.adnovel.jisu.R.id.home_hitem_zhan_lay);
        }
    }

    /**
     * Joins at most the first two tags: null or empty gives "", ["A"] gives "A", and ["A", "B",
     * "C"] gives "A · B".
     */
    public final String joinTags(ArrayList<String> tags) {
        if (tags == null) return "";

        String tag = "";
        if (tags.size() > 0) tag = tags.get(0);
        if (tags.size() > 1) tag += " · " + tags.get(1);
        return tag;
    }
}
