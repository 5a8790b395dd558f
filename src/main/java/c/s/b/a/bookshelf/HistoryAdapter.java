/*
 * Lists reading-history books. Each row shows a cover, author and status, progress, time since
 * last read, and either an action button or a selection icon. The type field switches modes: 1
 * shows the button, and any other value shows the selection icon. Each bind attaches three
 * listeners built from this adapter and the row position: ReadClickListener on the row,
 * HistoryItemClickListener on the button and SelectClickListener on the icon. The dialog field is
 * shared: HistoryItemClickListener stores the loading dialog there and AddShelfCallback dismisses
 * it.
 */
package c.s.b.a.bookshelf;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.book.BookShelfHelper;
import app.timing.TimeUtils;
import app.image.ImageLoader;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.CollBookBean;

import java.util.ArrayList;

public class HistoryAdapter extends BaseRecyclerAdapter<CollBookBean, HistoryAdapter.HistoryViewHolder> {
    public Dialog dialog;
    /**
     * Starts in mode 1. ReadClickListener reads it through getType and opens the reader only in
     * that mode.
     */
    public int type = 1;
    /**
     * Called by SelectClickListener after each toggle.
     */
    public SelectListener selectListener;

    public HistoryAdapter(Context context, ArrayList<CollBookBean> list) {
        super(context,list);
    }

