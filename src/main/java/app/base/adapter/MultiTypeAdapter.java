package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import c.b.a.a.b_2;
import c.b.a.a.c_2;
import c.f.a.a.a.a_2;

import java.util.ArrayList;

/**
 * Adapter for a list that uses a single layout and a single view type, both fixed at construction.
 */
public class MultiTypeAdapter<T> extends b_2.a_2<a_2> {

    public int layoutResId = -1;
    public int viewType = -1;

    public ArrayList<T> list;
    public c_2 adapterConfig;
    public Context mContext;

    public MultiTypeAdapter(Context context, c_2 adapterConfig,
                            int layoutResId, ArrayList<T> list, int viewType) {
        this.mContext = context;
        this.list = list;
        this.adapterConfig = adapterConfig;
        this.layoutResId = layoutResId;
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so onCreateViewHolder's check always matches for
        // this adapter's own rows.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public a_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            return new a_2(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull a_2 holder, int position) {

    }

    @Override
    public c_2 pp() {
        return this.adapterConfig;
    }

}
