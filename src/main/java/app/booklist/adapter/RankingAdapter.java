/*
 * Supplies a single vlayout section that hosts a HomeRankingView on the hot page. The view holder
 * finds that view, gives it the host fragment's index as its channel and stores it in the
 * adapter's rankingView field. refreshData can then forward a refresh to it. Binding only tags the
 * item view with 1.
 */
package app.booklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.adnovel.jisu.R;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelsavo.novel.customview.home.HomeRankingView;
import com.pelsavo.novel.customview.tab.MyTabLayout;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 排行
 */
public class RankingAdapter extends DelegateAdapter.Adapter<RankingAdapter.RankingViewHolder> {
    public int itemCount = 0;
    public int viewType;
    public HomeHotFragment fragment;
    public LayoutHelper layoutHelper;
    public VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Set by the most recently created holder and null until then, which is why refreshData checks
     * it.
     */
    public HomeRankingView rankingView;


    public RankingAdapter(HomeHotFragment hotFragment, Context context, LayoutHelper layoutHelper, int count, int type) {
        // Only this constructor sets fragment and viewType. The holder constructor reads fragment,
        // so holders can only be created for adapters made here.
        this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300));
        fragment = hotFragment;
        viewType = type;
    }


    public RankingAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = count;
        this.layoutParams = layoutParams;
    }

    public static HomeHotFragment getFragment(RankingAdapter adapter) {
        return adapter.fragment;
    }

    /**
     * 计数
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    public Context mContext;

    /**
     * 指定不同的viewtype为不同的holder
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * 创建View并且与ViewHolder绑定
     */
    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type that does not match returns null instead of a holder.
        if (viewType == this.viewType) {
            // Inflating against the parent with attachToRoot false keeps the root's layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.vlayout_ranking_layout, parent, false);
            return new RankingViewHolder(view);
        }
        return null;
    }

    /**
     * 获取辅助LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        holder.itemView.setTag(1);
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull RankingViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * 刷新排行数据
     */
    public void refreshData() {
        if (rankingView != null) {
            rankingView.refreshData();
        }
    }

    public class RankingViewHolder extends BaseViewHolder implements MyTabLayout.MyTabLayoutSelectLinster {
        public RankingViewHolder(View itemView) {
            super(itemView);
            rankingView =itemView.findViewById(R.id.ranking_content_layout);
            // This runs when the holder is created, so the channel is the fragment's index at that
            // moment.
            rankingView.setChannel(getFragment(RankingAdapter.this).index);
        }

        @Override
        public void selectre(int postion) {

        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }


    }


}
