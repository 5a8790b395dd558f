/*
 * Base RecyclerView adapter that stores the context, an item list and an inflater, and routes view
 * holder creation to the subclass's createVH; subclasses still supply onBindViewHolder.
 */
package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 列表适配器基类：持有数据 list，子类在 createVH 中创建 ViewHolder
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public ArrayList<T> list;
    public LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        // The list is kept by reference, so the caller's later edits change the adapter's data and
        // need notify calls before they show.
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract VH createVH(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createVH(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
