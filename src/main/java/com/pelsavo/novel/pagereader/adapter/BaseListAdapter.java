/*
 * Base RecyclerView adapter for one-layout lists backed by a caller-supplied List. Subclasses
 * supply the layout id and fill each inflated item view in onBind. refreshItems swaps the contents
 * on the main thread. The backing list is mutated in place, so the adapter and its creator share
 * it.
 */
package com.pelsavo.novel.pagereader.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.adapter.ListRefreshTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：每项一个布局，子类填内容；点击交给 OnItemClickListener
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.Holder> {

    public Context context;
    /**
     * Changed in place by refreshItems and clear, so the list passed in must be mutable; for
     * example, a fixed-size list would throw on clear().
     */
    public List<T> list;
    public OnItemClickListener mClickListener;
    /**
     * Bound to the main looper, so posted refresh tasks always run on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getLayoutId();

    public abstract void onBind(View itemView, T item, int position);

    /**
     * 换成新的数据，在主线程刷新
     */
    public void refreshItems(List<T> items) {
        // The snapshot is needed when items is this adapter's own list: clear() would empty it
        // before addAll. It also keeps later caller edits out of the posted task.
        final List<T> copy = new ArrayList<>(items);
        Runnable task = () -> {
            list.clear();
            list.addAll(copy);
            new ListRefreshTask(this).run();
        };
        // On the main thread the swap happens immediately; from any other thread it is posted,
        // because RecyclerView data may only change on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }

    /**
     * Unlike refreshItems, this mutates and notifies on the calling thread, so call it from the
     * main thread.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new Holder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        onBind(holder.itemView, list.get(position), position);
        // Runs after onBind, so a set mClickListener replaces any click listener the subclass
        // installed on itemView.
        if (mClickListener != null) {
            // Reports the position captured at bind time.
            holder.itemView.setOnClickListener(v -> mClickListener.onItemClick(v, position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
