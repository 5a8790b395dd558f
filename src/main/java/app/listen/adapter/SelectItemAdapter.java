/*
 * Shows a single-choice list of named items, with the selection kept as a flag on each
 * SelectItemBean. A tap goes through PositionClickListener to selectPosition, which rewrites every
 * flag and rebinds, and then to the SelectionCallback. onBindViewHolder draws each row from its
 * own flag, using the selected or unselected icon and text colour.
 */
package app.listen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.callbacks.SelectionCallback;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.listen.SelectItemBean;

import java.util.ArrayList;

public class SelectItemAdapter extends BaseRecyclerAdapter<SelectItemBean, SelectItemAdapter.SelectViewHolder> {
    private int unselectedResId;
    private int selectedResId;
    private SelectionCallback callBack;

    public SelectItemAdapter(Context context, ArrayList<SelectItemBean> list) {
        super(context, list);
        // By default unselected rows get resource id 0 and the selected row gets the popup select
        // image; setResIds can replace both.
        setResIds(0, R.mipmap.listeningmodule_popup_select);
    }


    /**
     * New ids apply from the next bind; rows already on screen are not refreshed here.
     */
    public void setResIds(int unselectedResId, int selectedResId) {
        this.unselectedResId = unselectedResId;
        this.selectedResId = selectedResId;
    }

    /**
     * Sets exactly the matching item and clears every other one, so at most one is selected; a
     * position outside the list, such as -1, clears them all.
     */
    public final void selectPosition(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);

            }
        }

        notifyDataSetChanged();
    }

    public void setCallBack(SelectionCallback callback) {
        this.callBack = callback;
    }

    public SelectionCallback getCallBack() {
        return callBack;
    }

    @Override
    public SelectViewHolder createVH(ViewGroup parent, int viewType) {
        return new SelectViewHolder(inflater.inflate(R.layout.com_select_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        holder.getNameTv().setText(list.get(position).getName());
        // The flag alone decides the icon and colour, and both branches set both views, so
        // recycled rows carry nothing over.
        if (list.get(position).isSelected()) {
            holder.getIcon().setImageResource(selectedResId);
            holder.getNameTv().setTextColor(context.getResources().getColor(com.pelsavo.ad.R.color.fe7033));
        } else {
            holder.getIcon().setImageResource(unselectedResId);
            holder.getNameTv().setTextColor(context.getResources().getColor(com.pelsavo.ad.R.color.c2b3138));
        }
        // The listener keeps the position from this bind; any selection change rebinds every row,
        // so each row gets a fresh listener afterwards.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private ImageView icon;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.comselect_name_tv);
            icon = itemView.findViewById(R.id.comselect_name_iv);
        }

        public TextView getNameTv() {
            return nameTv;
        }

        public ImageView getIcon() {
            return icon;
        }
    }
}
