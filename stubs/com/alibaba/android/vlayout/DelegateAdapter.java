// Stand-in for Alibaba vlayout's DelegateAdapter: one RecyclerView adapter showing the items of its
// sub-adapters one after another, each laid out by the LayoutHelper the sub-adapter creates.
// Written for this app from its callers.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final VirtualLayoutManager layoutManager;
    /** true: the sub-adapters' view types are used as they are; false: each sub-adapter gets its own. */
    final boolean sharedTypes;
    final List<Adapter> adapters = new ArrayList<>();
    final List<LayoutHelper> helpers = new ArrayList<>();
    final List<Adapter> typeOwners = new ArrayList<>();
    final List<Integer> typeKeys = new ArrayList<>();
    /**
     * Every change a sub-adapter reports becomes a whole-list notifyDataSetChanged here, so
     * RecyclerView runs no item animations for it. vlayout's DelegateAdapter instead shifts the
     * range by the sub-adapter's start position and forwards the matching notifyItemRange call.
     */
    final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.sharedTypes = hasConsistItemType;
        layoutManager.delegate = this;
    }

    public void setAdapters(List<Adapter> list) {
        for (Adapter a : adapters) a.unregisterAdapterDataObserver(observer);
        adapters.clear();
        helpers.clear();
        typeOwners.clear();
        typeKeys.clear();
        int spans = 1;
        for (Adapter a : list) {
            adapters.add(a);
            LayoutHelper helper = a.onCreateLayoutHelper();
            helpers.add(helper);
            // The helpers' column counts are merged into one shared grid column count: the least
            // common multiple of every number from 2 up to each helper's count. For example,
            // helpers of 3 and 4 columns give lcm(2, 3, 4) = 12, which both divide. vlayout's own
            // manager needs no shared count, since each helper lays out its own items.
            for (int k = 2; k <= helper.getSpanCount(); k++) spans = lcm(spans, k);
            a.registerAdapterDataObserver(observer);
        }
        layoutManager.setSpanCount(spans);
        notifyDataSetChanged();
    }

    static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) { int t = x % y; x = y; y = t; }
        return a / x * b;
    }

    /** {sub-adapter index, position inside it} for a position of the whole list, or null. */
    int[] locate(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int n = adapters.get(i).getItemCount();
            if (position < n) return new int[]{i, position};
            position -= n;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Adapter a : adapters) n += a.getItemCount();
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        Adapter a = adapters.get(at[0]);
        int type = a.getItemViewType(at[1]);
        for (int i = 0; i < typeKeys.size(); i++) {
            if (typeKeys.get(i) == type && (sharedTypes || typeOwners.get(i) == a)) return sharedTypes ? type : i;
        }
        typeOwners.add(a);
        typeKeys.add(type);
        return sharedTypes ? type : typeKeys.size() - 1;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int i = sharedTypes ? typeKeys.indexOf(viewType) : viewType;
        return typeOwners.get(i).onCreateViewHolder(parent, typeKeys.get(i));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Adapter a = adapters.get(at[0]);
        a.onBindViewHolder(holder, at[1]);
        a.onBindViewHolderWithOffset(holder, at[1], position);
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        public void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }
}
