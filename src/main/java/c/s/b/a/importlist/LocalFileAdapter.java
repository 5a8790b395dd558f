/*
 * Shows the results of a local file scan as a list that mixes title rows and file rows. A file row
 * shows its name, type and formatted size, a shelf marker and a selection icon. Binding checks
 * each file's path with BookShelfHelper.isUserBookOnShelf and writes the result back into the
 * item. When a keyword is set, binding also highlights it in file names. Taps on every row go to
 * LocalFileClickListener, which toggles selection and reports through the SelectionCallback passed
 * to setCallback.
 */
package c.s.b.a.importlist;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.book.BookShelfHelper;
import app.book.FileSizeFormatter;
import app.callbacks.SelectionCallback;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.importbook.LocalFileItemBean;

import java.util.ArrayList;

public class LocalFileAdapter extends BaseRecyclerAdapter<LocalFileItemBean, LocalFileAdapter.LocalFileViewHolder> {
    /**
     * Empty means no highlighting. setKeyword does not rebind, so the list has to be refreshed
     * before a new keyword shows.
     */
    public String keyword = "";
    public SelectionCallback callback;

    public LocalFileAdapter(Context context, ArrayList<LocalFileItemBean> list) {
        super(context, list);
    }

    public static SelectionCallback getCallback(LocalFileAdapter adapter) {
        return adapter.callback;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public LocalFileViewHolder createVH(ViewGroup parent, int type) {
        View inflate = inflater.inflate(R.layout.scan_book_listitem_layout, parent, false);
        LocalFileViewHolder localFileViewHolder = new LocalFileViewHolder(inflate);
        return localFileViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LocalFileViewHolder holder, int position) {
        // Type 2 marks a title row: only the title text is shown and the file body is hidden.
        // Every other type is bound as a file row.
        if (list.get(position).type == 2){
            //标题
            LocalFileViewHolder.getTitleTv(holder).setText(list.get(position).name);
            LocalFileViewHolder.getTitleTv(holder).setVisibility(View.VISIBLE);
            LocalFileViewHolder.getBodyLay(holder).setVisibility(View.GONE);
        }else {
            LocalFileViewHolder.getTitleTv(holder).setVisibility(View.GONE);

            LocalFileViewHolder.getBodyLay(holder).setVisibility(View.VISIBLE);

            LocalFileViewHolder.getNameTv(holder).setText(list.get(position).name);
            // The size goes through FileSizeFormatter.formatSize before being shown after the
            // type.
            LocalFileViewHolder.getDesTv(holder).setText("类型："+list.get(position).classtype+"      大小："+ FileSizeFormatter.formatSize(list.get(position).size));
            // Without a keyword the name gets the plain color. With one, highlightKeyword sets the
            // spanned text and leaves the view's existing color for the rest of the name.
            if (TextUtils.isEmpty(keyword)){
                //非高亮
                LocalFileViewHolder.getNameTv(holder).setTextColor(context.getResources().getColor(com.pelsavo.ad.R.color.c2b3138));
            }else {
                //高亮关键字
                highlightKeyword(LocalFileViewHolder.getNameTv(holder),list.get(position).name);
            }
            // Binding writes back into the item. A file already on the shelf is forced unselected
            // and flagged as added, so it cannot stay selected once imported. Any other file has
            // its added flag cleared but keeps its selection.
            if (BookShelfHelper.isUserBookOnShelf(list.get(position).path)){
                //已添加
                LocalFileViewHolder.getAddTv(holder).setText("已加入书架");
                list.get(position).setIsselect(false);
                list.get(position).setIsaddShelf(true);

            }else {
                LocalFileViewHolder.getAddTv(holder).setText("");
                list.get(position).setIsaddShelf(false);

            }
            // The icon reflects isselect after that write-back, so every on-shelf file shows the
            // unchecked icon.
            if (list.get(position).isselect){
                LocalFileViewHolder.getSelectIv(holder).setImageResource(R.mipmap.bookshelf_lmport_file_select);
            }else {
                LocalFileViewHolder.getSelectIv(holder).setImageResource(R.mipmap.bookshelf_lmport_file_unchecked);
            }
        }
        // Title rows get a listener too; LocalFileClickListener ignores taps on them.
        holder.itemView.setOnClickListener(new LocalFileClickListener(this,position,holder));
    }

    /**
     * Colors the first occurrence of the keyword that indexOf finds, using the accent color. For
     * example, name "mybook.txt" with keyword "book" gives index 2 and a span over characters 2 to
     * 6.
     */
    public final void highlightKeyword(TextView textView, String name) {
        //查找关键字索引
        int index = name.indexOf(keyword);
        SpannableString spannableString = new SpannableString(name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(com.pelsavo.ad.R.color.fe7033));//设置前景色颜色
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the span.
        spannableString.setSpan(colorSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setText(spannableString);
    }

    public class LocalFileViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv,nameTv,addTv,desTv;
        public ImageView icom,selectIv;
        public RelativeLayout bodyLay;
        public LocalFileViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.scan_book_listitem_title_tv);
            nameTv = itemView.findViewById(R.id.scan_book_listitem_name_tv);
            addTv = itemView.findViewById(R.id.scan_book_listitem_add_tv);
            desTv = itemView.findViewById(R.id.scan_book_listitem_des_tv);
            selectIv = itemView.findViewById(R.id.scan_book_listitem_select_iv);
            icom = itemView.findViewById(R.id.scan_book_listitem_icom);
            bodyLay = itemView.findViewById(R.id.scan_book_listitem_bodylay);
        }

        public static TextView getTitleTv(LocalFileViewHolder holder) {
            return holder.titleTv;
        }

        public static RelativeLayout getBodyLay(LocalFileViewHolder holder) {
            return holder.bodyLay;
        }

        public static TextView getNameTv(LocalFileViewHolder holder) {
            return holder.nameTv;
        }

        public static TextView getDesTv(LocalFileViewHolder holder) {
            return holder.desTv;
        }

        public static TextView getAddTv(LocalFileViewHolder holder) {
            return holder.addTv;
        }

        public static ImageView getSelectIv(LocalFileViewHolder holder) {
            return holder.selectIv;
        }
    }
}
