/*
 * Builds the user settings list from UserSetBean entries, where setType picks both the layout and
 * the action. getItemViewType sends setType 7 to a spacer layout, setType 6 to a button layout and
 * every other value to the standard row. createVH inflates the matching holder, and
 * onBindViewHolder sets the texts and attaches a per-setType ClickListener through setSelectBg.
 * UserSetTouchListener tints the pressed view and runs that action on release, loading colours
 * through getActivity.
 */
package app.user.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.click.ClickListener;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.user.UserSetBean;

import java.util.ArrayList;

/**
 * 用户设置页--适配器
 */
public class UserSetAdapter extends BaseRecyclerAdapter<UserSetBean, RecyclerView.ViewHolder> {
    /**
     * These view-type ids are separate from the bean's setType codes; for example setType 7 maps
     * to slideType 2 and setType 6 to buttonType 3.
     */
    public int itemType = 1;
    public int slideType = 2; //滑动条
    public int buttonType = 3;//按钮
    /**
     * The constructor's Activity, kept with its type; UserSetTouchListener loads colours through
     * it, and the actions that need an Activity receive it.
     */
    public Activity activity;

    public UserSetAdapter(Activity context, ArrayList<UserSetBean> strList) {
        super(context,strList);
        activity = context;
    }

    @Override
    public RecyclerView.ViewHolder createVH(ViewGroup parent, int viewType) {
        if (viewType == itemType){
            return new UserItemHolder(inflater.inflate(R.layout.set_item_layout, parent, false));
        }else if (viewType == slideType){
            return new UserSlideHolder(inflater.inflate(R.layout.set_item_slide_layout, parent, false));
        }else if (viewType == buttonType){
            return new UserButtonHolder(inflater.inflate(R.layout.set_item_button_layout, parent, false));
        }
        // Never reached for types that come from getItemViewType, which returns only the three ids
        // above.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every other code, including unknown ones, falls back to the standard row.
        if (list.get(position).getSetType() == 7){
            return slideType;
        }else if (list.get(position).getSetType() == 6){
            return buttonType;
        }
        return itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the reference that matches the holder's class is set; each case below uses the
        // holder type that getItemViewType gives its setType.
        UserItemHolder userItemHolder = null;
        UserSlideHolder userSlideHolder = null;
        UserButtonHolder userButtonHolder = null;
        UserSetBean userSetBean = list.get(position);
        if (holder instanceof UserItemHolder) {
            userItemHolder = (UserItemHolder) holder;
        } else if (holder instanceof UserSlideHolder) {
            userSlideHolder = (UserSlideHolder) holder;
        } else if (holder instanceof UserButtonHolder) {
            userButtonHolder = (UserButtonHolder) holder;
        }

        // Passed to the actions that need an Activity; the constructor gives the base an Activity,
        // so this cast holds.
        Activity parent = (Activity) context;
        switch (list.get(position).getSetType()) {
            case 1:  //清除缓存
                // Item rows set the title and subtitle on every bind, because recycled holders
                // keep the old text.
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new ClearCacheClickListener(this, parent));
                break;
            case 2: //好评鼓励
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new MarketClickListener(this));
                break;
            case 3:
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                // setType 3 and 4 open ComWebviewActivity with codes 1 and 2, and setType 9 opens
                // H5 page type 9 through ServiceClickListener.
                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new WebPageOneClickListener(this));
                break;
            case 4:
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new WebPageTwoClickListener(this));
                break;
            case 5:
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new NightModeClickListener(this));
                break;
            case 6:  //退出登录
                // The button row has no subtitle, and the touch tint and action go on the button
                // text view itself.
                UserButtonHolder.getBtnTv(userButtonHolder).setText(userSetBean.getTitle());

                setSelectBg(UserButtonHolder.getBtnTv(userButtonHolder), new LogoutClickListener(this));
                break;
            case 8: //账号安全
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                // Whether this opens the security page or the login screen is decided when the tap
                // happens.
                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new SafeCenterClickListener(this, parent));
                break;
            case 9:
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new ServiceClickListener(this));
                break;
            case 10: //id
                UserItemHolder.getTitleTv(userItemHolder).setText(userSetBean.getTitle());
                UserItemHolder.getDescribeTv(userItemHolder).setText(userSetBean.getDescribe());

                // Copies the current user's UID from UserManager, not this row's describe text.
                setSelectBg(UserItemHolder.getItemLayout(userItemHolder), new CopyUidClickListener(this, parent));
                break;
            // Spacer rows (setType 7) and unknown codes end here and keep their inflated state;
            // the spacer holder has no views to bind.
            default:
                break;
        }

    }

    /**
     * Highlights the view while pressed and runs the listener on release.
     */
    public final void setSelectBg(View view, ClickListener listener) {
        // setOnTouchListener replaces any listener the recycled view had, so each bound row runs
        // its own action.
        view.setOnTouchListener(new UserSetTouchListener(this, view, listener));
    }

    public static Activity getActivity(UserSetAdapter UserSetAdapter) {
        return UserSetAdapter.activity;
    }

    @Override
    public long getItemId(int position) {
        // Each id equals its position, so it names a slot rather than a bean and stays stable only
        // while the list is unchanged.
        return position;
    }


    /**
     * Standard row holder; itemLayout is the view that receives the touch tint and the row's
     * action.
     */
    public class UserItemHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView describeTv;
        public ImageView moreImg;
        public RelativeLayout itemLayout; //条目布局

        public UserItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.set_item_title_tv);
            describeTv = itemView.findViewById(R.id.set_item_describe_tv);
            moreImg = itemView.findViewById(R.id.set_more_img);
            itemLayout = itemView.findViewById(R.id.set_item_layout);
        }

        public static TextView getTitleTv(UserItemHolder UserItemHolder) {
            return UserItemHolder.titleTv;
        }

        public static TextView getDescribeTv(UserItemHolder UserItemHolder) {
            return UserItemHolder.describeTv;
        }

        public static RelativeLayout getItemLayout(UserItemHolder UserItemHolder) {
            return UserItemHolder.itemLayout;
        }
    }

    /**
     * Spacer holder with no cached views, so binding leaves it as inflated.
     */
    public class UserSlideHolder extends RecyclerView.ViewHolder {

        public UserSlideHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the button row used by setType 6.
     */
    public class UserButtonHolder extends RecyclerView.ViewHolder {
        public TextView btnTv; //退出登录

        public UserButtonHolder(@NonNull View itemView) {
            super(itemView);
            btnTv = itemView.findViewById(R.id.set_btn);
        }

        public static TextView getBtnTv(UserButtonHolder UserButtonHolder) {
            return UserButtonHolder.btnTv;
        }
    }
}
