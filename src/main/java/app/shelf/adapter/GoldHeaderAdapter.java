/*
 * Drives the shelf header section through a single view type whose holder captures the gold area,
 * the login prompt and the reading-time texts into adapter fields. refreshLoginState shows either
 * the gold area or the login prompt from the login state. It also hides the gold area when the
 * welfare switch is not 1. setReadTasks stores the task list and derives the finished-gold total
 * plus the next unfinished task's target and reward, used both for the header text and for the
 * dialog GoldClickListener opens. Taps are routed to GoldClickListener, LoginClickListener and
 * MoreClickListener. MoreClickListener receives the books stored by setCollBooks.
 */
package app.shelf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import app.core2.SystemInfoStore;
import app.core2.UserManager;
import app.timing.ReadTimer;

import com.adnovel.jisu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;

import java.util.ArrayList;

public class GoldHeaderAdapter extends DelegateAdapter.Adapter<GoldHeaderAdapter.HeaderViewHolder> {

    public Context mContext;
    public int itemCount = -1;
    public int layoutRes = -1;
    public int viewType = -1;
    public LayoutHelper itemHelper;
    public TextView readTipTv;
    public TextView noLoginTv;
    public LinearLayout goldLay;
    public TextView minTv;
    public TextView timeSubTv;
    public ArrayList<CollBookBean> lists = new ArrayList<>();//我的书架中的书籍
    public ArrayList<ReadTaskItemBean> readTasks = new ArrayList<>();
    public long targetSeconds = 0;//需要阅读多长时间完成任务，单位秒
    public String totalGold = "0";//阅读完成了的任务获得的金币总数
    public String rewardGold = "";//任务奖励的金币
    public GoldHeaderAdapter(Context mContext,LayoutHelper itemHelper,int layoutRes,int itemCount,int viewType){
        this.mContext = mContext;
        this.itemCount = itemCount;
        this.itemHelper=itemHelper;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Copies into this adapter's own list instead of keeping the caller's, so MoreClickListener
     * later reads the copy.
     */
    public void setCollBooks(ArrayList<CollBookBean> list){
        lists.clear();
        lists.addAll(list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return itemHelper;
    }

    public void setReadTasks(ArrayList<ReadTaskItemBean> array){
        readTasks.clear();
        readTasks.addAll(array);
        // The all-finished message and empty counters are written first. The loop below overwrites
        // them only when it finds an unfinished task, so a task list with none leaves this text in
        // place.
        if(minTv!=null&&timeSubTv!=null&&readTipTv!=null){
            readTipTv.setText("已完成今日阅读任务，明天再来。");
            minTv.setText("");
            timeSubTv.setText("");
        }

        int min = 0;
        int gold = 0;
        // Tasks are scanned in order. Each finished task (non-zero finish time) adds its reward to
        // gold. The first unfinished task sets the target and reward and then ends the loop, so
        // finished tasks after it are not counted.
        for(int i = 0 ; i <readTasks.size();i++){
            if(readTasks.get(i).getFinish_time()!=0){//已完成的任务
                try {
                    // totalGold is written only after a successful parse. A reward that fails to
                    // parse is skipped, and with no finished tasks totalGold keeps its earlier
                    // value ("0" initially).
                    gold += Integer.parseInt(readTasks.get(i).getReward_gold());
                    totalGold = gold+"";
                }catch (Exception e){

                }
            }else{//获取还未完成的任务
                // The target time is multiplied by 60 and stored as seconds. For example, a target
                // of 30 gives 1800; if ReadTimer.getMin() returns 12, the difference is 1800/60 -
                // 12 = 18 minutes.
                targetSeconds = readTasks.get(i).getTarget_time() * 60;
                rewardGold = readTasks.get(i).getReward_gold();
                int cha = (int)(targetSeconds/60 - ReadTimer.getMin());//获取还差几分钟
                // A zero or negative difference leaves min at 0, so the header then shows 0
                // minutes.
                if(cha>0){
                    min = cha;
                }
                if(readTipTv!=null){
                    readTipTv.setText("再读");
                }
                if(minTv!=null&&timeSubTv!=null){
                    minTv.setText(min+"");
                    timeSubTv.setText(" 分钟，可领 "+rewardGold+" 币");
                }
                break;
            }
        }
    }

    public void refreshLoginState(){
        if(goldLay!=null){
            if(UserManager.getInstance().isLogin()){
                goldLay.setVisibility(View.VISIBLE);
                noLoginTv.setVisibility(View.GONE);
            }else{
                goldLay.setVisibility(View.GONE);
                noLoginTv.setVisibility(View.VISIBLE);
            }
            // This check runs after the login branch, so a switch value other than 1 hides the
            // gold area even for a logged-in user.
            if(SystemInfoStore.getInstance().getWelf_sw()!=1){//福利关闭
                goldLay.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public GoldHeaderAdapter.HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType==this.viewType){
            View view = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull GoldHeaderAdapter.HeaderViewHolder holder, int i) {

        // goldLay and noLoginTv are captured in the holder constructor, which runs before any
        // bind.
        goldLay.setOnClickListener(new GoldClickListener(this));
        noLoginTv.setOnClickListener(new LoginClickListener(this));
        holder.getView(R.id.shelf_more_iv).setOnClickListener(new MoreClickListener(this));
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            noLoginTv = view.findViewById(R.id.shelf_nologin_tv);
            goldLay = view.findViewById(R.id.shelf_login_dgold_view);
            minTv = view.findViewById(R.id.shelf_time_min_tv);
            timeSubTv = view.findViewById(R.id.shelf_time_pri_tv);
            readTipTv = view.findViewById(R.id.zaidu_tv);
            // Called from the holder constructor so visibility matches the login state as soon as
            // the views are captured.
            refreshLoginState();
        }
    }
}
