/*
 * Shows shelf books as a grid of cells in edit mode; each cell has a cover, a title, reading
 * progress and a check icon. Binding reads the CollBookBean list held by BaseRecyclerAdapter. A
 * tap on a cell goes to an EditSelectClickListener, which flips the book's selecttype and fires
 * the EditCallback set through setCallback. Cell and cover sizes are worked out by
 * adjustItemLayout from the screen's short side, once per holder in createVH.
 */
package c.s.b.a.bookshelf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.nav.ScreenHelper;
import app.image.ImageLoader;

import com.adnovel.jisu.R;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.book.CollBookBean;

import java.util.ArrayList;

public class EditShelfAdapter extends BaseRecyclerAdapter<CollBookBean, EditShelfAdapter.EditViewHolder> {
    /**
     * Expected to be set before any cell is tapped, because EditSelectClickListener calls it
     * through getCallback after every toggle.
     */
    public EditCallback callback;

    public EditShelfAdapter(Context context, ArrayList<CollBookBean> list) {
        super(context,list);
    }

    public void setCallback(EditCallback callback) {
        this.callback = callback;
    }

    @Override
    public EditViewHolder createVH(ViewGroup parent, int type) {
        View inflate = inflater.inflate(R.layout.edit_myshelf_item_layout, null);
        EditViewHolder recyclerEditViewHolder = new EditViewHolder(inflate);
        // Sizing happens once per new holder. Recycled holders keep these layout params, and
        // onBindViewHolder never recomputes them.
        adjustItemLayout(recyclerEditViewHolder.coverLay, recyclerEditViewHolder.itemView);
        return recyclerEditViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EditViewHolder holder, int position) {
        EditViewHolder.getIv(holder).setVisibility(View.VISIBLE);
        EditViewHolder.getNameTv(holder).setText(list.get(position).getName());
        String s;
        // A read_chapter of 0 shows the unread label. Any other value is shown plus one, so
        // read_chapter 4 with 120 chapters gives "5章/120章".
        if (list.get(position).getRead_chapter() == 0){
            s = "未读";
        }else {
            s = (list.get(position).getRead_chapter()+1)+ "章";
        }
        EditViewHolder.getNumTv(holder).setText(s+"/"+list.get(position).getChapter_count()+"章");

        // Book type 2 uses the bundled import cover and puts the name in the tag text. Other types
        // load the cover from getCover and hide the tag.
        if (list.get(position).getBookType() == 2){
            EditViewHolder.getIv(holder).setImageResource(R.mipmap.bookshelf_import_cover);
            EditViewHolder.getTagTv(holder).setVisibility(View.VISIBLE);
            EditViewHolder.getTagTv(holder).setText(list.get(position).getName());
        }else {
            ImageLoader.loadImage(2,context,list.get(position).getCover(),EditViewHolder.getIv(holder));
            EditViewHolder.getTagTv(holder).setVisibility(View.GONE);
        }

        // The icon follows selecttype on every bind, so a recycled holder shows the state of the
        // book it now holds, not the previous one.
        if (list.get(position).getSelecttype() == 1){
            EditViewHolder.getCheckIv(holder).setImageResource(R.mipmap.icon_bookcase_this_option);
        }else {
            EditViewHolder.getCheckIv(holder).setImageResource(R.mipmap.icon_bookcase_check_the);
        }

        // A new listener is attached on each bind so it captures this position and holder.
        holder.itemView.setOnClickListener(new EditSelectClickListener(this,position,holder));
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView nameTv,numTv,tagTv;
        public ImageView checkIv;
        public RelativeLayout coverLay;
        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.ed_mybookshelf_item_iv);
            nameTv = itemView.findViewById(R.id.ed_mybookshelf_item_name_tv);
            numTv = itemView.findViewById(R.id.ed_mybookshelf_item_num_tv);
            checkIv = itemView.findViewById(R.id.ed_mybookshelf_item_check_iv);
            coverLay = itemView.findViewById(R.id.hot_ilay);
            tagTv = itemView.findViewById(R.id.mybookshelf_item_nnntv);
        }

        public static RelativeLayout getCoverLay(EditViewHolder holder) {
            return holder.coverLay;
        }

        public static ImageView getIv(EditViewHolder holder) {
            return holder.iv;
        }

        public static TextView getNameTv(EditViewHolder holder) {
            return holder.nameTv;
        }

        public static TextView getNumTv(EditViewHolder holder) {
            return holder.numTv;
        }

        public static TextView getTagTv(EditViewHolder holder) {
            return holder.tagTv;
        }

        public static ImageView getCheckIv(EditViewHolder holder) {
            return holder.checkIv;
        }
    }

    /**
     * Width v is the short screen side minus 60 units of MainActivity.height, divided by 3. The
     * cover keeps a 99:132 aspect ratio, and the cell gets 7 units of margin on each side. For
     * example, a short side of 1080 with MainActivity.height 3 gives v = (1080 - 180) / 3 = 300, a
     * cover height of (300 / 99.0) * 132 = 400, and margins of 21.
     */
    public final void adjustItemLayout(RelativeLayout coverLay, View itemView) {
        FrameLayout.LayoutParams pglp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        float width = ScreenHelper.getInstance(context).screenShortSide;
        // The int cast truncates, so any fraction of a pixel is dropped before the cover height is
        // derived from v.
        int v = (int) ((width - MainActivity.height * 15 * 4) / 3);

        pglp.width = v;
        pglp.height = (int) ((v / 99.0) * 132);

        clp.width = v;
        clp.bottomMargin = 7 * MainActivity.height;
        clp.topMargin = 7 * MainActivity.height;
        clp.leftMargin = 7 * MainActivity.height;
        clp.rightMargin = 7 * MainActivity.height;

        itemView.setLayoutParams(clp);
        coverLay.setLayoutParams(pglp);
    }

    /**
     * Carries no data; it only signals that some book's selecttype changed.
     */
    public interface EditCallback{
        void call();
    }

    public static EditCallback getCallback(EditShelfAdapter adapter) {
        return adapter.callback;
    }
}
