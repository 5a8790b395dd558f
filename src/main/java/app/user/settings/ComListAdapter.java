/*
 * Binds setting-style rows (icon, title, subtitle, message text, a marker image and two dividers)
 * from ComListItemBean entries in the base adapter's list to a RecyclerView. A row tap is sent as
 * that row's position to the IndexCallback set through setCallBack. ItemClickListener reads the
 * callback through getCallBack only when the tap happens, so setCallBack must be called before any
 * row is tapped.
 */
package app.user.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.callbacks.IndexCallback;

import com.pelsavo.ad.R;
import com.pelsavo.novel.bean.user.ComListItemBean;

import java.util.ArrayList;

public class ComListAdapter extends BaseRecyclerAdapter<ComListItemBean, ComListAdapter.ComListHolder> {
    /**
     * Receives the tapped row position; it stays null until setCallBack is called.
     */
    public IndexCallback callBack;

    public ComListAdapter(Context context, ArrayList<ComListItemBean> strList) {
        super(context,strList);
    }

    /**
     * Static accessor used by ItemClickListener, so the callback is looked up at click time and a
     * later setCallBack also reaches rows already bound.
     */
    public static IndexCallback getCallBack(ComListAdapter adapter) {
        return adapter.callBack;
    }

    public void setCallBack(IndexCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NonNull ComListHolder holder, int position) {
        ComListHolder.getIcon(holder).setImageResource(list.get(position).getImageid());
        ComListHolder.getName2(holder).setText(list.get(position).getName());
        // Empty or null text is replaced by an explicit empty string, so a recycled holder never
        // keeps the previous row's subtitle.
        if (TextUtils.isEmpty(list.get(position).getDes())){
            ComListHolder.getDes2(holder).setText("");
        }else {
            ComListHolder.getDes2(holder).setText(list.get(position).getDes());
        }
        if (TextUtils.isEmpty(list.get(position).getMsg())){
            ComListHolder.getMsg2(holder).setText("");
        }else {
            ComListHolder.getMsg2(holder).setText(list.get(position).getMsg());
        }

        // Only redType 1 shows the marker image; any other value hides it with GONE, so it takes
        // no space.
        if (list.get(position).getRedType() == 1){
            ComListHolder.getDescribeIv(holder).setVisibility(View.VISIBLE);
        }else {
            ComListHolder.getDescribeIv(holder).setVisibility(View.GONE);
        }

        // msgType 1 colours the message with fe7033 and any other value with c989fa6; both
        // branches set a colour because holders are reused.
        if (list.get(position).getMsgType() == 1){
            ComListHolder.getMsg2(holder).setTextColor(context.getResources().getColor(R.color.fe7033));
        }else {
            ComListHolder.getMsg2(holder).setTextColor(context.getResources().getColor(R.color.c989fa6));
        }
        // A new listener is made on each bind and keeps this position, so rows must be rebound
        // after items move if taps are to map to the right item.
        holder.itemView.setOnClickListener(new ItemClickListener(this,position));

        // lineHeight only switches the first divider: 0 hides it and any other value shows it; the
        // number is not used as a size.
        if (list.get(position).getLineHeight() == 0){
            ComListHolder.getLineView(holder).setVisibility(View.GONE);
        }else {
            ComListHolder.getLineView(holder).setVisibility(View.VISIBLE);
        }

        // The second divider appears only under the last row; in a 3-item list only position 2
        // shows it.
        if (position == list.size() -1){
            ComListHolder.getLineView2(holder).setVisibility(View.VISIBLE);
        }else {
            ComListHolder.getLineView2(holder).setVisibility(View.GONE);
        }

    }

    @Override
    public ComListHolder createVH(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, so viewType has no effect here.
        return new ComListHolder(inflater.inflate(com.adnovel.jisu.R.layout.com_listitem_layout, parent, false));
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public class ComListHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView nameTv;
        public TextView desTv;

        public TextView msgTv;
        public ImageView describeIv;

        public View lineView,lineView2;

        public ComListHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(com.adnovel.jisu.R.id.set_icon_img1);
            nameTv = itemView.findViewById(com.adnovel.jisu.R.id.set_title_tv1);
            desTv = itemView.findViewById(com.adnovel.jisu.R.id.set_small_title_tv1);

            msgTv = itemView.findViewById(com.adnovel.jisu.R.id.mine_set_describe_tv1);
            describeIv = itemView.findViewById(com.adnovel.jisu.R.id.mine_set_describe_iv1);

            lineView = itemView.findViewById(com.adnovel.jisu.R.id.comlist_line_view);
            lineView2 = itemView.findViewById(com.adnovel.jisu.R.id.comlist_line_view2);
        }

        public static ImageView getIcon(ComListHolder ComListHolder) {
            return ComListHolder.iv;
        }

        public static TextView getName2(ComListHolder ComListHolder) {
            return ComListHolder.nameTv;
        }

        public static TextView getDes2(ComListHolder ComListHolder) {
            return ComListHolder.desTv;
        }

        public static TextView getMsg2(ComListHolder ComListHolder) {
            return ComListHolder.msgTv;
        }

        public static ImageView getDescribeIv(ComListHolder ComListHolder) {
            return ComListHolder.describeIv;
        }

        public static View getLineView(ComListHolder ComListHolder) {
            return ComListHolder.lineView;
        }


        public static View getLineView2(ComListHolder ComListHolder) {
            return ComListHolder.lineView2;
        }

    }
}
