/*
 * Shows category cards, each with a cover, a tag and a heat value, as one DelegateAdapter section;
 * index and channel identify the section. The row count is held apart from the list. updateList
 * replaces the data and caps the count at 8 unless all rows are requested, and binding fills only
 * the positions that fall inside the list. Tapping a card passes this adapter and the card's tag
 * view to ClassifyJumpListener.
 */
package app.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import app.image.ImageLoader;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.classify.ClassifyListBean;

import java.util.ArrayList;

public class ClassifyAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Row count reported to the layout. It is set by the constructor and by updateList,
     * independently of list.size().
     */
    int itemCount = -1;
    int layoutRes = -1;
    int viewType = -1;
    Context mContext;
    private int index;
    private ArrayList<ClassifyListBean> list;
    /**
     * ClassifyJumpListener sends this as the channel extra, reading it directly along with
     * mContext.
     */
    String channel = "";

    LayoutHelper holderFactory;
    public ClassifyAdapter(Context mContext, LayoutHelper holderFactory, int layoutRes, int itemCount, int viewType, int index,ArrayList<ClassifyListBean>list,String channel) {
        this.mContext = mContext;
        this.itemCount = itemCount;
        this.holderFactory = holderFactory;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
        this.index = index;
        this.list = list;
        this.channel = channel;
    }

    public int getIndex() {
        return index;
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



    /**
     * Clears the list before copying dataList into it, then notifies. With isAllQuanbu false, a
     * list of 12 gives itemCount 8 and a list of 5 gives 5. With isAllQuanbu true, 12 gives 12.
     */
    public void updateList(ArrayList<ClassifyListBean> dataList,boolean isAllQuanbu) {
        list.clear();
        if (isAllQuanbu) {
            itemCount = dataList.size();
        } else {
            if (dataList.size() > 8) {
                itemCount = 8;
            } else {
                itemCount = dataList.size();
            }
        }

        list.addAll(dataList);
        //通知数据已更新
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.classify_list_cover_img);
        TextView tv = holder.getView(R.id.classify_list_tag_tv);
        TextView hottv = holder.getView(R.id.classify_list_hot_tv);
        RelativeLayout item = holder.getView(R.id.classify_list_layout);


        // Positions past the end of the list are left as inflated, with no text, image or click
        // listener.
        if (position <= list.size() - 1) {
            hottv.setText(list.get(position).getHot() + "热度");
            tv.setText(list.get(position).getTag());
            ImageLoader.loadImage(2,mContext, list.get(position).getCover(), imageView);
            item.setOnClickListener(new ClassifyJumpListener(this, tv));
        }
    }
}
