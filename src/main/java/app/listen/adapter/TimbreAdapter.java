/*
 * Binds a list of listening options, each row showing a name, a VIP label, an audio-quality
 * description and a check mark on the one row whose index equals selectposition. Tapping a row
 * does not move the check; it only reports the row to the registered SelectionCallback. The check
 * moves only when setSelectPosition is called, which redraws every row.
 */
package app.listen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.listen.TimbreItemBean;

import app.base.adapter.BaseRecyclerAdapter;
import app.callbacks.SelectionCallback;

import java.util.ArrayList;

public class TimbreAdapter extends BaseRecyclerAdapter<TimbreItemBean, TimbreAdapter.TimbreViewHolder> {
    /**
     * Index of the checked row. It starts at 0, so the first row is checked until
     * setSelectPosition changes it. There is no range check: a value outside the list leaves every
     * row unchecked.
     */
    public int selectposition = 0;
    /**
     * Stays null until setCallBack is called, and while it is null row taps do nothing.
     */
    public SelectionCallback callBack;

    public TimbreAdapter(Context context, ArrayList<TimbreItemBean> list) {
        super(context, list);
    }

    public void setSelectPosition(int position) {
        selectposition = position;
        // A full refresh rebinds both the previously checked row and the newly checked one.
        notifyDataSetChanged();
    }

    public void setCallBack(SelectionCallback callBack) {
        this.callBack = callBack;
    }

    public SelectionCallback getCallBack() { return callBack; }

    @Override
    public TimbreViewHolder createVH(ViewGroup parent, int viewType) {
        // inflater comes from BaseRecyclerAdapter. Passing parent with attachToRoot false gives
        // the row the RecyclerView's layout params without adding it to the parent twice.
        return new TimbreViewHolder(inflater.inflate(R.layout.lsiten_timbrei_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TimbreViewHolder holder, final int position) {
        holder.getNameTv().setText(list.get(position).getName());
        //选择
        if (selectposition == position) {
            holder.getIv().setImageResource(R.mipmap.listeningmodule_popup_select);
        } else {
            // Resource 0 clears the image. This is needed because a recycled holder may still show
            // the check from another row.
            holder.getIv().setImageResource(0);
        }
        //vip
        if (list.get(position).getIs_vip() == 1) {
            holder.getVipTv().setVisibility(View.VISIBLE);
        } else {
            holder.getVipTv().setVisibility(View.GONE);
        }
        // The type label is hidden on every row, whatever the data says.
        holder.getTypeTv().setVisibility(View.GONE);
        // Stays empty unless follow is 0, so items that support progress following show only the
        // quality label.
        String followStr = "";
        if (list.get(position).getFollow() == 0) {//0:不支持进度跟随
            followStr = "暂不支持进度跟随";
        }
        // Comparing from the literal side means a null quality falls through to the "other
        // quality" label. For example, quality "high" with follow 0 gives the high-quality label,
        // four spaces, then the not-supported note.
        if ("general".equals(list.get(position).getQuality())) {
            holder.getDesTv().setText("标准音质    " + followStr);
        } else if ("high".equals(list.get(position).getQuality())) {
            holder.getDesTv().setText("高品音质    " + followStr);
        } else {
            holder.getDesTv().setText("其他音质    " + followStr);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Passes 0, the row's position as captured when this row was bound, and the
                    // item name.
                    callBack.call(0, position, list.get(position).getName());
                }

            }
        });
    }


    public class TimbreViewHolder extends RecyclerView.ViewHolder {
        public TextView typeTv, vipTv, desTv, nameTv;
        public ImageView iv;

        public TimbreViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.timbre_item_name_tv);
            desTv = itemView.findViewById(R.id.timbre_item_des_tv);
            typeTv = itemView.findViewById(R.id.timbre_item_type_tv);
            vipTv = itemView.findViewById(R.id.timbre_item_vip_tv);
            iv = itemView.findViewById(R.id.timbre_item_iv);
        }

        public TextView getNameTv() {
            return nameTv;
        }

        public ImageView getIv() {
            return iv;
        }

        public TextView getVipTv() {
            return vipTv;
        }

        public TextView getTypeTv() {
            return typeTv;
        }

        public TextView getDesTv() {
            return desTv;
        }
    }
}
