/*
 * Supplies a fixed number of rows of one layout as a DelegateAdapter section, using the
 * LayoutHelper passed in. Binding does nothing, so every row shows the layout as inflated.
 */
package app.booklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlaceholderAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * These fields start at -1 and the constructor sets all of them. itemCount is returned
     * unchanged as the row count.
     */
    int itemCount = -1;
    int layoutRes = -1;
    int viewType = -1;
    public Context mContext;

    LayoutHelper holderFactory;

    public PlaceholderAdapter(Context mContext, LayoutHelper holderFactory, int layoutRes, int itemCount, int viewType) {
        this.mContext = mContext;
        this.itemCount = itemCount;
        this.holderFactory = holderFactory;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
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
        return holderFactory;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates layoutRes only for the view type given to the constructor. The view is not
        // attached to parent because the RecyclerView adds it itself; any other type returns null.
        if (viewType == this.viewType){
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

    }
}
