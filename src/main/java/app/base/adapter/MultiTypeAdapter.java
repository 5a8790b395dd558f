/*
 * A vlayout sub-adapter that shows one list with a single layout. Every item reports the same view
 * type and is inflated from one layout resource, and placement comes from the LayoutHelper given
 * to the constructor. The constructor stores each setting in a public field, so these must be set
 * at creation or on the fields before the adapter is used.
 */
package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MultiTypeAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    public int layoutResId = -1;
    public int viewType = -1;

    public ArrayList<T> list;
    public LayoutHelper adapterConfig;
    public Context mContext;

    public MultiTypeAdapter(Context context, LayoutHelper adapterConfig,
                            int layoutResId, ArrayList<T> list, int viewType) {
        this.mContext = context;
        this.list = list;
        this.adapterConfig = adapterConfig;
        this.layoutResId = layoutResId;
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item reports this.viewType, so this branch serves this adapter's own items; any
        // other type gets null.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.adapterConfig;
    }

}
