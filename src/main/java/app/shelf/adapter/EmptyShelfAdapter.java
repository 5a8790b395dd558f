/*
 * Supplies a single-view-type section with a fixed item count for the empty-shelf hint in a
 * vlayout DelegateAdapter. Creating a view holder stores the hint container and the title view in
 * adapter fields. Until a holder exists, setTitle, showEmpty and hideEmpty therefore do nothing.
 * Binding attaches an EmptyClickListener to the hint container.
 */
package app.shelf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import com.adnovel.jisu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class EmptyShelfAdapter extends DelegateAdapter.Adapter<EmptyShelfAdapter.EmptyViewHolder> {

    public Context mContext;
    /**
     * These -1 defaults are always replaced by the constructor arguments.
     */
    public int itemCount = -1;
    public int layoutRes = -1;
    public int viewType = -1;
    public LayoutHelper itemHelper;

    public LinearLayout emptyLay;//空提示区域
    public TextView titleTv;
    public EmptyShelfAdapter(Context mContext,LayoutHelper itemHelper,int layoutRes,int itemCount,int viewType){
        this.mContext = mContext;
        this.itemCount = itemCount;
        this.itemHelper=itemHelper;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
    }

    public void setTitle(String title){
        if(titleTv!=null){
            this.titleTv.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return itemHelper;
    }

    public void hideEmpty(){
        if(emptyLay!=null) {
            emptyLay.setVisibility(View.GONE);
        }
    }

    public void showEmpty(){
        if(emptyLay!=null){
            emptyLay.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the view type given at construction is inflated; any other type returns null.
        if(viewType==this.viewType){
            View view = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
            return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int i) {
        holder.itemView.setTag(5);
        // emptyLay is set by the holder constructor, so binding relies on a holder having been
        // created by this adapter first.
        emptyLay.setOnClickListener(new EmptyClickListener(this));
    }

    /**
     * This is an inner class so that its constructor can write the adapter's emptyLay and titleTv.
     * Each new holder overwrites those fields, so they always point at the views of the most
     * recently created holder.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
            emptyLay = view.findViewById(R.id.shelf_emplty_lay);
            titleTv = view.findViewById(R.id.shelf_item_jingp_tv);
        }
    }
}
