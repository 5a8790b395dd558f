/*
 * Shows selectable filter tags and keeps two comma-joined strings holding the selected tags' keys
 * and values. Selection is stored on each ClasstypeSelectItemBean. TagClickListener and
 * resetSelection change it, then call notifyDataSetChanged, updateSelection and the
 * SelectionCallback, in that order. Because of this order, the callback can read getSelectedKeys
 * and getSelectedValues already up to date. The adapter's type also decides, in TagClickListener,
 * whether several tags may be chosen.
 */
package app.booklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.home.ClasstypeSelectItemBean;

import java.util.ArrayList;

import app.base.adapter.BaseRecyclerAdapter;

public class TagFilterAdapter extends BaseRecyclerAdapter<ClasstypeSelectItemBean, TagFilterAdapter.TagViewHolder> {
    /**
     * Passed unchanged to the callback. Values 4 and 5 make TagClickListener keep a single
     * selection.
     */
    int type;
    /**
     * When false, each row's check icon is hidden but still takes up its space.
     */
    private boolean showCheck = true;
    private SelectionCallback listener;
    /**
     * Both strings are rebuilt only by updateSelection, so after a selection change they stay
     * stale until it runs.
     */
    private String selectedKeys = "";
    private String selectedValues = "";

    public TagFilterAdapter(Context context, ArrayList<ClasstypeSelectItemBean> list, int type, boolean showCheck) {
        super(context, list);
        this.type = type;
        this.showCheck = showCheck;
    }

    /**
     * Walks the list in order and joins the key and value of each selected tag with commas. For
     * example, with the tags keyed a and c selected, selectedKeys becomes "a,c". With nothing
     * selected, both strings end up empty.
     */
    public void updateSelection() {
        selectedKeys = "";
        selectedValues = "";

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelectTag()) {
                if (TextUtils.isEmpty(selectedKeys)) {
                    selectedKeys = list.get(i).getKey();
                    selectedValues = list.get(i).getVal();
                } else {
                    selectedKeys = selectedKeys + "," + list.get(i).getKey();
                    selectedValues = selectedValues + "," + list.get(i).getVal();
                }
            }
        }
    }

    /**
     * Clears every tag, redraws, rebuilds the strings, then calls the callback.
     * setListener must be called first, or this throws NullPointerException.
     */
    public void resetSelection() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelectTag(false);
        }

        notifyDataSetChanged();
        updateSelection();

        listener.call(type);
    }


    public String getSelectedValues() {
        return selectedValues;
    }

    public interface SelectionCallback {
        void call(int type);
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    public SelectionCallback getListener() {
        return listener;
    }

    @Override
    public TagViewHolder createVH(ViewGroup parent, int viewType) {
        return new TagViewHolder(inflater.inflate(R.layout.classtype_select_item_layout, parent, false));
    }


    public String getSelectedKeys() {
        return selectedKeys;
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // The icon is never made visible again here. showCheck is set only in the constructor, so
        // every row of one adapter behaves the same way.
        if (!showCheck) {
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

        // Both branches set the text colour, the icon and the background, so a recycled row never
        // keeps the previous row's look.
        if (list.get(position).isSelectTag()) {
            holder.nameView.setTextColor(context.getResources().getColor(com.pelsavo.ad.R.color.fe7033));
            holder.checkIcon.setImageResource(R.mipmap.select_yellow_gou_icon);
            holder.nameView.setBackgroundResource(R.drawable.fff1eb_shape_14);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(com.pelsavo.ad.R.color.c2b3138));
            holder.checkIcon.setImageResource(R.mipmap.channel_label_grey_gouicon);
            holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.ffffff));
        }


        holder.nameView.setText(list.get(position).getVal());
        holder.nameView.setOnClickListener(new TagClickListener(this, position));
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView checkIcon;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.classtype_select_item_tv);
            checkIcon = itemView.findViewById(R.id.classtype_select_item_iv);
        }
    }
}
