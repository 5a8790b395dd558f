/*
 * Shows the category types as a side menu with one highlighted entry. The highlight is held in two
 * places: each ClassifyTypeBean's choose flag and selectedPosition. changeSelection and
 * ClassifyTypeClickListener each update both together. A tap also asks ClassifyChannelFragment to
 * scroll to that section, whereas changeSelection only moves the highlight.
 */
package app.classify.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.classify.ClassifyTypeBean;

import java.util.ArrayList;

import app.base.adapter.BaseRecyclerAdapter;
import app.classify.ui.ClassifyChannelFragment;

public class ClassifyTypeAdapter extends BaseRecyclerAdapter<ClassifyTypeBean, ClassifyTypeAdapter.TypeViewHolder> {
    Activity activity;
    private ClassifyChannelFragment listener;
    /**
     * Index of the highlighted type, starting at 0. Each move clears the choose flag at this
     * index, so it must match the bean whose flag is set.
     */
    int selectedPosition = 0;

    public ClassifyTypeAdapter(Activity activity, ArrayList<ClassifyTypeBean> list, ClassifyChannelFragment listener) {
        super(activity, list);
        this.activity = activity;
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ClassifyChannelFragment getListener() {
        return listener;
    }

    // Moves the highlight to the given type without notifying the listener
    public void changeSelection(int position) {
        int oldPosition = selectedPosition;
        // Returns early when the position is unchanged, which skips the redraw.
        if (oldPosition == position) {
            return;
        }
        list.get(oldPosition).setChoose(false);
        list.get(position).setChoose(true);
        notifyDataSetChanged();
        selectedPosition = position;
    }

    @Override
    public TypeViewHolder createVH(ViewGroup parent, int viewType) {
        return new TypeViewHolder(inflater.inflate(R.layout.fragment_classify_type_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {

        holder.nameView.setText(list.get(position).getName());

        // Both branches set the background, the text colour and the check visibility, so recycled
        // rows never keep another entry's highlight.
        if (list.get(position).isChoose()){
            holder.typeLayout.setBackgroundResource(R.color.ffffff);
            holder.nameView.setTextColor(activity.getResources().getColor(com.pelsavo.ad.R.color.fe7033));
            holder.checkView.setVisibility(View.VISIBLE);
        }else {
            holder.typeLayout.setBackgroundResource(R.color.f5f6f7);
            holder.nameView.setTextColor(activity.getResources().getColor(com.pelsavo.ad.R.color.c989fa6));
            holder.checkView.setVisibility(View.GONE);
        }

        // A new listener is created on each bind and captures the current position.
        holder.typeLayout.setOnClickListener(new ClassifyTypeClickListener(this, position));
        
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout typeLayout;
        TextView nameView;
        View checkView;


        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            typeLayout = (RelativeLayout) itemView.findViewById(R.id.classify_type_layout);
            nameView = itemView.findViewById(R.id.classify_type_name_tv);
            checkView = itemView.findViewById(R.id.classify_type_check_view);
        }
    }
}
