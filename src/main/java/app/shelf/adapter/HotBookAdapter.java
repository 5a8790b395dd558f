/*
 * Binds each hot-book cell from the BookItemBean list held by MultiTypeAdapter. Binding sizes the
 * cell, loads the cover, and sets the name, a tag text from PairText.joinFirstTwo, a
 * semi-transparent badge background and the reader count. It then attaches a HotBookClickListener
 * for that position. The cell size splits the screen's short side into three columns and uses a
 * 99:132 width-to-height ratio.
 */
package app.shelf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.adapter.MultiTypeAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.nav.PairText;
import app.nav.ScreenHelper;
import app.image.ImageLoader;

import com.adnovel.jisu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

public class HotBookAdapter extends MultiTypeAdapter<BookItemBean> {

    public HotBookAdapter(Context mContext, LayoutHelper itemHelper, ArrayList<BookItemBean> list, int layoutId, int viewType) {
        super(mContext, itemHelper, layoutId, list, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // super.onBindViewHolder runs first; after that, a null holder stops the rest of the
        // binding.
        if(holder ==null){
            return;
        }
        ImageView coverView = (ImageView) holder.getView(R.id.shelf_hot_item_iv);
        TextView nameTv = (TextView) holder.getView(R.id.shelf_hot_item_name_tv);
        TextView numTv = (TextView) holder.getView(R.id.shelf_hot_item_num_tv);
        TextView tagTv = (TextView) holder.getView(R.id.shelf_hot_item_tag_tv);
        RelativeLayout jianban = (RelativeLayout) holder.getView(R.id.shelf_hot_item_jianban_lay);
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.hot_ilay);
        setLayoutParams(itemLayout);
        // Each bound item is flagged visible through setIsvisiable(true).
        list.get(i).setIsvisiable(true);
        ImageLoader.loadImage(2, mContext, list.get(i).getCover(), coverView);
        nameTv.setText(list.get(i).getName());

        holder.itemView.setOnClickListener(new HotBookClickListener(this, i));
        tagTv.setText(PairText.joinFirstTwo(list.get(i).getTag()));
        // mutate() gives this view its own drawable state, so alpha 80 does not change other views
        // that share the same background.
        jianban.getBackground().mutate().setAlpha(80);
        numTv.setText(list.get(i).getLooking_num()+"人在读");
    }

    public final void setLayoutParams(RelativeLayout itemLayout) {

        LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the short side minus MainActivity.height*64, divided by 3. For example, a short
        // side of 1080 and a height of 3 give (1080 - 192) / 3 = 296. The height is then 296 / 99
        // * 132 = 394.67, truncated to 394.
        int width = (int)((ScreenHelper.getInstance(mContext).screenShortSide-(MainActivity.height*16*4))/3.0f);
        int height = (int)(width/99d*132d);
        layoutParams.width = width;
        layoutParams.height = height;
        itemLayout.setLayoutParams(layoutParams);
    }
}
