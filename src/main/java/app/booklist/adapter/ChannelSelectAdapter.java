/*
 * Shows selectable channel tags as chips whose look follows each HomeChannelBean's selected flag,
 * with a blue or red selected style chosen by the adapter's type. A public counter with static
 * increment and decrement helpers sits alongside. Each chip's title gets a TagLimitListener built
 * from the adapter and the row position.
 */
package app.booklist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.home.HomeChannelBean;

import java.util.ArrayList;

/**
 * @Description: 标签适配器
 */

public class ChannelSelectAdapter extends BaseRecyclerAdapter<HomeChannelBean, ChannelSelectAdapter.ChannelViewHolder> {
    /**
     * Both static helpers below return the value after the change, so incrementing from 0 yields 1
     * and decrementing from 2 yields 1.
     */
    public int count = 0;
    /**
     * Fixed at construction: 1 picks the blue selected style, and every other value picks the red
     * one.
     */
    public int type;

    public ChannelSelectAdapter(Context context, ArrayList<HomeChannelBean> list,int type) {
        super(context, list);
        this.type = type;
    }

    public static int getCount(ChannelSelectAdapter adapter) {
        return adapter.count;
    }

    public static int incrementCount(ChannelSelectAdapter adapter) {
        return ++adapter.count;
    }

    public static int decrementCount(ChannelSelectAdapter adapter) {
        return --adapter.count;
    }

    @NonNull
    @Override
    public ChannelViewHolder createVH(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(inflater.inflate(R.layout.channel_select_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, final int position) {
        // Every branch sets the icon, background and text colour together, because a recycled
        // holder would otherwise keep the previous chip's style.
        if(list.get(position).isIselectTag()){
            if(type ==1){
                ChannelViewHolder.getIconView(holder).setImageResource(R.mipmap.channel_label_blue_gouicon);
                ChannelViewHolder.getTitleView(holder).setBackgroundResource(R.drawable.f0f7ff_shape_22);
                ChannelViewHolder.getTitleView(holder).setTextColor(context.getResources().getColor(R.color.c2993ff));
            }else {
                ChannelViewHolder.getIconView(holder).setImageResource(R.mipmap.channel_label_red_gouicon);
                ChannelViewHolder.getTitleView(holder).setBackgroundResource(R.drawable.fff0f1_shape_22);
                ChannelViewHolder.getTitleView(holder).setTextColor(context.getResources().getColor(R.color.ff293a));
            }

        }else {
            // Unselected chips use the grey icon and background whatever the type.
            ChannelViewHolder.getIconView(holder).setImageResource(R.mipmap.channel_label_grey_gouicon);
            ChannelViewHolder.getTitleView(holder).setBackgroundResource(R.drawable.f5f6f7_shape_22);
                // The unselected text colour comes from the com.pelsavo.ad R class, not this
                // app's R.
                ChannelViewHolder.getTitleView(holder).setTextColor(context.getResources().getColor(com.pelsavo.ad.R.color.c2b3138));
        }
        ChannelViewHolder.getTitleView(holder).setText(list.get(position).getVal());
        // The listener is attached to the title view rather than the whole item, so only taps on
        // the title reach it.
        ChannelViewHolder.getTitleView(holder).setOnClickListener(new TagLimitListener(this, position));
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public ImageView iv;
        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.chanell_select_item_tv);
            iv = itemView.findViewById(R.id.chanell_select_item_iv);
        }

        public static ImageView getIconView(ChannelViewHolder holder) {
            return holder.iv;
        }
        public static TextView getTitleView(ChannelViewHolder holder){
            return holder.titleTv;
        }
    }
}
