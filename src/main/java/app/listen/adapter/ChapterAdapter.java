/*
 * Shows a list of book chapters for listening, with one chapter marked as current by a highlight
 * colour, a looping Lottie animation and a played-percentage label. The chosen index is kept in
 * selectedPosition. Each row gets a ChapterClickListener at bind time, which calls selectPosition
 * and then the SelectionCallback. selectPosition rebinds every row, so the old highlight is
 * cleared and the new one drawn, and getProStr turns the selected index into the percentage
 * against the list size.
 */
package app.listen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.callbacks.SelectionCallback;
import app.nav.NumberFormatUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelsavo.ad.R;
import com.pelsavo.novel.bean.book.BookChapterBean;

import java.util.ArrayList;

public class ChapterAdapter extends BaseRecyclerAdapter<BookChapterBean, ChapterAdapter.ChapterViewHolder> {
    private SelectionCallback callBack;
    /**
     * Zero-based index of the highlighted chapter; it starts on the first row and is not checked
     * against the list size.
     */
    private int selectedPosition=0;

    public ChapterAdapter(Context context, ArrayList<BookChapterBean> list) {
        super(context, list);
    }

    /**
     * Rebinds the whole list rather than two rows, because only the index is stored and the
     * previously selected row must lose its highlight.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Turns the one-based selected index into a share of the chapter count: index 4 in a list of
     * 10 gives (5 / 10) * 100 = 50.0 before formatting. Going through a double keeps this from
     * being integer division, which would give 0 for every row before the last. Any exception
     * falls back to the string "0".
     */
    public String getProStr(){
        try{
            return NumberFormatUtils.formatTwoDecimals(((Double.parseDouble("" + (selectedPosition + 1)) / list.size())*100));
        }catch (Exception e){
            e.printStackTrace();
        }
        return "0";
    }

    public void setCallBack(SelectionCallback callBack) {
        this.callBack = callBack;
    }

    public SelectionCallback getCallBack() {
        return callBack;
    }

    @Override
    public ChapterViewHolder createVH(ViewGroup parent, int viewType) {
        return new ChapterViewHolder(inflater.inflate(com.adnovel.jisu.R.layout.listen_catalogue_item_layout, parent, false));
    }

    /**
     * Colours the title fe7033 and sets the TextView's selected state, which is cleared again in
     * the unselected branch of onBindViewHolder.
     */
    public void setSelectedChapter(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.fe7033));
        textView.setSelected(true);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        holder.getNameTv().setText(list.get(position).getTitle());
        if (selectedPosition == position) {
                setSelectedChapter(holder.getNameTv());
            // A chapter whose state is "1" becomes "2" once it is drawn as selected, so after the
            // selection moves on it takes the c989fa6 colour below instead of c2b3138.
            if (!TextUtils.isEmpty(list.get(position).getState())&&list.get(position).getState().equals("1")){
                list.get(position).setState("2");
            }

                holder.getProgressTv().setVisibility(View.VISIBLE);
                holder.getAnimationView().setVisibility(View.VISIBLE);
                holder.getAnimationView().setAnimation("playpro.json");
                holder.getProgressTv().setText("已播" + getProStr() + "%");
                holder.getAnimationView().loop(true);
                holder.getAnimationView().playAnimation();

        } else {
            // Rows are recycled, so an unselected row must hide the label and animation, stop the
            // animation and clear the selected flag that an earlier binding may have set.
            holder.getProgressTv().setVisibility(View.GONE);
            holder.getAnimationView().setVisibility(View.GONE);
            holder.getAnimationView().cancelAnimation();
            holder.getNameTv().setSelected(false);
            // An empty state and state "1" both use c2b3138; any other value uses c989fa6.
            if (TextUtils.isEmpty(list.get(position).getState())) {
                holder.getNameTv().setTextColor(ContextCompat.getColor(context, R.color.c2b3138));
            } else {
                if (list.get(position).getState().equals("1")) {
                    holder.getNameTv().setTextColor(ContextCompat.getColor(context, R.color.c2b3138));
                } else {
                    holder.getNameTv().setTextColor(ContextCompat.getColor(context, R.color.c989fa6));
                }
            }
        }
        /**
         * 章节点击
         */

        holder.itemView.setOnClickListener(new ChapterClickListener(this, position));
    }

    /**
     * Holds the title, progress label and animation views of one chapter row, looked up once per
     * inflated item.
     */
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private LottieAnimationView animationView;
        private TextView progressTv;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(com.adnovel.jisu.R.id.listen_catagolue_item_name_tv);
            progressTv = itemView.findViewById(com.adnovel.jisu.R.id.listen_catagolue_item_pro_tv);
            animationView = itemView.findViewById(com.adnovel.jisu.R.id.listen_catagolue_item_iv);
        }

        public TextView getNameTv() {
            return nameTv;
        }

        public TextView getProgressTv() {
            return progressTv;
        }

        public LottieAnimationView getAnimationView() {
            return animationView;
        }
    }
}