    public void setType(int type) {
        this.type = type;
        // A full rebind is needed because button and icon visibility are set only while binding.
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder createVH(ViewGroup parent, int type) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it itself.
        View inflate = inflater.inflate(R.layout.book_history_item_layout, parent, false);
        HistoryViewHolder recyclerHistoryHolder = new HistoryViewHolder(inflate);
        return recyclerHistoryHolder;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryViewHolder.getAuthTv(holder).setText(list.get(position).getAuthor()+"  "+list.get(position).getStatus_text());
        HistoryViewHolder.getNameTv(holder).setText(list.get(position).getName());
        // A row counts as unread when read_prop is null or empty, "0.00%" or "0". Any other string
        // is shown as-is after the read label, so "35.20%" with 120 chapters gives "已读35.20% |
        // 120章".
        if (TextUtils.isEmpty(list.get(position).getRead_prop()) || list.get(position).getRead_prop().equals("0.00%")|| list.get(position).getRead_prop().equals("0")){
            HistoryViewHolder.getNumTv(holder).setText("未读"+" | "+list.get(position).getChapter_count()+"章");
        }else {
            HistoryViewHolder.getNumTv(holder).setText("已读"+list.get(position).getRead_prop()+" | "+list.get(position).getChapter_count()+"章");
        }
        // Shelf membership is queried on every bind, so the button shows the shelf state at the
        // time of binding; no flag is stored on the item.
        if (BookShelfHelper.isOnShelf(list.get(position).get_id())){
            //在书架
            HistoryViewHolder.getBtnTv(holder).setText("去阅读");
            HistoryViewHolder.getBtnTv(holder).setTextColor(context.getResources().getColor(R.color.b7bfc7));
            HistoryViewHolder.getBtnTv(holder).setBackgroundResource(R.drawable.b7bfc7_line_shape_12);
        }else {
            //没在书架
            HistoryViewHolder.getBtnTv(holder).setText("+ 书架");
            HistoryViewHolder.getBtnTv(holder).setTextColor(context.getResources().getColor(com.pelsavo.ad.R.color.fe7033));
            HistoryViewHolder.getBtnTv(holder).setBackgroundResource(R.drawable.fe7033_line_shape_12);
        }
        // Mode 1 hides the selection icon; any other mode hides the button instead.
        if (type == 1){
            HistoryViewHolder.getBtnTv(holder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getSelectIv(holder).setVisibility(View.GONE);
        }else {
            HistoryViewHolder.getSelectIv(holder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getBtnTv(holder).setVisibility(View.GONE);
            // Selecttype 1 shows the unchecked option icon and any other value shows the check
            // icon, matching what SelectClickListener sets when toggling.
            if (list.get(position).getSelecttype() == 1){
                HistoryViewHolder.getSelectIv(holder).setImageResource(R.mipmap.icon_bookcase_this_option);
            }else {
                HistoryViewHolder.getSelectIv(holder).setImageResource(R.mipmap.icon_bookcase_check_the);
            }
        }

        // Book type 2 gets the bundled import cover with its name in the tag text. Other types
        // load the cover from getCover and hide the tag.
        if (list.get(position).getBookType() == 2){
            HistoryViewHolder.getIv(holder).setImageResource(R.mipmap.bookshelf_import_cover);
            HistoryViewHolder.getTagTv(holder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getTagTv(holder).setText(list.get(position).getName());
        }else {
            ImageLoader.loadImage(2,context,list.get(position).getCover(),HistoryViewHolder.getIv(holder));
            HistoryViewHolder.getTagTv(holder).setVisibility(View.GONE);
        }
        // This listener is attached in both modes, though the icon is visible only outside mode 1.
        HistoryViewHolder.getSelectIv(holder).setOnClickListener(new SelectClickListener(this,position,holder));
        // getLastRead is turned into relative text by TimeUtils.timeAgo on every bind.
        HistoryViewHolder.getTimeTv(holder).setText(TimeUtils.timeAgo(list.get(position).getLastRead()));

        // The row listener is set in every mode; ReadClickListener itself does nothing on taps
        // outside mode 1.
        holder.itemView.setOnClickListener(new ReadClickListener(this,position));

        // The same button either adds the book or opens it; HistoryItemClickListener checks the
        // shelf again at tap time to decide which.
        HistoryViewHolder.getBtnTv(holder).setOnClickListener(new HistoryItemClickListener(this,position));
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv,selectIv;
        public TextView authTv,nameTv,numTv,timeTv,btn,tagTv;
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.shelf_history_item_iv);
            authTv = itemView.findViewById(R.id.shelf_history_item_auth_tv);
            nameTv = itemView.findViewById(R.id.shelf_history_item_name_tv);
            timeTv = itemView.findViewById(R.id.shelf_history_item_time_tv);
            btn = itemView.findViewById(R.id.shelf_history_item_btn_tv);
            numTv = itemView.findViewById(R.id.shelf_history_item_num_tv);
            selectIv = itemView.findViewById(R.id.shelf_history_item_check_iv);
            tagTv = itemView.findViewById(R.id.mybookshelf_item_nnntv);
        }

        public static TextView getAuthTv(HistoryViewHolder holder) {
            return holder.authTv;
        }

        public static TextView getNameTv(HistoryViewHolder holder) {
            return holder.nameTv;
        }

        public static TextView getNumTv(HistoryViewHolder holder) {
            return holder.numTv;
        }

        public static TextView getBtnTv(HistoryViewHolder holder) {
            return holder.btn;
        }

        public static ImageView getSelectIv(HistoryViewHolder holder) {
            return holder.selectIv;
        }

        public static ImageView getIv(HistoryViewHolder holder) {
            return holder.iv;
        }

        public static TextView getTagTv(HistoryViewHolder holder) {
            return holder.tagTv;
        }

        public static TextView getTimeTv(HistoryViewHolder holder) {
            return holder.timeTv;
        }
    }


    public interface SelectListener {
        void call();
    }

    public static Dialog getDialog(HistoryAdapter adapter) {
        return adapter.dialog;
    }

    /**
     * Returns the dialog it just stored, so the caller can use it in the same expression.
     */
    public static Dialog setDialog(HistoryAdapter adapter, Dialog dialog) {
        adapter.dialog = dialog;
        return adapter.dialog;
    }

    public static int getType(HistoryAdapter adapter) {
        return adapter.type;
    }

    public static SelectListener getSelectListener(HistoryAdapter adapter) {
        return adapter.selectListener;
    }

}
