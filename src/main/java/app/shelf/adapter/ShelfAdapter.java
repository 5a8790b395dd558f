/*
 * Renders the bookshelf grid from a ShelBookBean list, using each entry's show type as its view
 * type. Types 0, 1 and 3 use the book cell, type 2 uses the ad cell, and any other type produces
 * no holder. Book cells show either a cover or a local-import placeholder, a capped update badge
 * and a progress line. The entry at the last position is drawn as the add-book cell. Each book
 * cell gets a BookClickListener holding this adapter and the position, and that listener reads the
 * same list when tapped. Both cell kinds use the same three-column sizing.
 */
package app.shelf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import app.nav.ScreenHelper;
import app.image.ImageLoader;

import com.adnovel.jisu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.utils.adver.yhl.MyAdWaterView;

import java.util.ArrayList;

public class ShelfAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    public Context mContext;
    /**
     * Stored as passed, not copied. BookClickListener reads this list by position at tap time, so
     * its contents must still match what was bound.
     */
    public ArrayList<ShelBookBean> list;
    public LayoutHelper itemHelper;

    public ShelfAdapter(Context mContext, LayoutHelper itemHelper, ArrayList<ShelBookBean> list) {
        this.mContext = mContext;
        this.list = list;
        this.itemHelper = itemHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Cases 1, 0 and 3 fall through to the same book layout; any type not listed returns null.
        switch (viewType) {
            case 1:
            case 0:
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.myshelf_item_layout, parent, false);
                return new BookViewHolder(view);
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.myshelf_ad_item_layout, parent, false);
                return new AdViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        if(holder ==null){
            return;
        }
        // This test must list the same show types as onCreateViewHolder so that the cast to
        // BookViewHolder matches the holder created for that type.
        if(list.get(i).getShow_type()==1||list.get(i).getShow_type()==0||list.get(i).getShow_type()==3){
            BookViewHolder bookHolder = (BookViewHolder) holder;
            setLayoutParams(bookHolder.itemLayout);
            bookHolder.msgTv.setVisibility(View.GONE);
            list.get(i).setIsvisiable(true);
            // Any entry at the last index is drawn as the add-book cell, whatever its data. This
            // must stay in step with the last-position check in BookClickListener.
            if(i==list.size()-1){//最后一项是添加书籍按钮
                bookHolder.addIcon.setVisibility(View.VISIBLE);
                bookHolder.stateTv.setVisibility(View.GONE);
                bookHolder.coverView.setVisibility(View.GONE);
                bookHolder.numTv.setText("");
                bookHolder.nameTv.setText("");
                // The add cell clears the name and count texts, and the badge stays hidden from
                // the earlier reset.
                bookHolder.localNameTv.setVisibility(View.GONE);
            }else{
                bookHolder.addIcon.setVisibility(View.GONE);
                bookHolder.stateTv.setVisibility(View.VISIBLE);
                bookHolder.coverView.setVisibility(View.VISIBLE);
                bookHolder.stateTv.setVisibility(View.VISIBLE);
                bookHolder.localNameTv.setText("");
                bookHolder.stateTv.setText("");
                // The badge shows the message count, capped at "99+". For example, 7 shows "7" and
                // 120 shows "99+".
                if(list.get(i).getMsgcount()!=0){
                    bookHolder.msgTv.setVisibility(View.VISIBLE);
                    bookHolder.msgTv.setText(""+list.get(i).getMsgcount());
                    if(list.get(i).getMsgcount() > 99){
                        bookHolder.msgTv.setText("99+");
                    }
                }else{
                    bookHolder.msgTv.setVisibility(View.GONE);
                }

                // No cover is loaded for these entries. The bundled placeholder image is used
                // instead, and the book name is printed over it in localNameTv.
                if (list.get(i).getBookType() == 2) {  // 本地导入
                    bookHolder.coverView.setImageResource(R.mipmap.bookshelf_import_cover);
                    bookHolder.localNameTv.setVisibility(View.VISIBLE);
                    String name = list.get(i).getName();
                    bookHolder.localNameTv.setText(name);
                    bookHolder.stateTv.setText("本地");
                } else {
                    ImageLoader.loadImage(2, mContext, list.get(i).getCover(), bookHolder.coverView);
                    // Holders are recycled, so each branch resets the views the other branch sets.
                    // A reused cell therefore keeps no local name or state text from its previous
                    // book.
                    bookHolder.localNameTv.setVisibility(View.GONE);
                    bookHolder.stateTv.setText(list.get(i).getStatus_text());
                    bookHolder.localNameTv.setText("");
                }
                bookHolder.nameTv.setText(list.get(i).getName());
                // mutate() gives this badge its own drawable state before alpha 150 is applied.
                bookHolder.stateTv.getBackground().mutate().setAlpha(150);
                String progress = "未读";
                // The unread text stays unless read_prop is non-empty and not "0.00%". In that
                // case progress shows read_last_chapter plus one; for example, 9 gives "10章".
                if(!TextUtils.isEmpty(list.get(i).getRead_prop()) && !"0.00%".equals(list.get(i).getRead_prop())){
                    progress = (list.get(i).getRead_last_chapter()+1)+"章";
                }
                // The total is the parsed chapter count plus the message count; for example, "100"
                // with 3 messages gives 103. If parsing fails, the raw chapter_count string is
                // shown unchanged.
                String allNum = list.get(i).getChapter_count();
                try {
                    int allNumI = Integer.parseInt(list.get(i).getChapter_count());
                    allNum = ""+(allNumI + list.get(i).getMsgcount());
                }catch (Exception e){
                    e.printStackTrace();
                }
                bookHolder.numTv.setText(progress+"/"+allNum+"章");
            }

            //是否是推荐书籍，如果是则显示标志
            if(list.get(i).getShow_type()==3){
                bookHolder.recommendTv.setVisibility(View.VISIBLE);
            }else{
                bookHolder.recommendTv.setVisibility(View.GONE);
            }

            // The listener is set on itemLayout rather than itemView, and it captures the
            // bind-time position i.
            bookHolder.itemLayout.setOnClickListener(new BookClickListener(this, i));
        }else if(list.get(i).getShow_type()==2){
            AdViewHolder adHolder = (AdViewHolder) holder;
            setLayoutParams(adHolder.itemLayout);
            // The ad is shown only for ad type 2 when both the draw ad bean and its YHL ad are
            // present.
            if(list.get(i).getAdtype()==2){
                if(list.get(i).getDrawAdBean()!=null&&list.get(i).getDrawAdBean().getYhlAd()!=null){
                    AdViewHolder.getAdView(adHolder).showAd(list.get(i).getDrawAdBean().getYhlAd(),list.get(i).getDrawAdBean(),i);
                }
            }
            AdViewHolder.getNameTv(adHolder).setText(list.get(i).getAdtitle());
            // Reward types 1 and 2 load different bundled images into rewardIcon through Glide;
            // any other value hides the icon.
            if(list.get(i).getReward_type()==1){
                adHolder.rewardIcon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.shel_jinbi).into(adHolder.rewardIcon);
            }else if(list.get(i).getReward_type()==2){
                adHolder.rewardIcon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.shel_hongbao).into(adHolder.rewardIcon);
            }else{
                adHolder.rewardIcon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The show type drives both the holder chosen in onCreateViewHolder and the branch taken
        // in onBindViewHolder.
        return list.get(position).getShow_type();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return itemHelper;
    }

    public class BookViewHolder extends BaseViewHolder {
        public ImageView coverView;
        public TextView nameTv;
        public TextView numTv;
        public TextView stateTv;
        public ImageView addIcon;
        public RelativeLayout itemLayout;
        public TextView msgTv;
        public TextView localNameTv;
        public TextView recommendTv;

        public BookViewHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.mybookshelf_item_iv);
            nameTv = view.findViewById(R.id.mybookshelf_item_name_tv);
            numTv = view.findViewById(R.id.mybookshelf_item_num_tv);
            stateTv = view.findViewById(R.id.mybookshelf_item_state_tv);
            addIcon = view.findViewById(R.id.mybookshelf_item_addiv);
            itemLayout = view.findViewById(R.id.hot_ilay);
            msgTv = view.findViewById(R.id.myshelf_item_msg_tv);
            localNameTv = view.findViewById(R.id.mybookshelf_item_nnntv);
            recommendTv = view.findViewById(R.id.my_bookshelf_recommend_tv);

        }
    }


    public class AdViewHolder extends BaseViewHolder {
        public MyAdWaterView layout;
        public RelativeLayout itemLayout;
        public TextView nameTv;
        public ImageView rewardIcon;

        public AdViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.adcimoytee_lay);
            itemLayout = view.findViewById(R.id.hot_ilay);
            nameTv = view.findViewById(R.id.mybookshelf_item_name_tv);
            rewardIcon = view.findViewById(R.id.asssssssssssfsdfsdfg);
        }

        public static MyAdWaterView getAdView(AdViewHolder adViewHolder) {
            return adViewHolder.layout;
        }

        public static TextView getNameTv(AdViewHolder ins) {
            return ins.nameTv;
        }

    }

    /**
     * Uses the same sizing formula as HotBookAdapter but with FrameLayout params. For example, a
     * short side of 720 and a height of 2 give (720 - 128) / 3 = 197 wide and 197 / 99 * 132 =
     * 262.67, truncated to 262 high.
     */
    public final void setLayoutParams(RelativeLayout itemLayout) {
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = (int)((ScreenHelper.getInstance(mContext).screenShortSide-(MainActivity.height*16*4))/3.0f);
        int height = (int)(width/99d*132d);
        layoutParams.width = width;
        layoutParams.height = height;
        itemLayout.setLayoutParams(layoutParams);
    }
}
