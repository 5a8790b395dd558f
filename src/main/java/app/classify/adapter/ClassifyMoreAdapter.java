/*
 * Provides the expand/collapse row for one category section in a DelegateAdapter layout. Binding
 * only attaches an ExpandToggleListener. That listener reads isExpanded, reports it with this
 * section's index to ClassifyChannelFragment.updateSectionExpansion, and then flips it. The label
 * and icon are changed only by that listener, so a rebound view keeps whatever its inflated layout
 * or an earlier toggle left.
 */
package app.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.classify.ui.ClassifyChannelFragment;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import com.adnovel.jisu.R;

public class ClassifyMoreAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    int itemCount = -1;
    int layoutRes = -1;
    int viewType = -1;
    Context mContext;
    /**
     * Fragment that is told when this section is toggled.
     */
    private ClassifyChannelFragment listener;
    private int index;

    /**
     * Starts true. ExpandToggleListener reports the value before flipping it, so the first tap
     * reports true and then sets it to false.
     */
    private boolean isExpanded = true;

    public int getIndex() {
        return index;
    }

    public ClassifyChannelFragment getListener() {
        return listener;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    LayoutHelper holderFactory;

    public ClassifyMoreAdapter(Context mContext, LayoutHelper holderFactory, int layoutRes, int itemCount, int viewType, ClassifyChannelFragment listener, int index) {
        this.mContext = mContext;
        this.itemCount = itemCount;
        this.holderFactory = holderFactory;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
        this.listener = listener;
        this.index = index;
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
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The views are fetched on each bind and handed to the listener, which changes them in
        // place when the row is tapped.
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.classify_more_layout);
        TextView textView = (TextView) holder.getView(R.id.classify_more_tv);
        ImageView imageView = (ImageView) holder.getView(R.id.classify_more_iv);

        layout.setOnClickListener(new ExpandToggleListener(this, textView, imageView));
    }


}
