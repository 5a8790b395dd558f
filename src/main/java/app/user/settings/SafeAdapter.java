/*
 * Builds the account-security list, where each SafeBean becomes either a spacer strip or a
 * tappable row, depending on its setType. getItemViewType maps setType 1 to the slide layout and
 * every other value to the item layout; createVH inflates the matching holder and onBindViewHolder
 * fills it. Tappable rows get a HighlightTouchListener through setSelectBg. Its click action calls
 * openPath, which passes the URL to JumpRouter as the path of an H5 page.
 */
package app.user.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.click.ClickListener;
import app.core2.UserManager;
import app.nav.JumpRouter;
import app.nav.ScreenHelper;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.user.SafeBean;

import java.util.ArrayList;
import java.util.HashMap;

public class SafeAdapter extends BaseRecyclerAdapter<SafeBean,RecyclerView.ViewHolder> {
    /**
     * These are view-type ids used by getItemViewType and createVH; they are not SafeBean setType
     * codes, where 1 means a spacer.
     */
    public int itemType = 1;
    public int slideType = 2;

    /**
     * The same object as context, kept typed as Activity; HighlightTouchListener reads it through
     * getActivity to load colours.
     */
    public Activity activity;

    public SafeAdapter(Activity context, ArrayList<SafeBean> strList) {
        super(context,strList);
        activity = context;
    }

    @Override
    public RecyclerView.ViewHolder createVH(ViewGroup parent, int viewType) {
        if (viewType == itemType){
            return new SafeItemHolder(inflater.inflate(R.layout.set_item_layout, parent, false));
        }else if (viewType == slideType){
            return new SafeSlideHolder(inflater.inflate(R.layout.set_item_slide_layout, parent, false));
        }
        // Never reached for types that come from getItemViewType, which returns only itemType or
        // slideType.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getSetType() == 1){
            return slideType;
        }
        return itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SafeBean safeBean = list.get(position);

        // Only one of these references is set. getItemViewType keeps it in step with the switch:
        // setType 1 always gets a slide holder and any other setType an item holder.
        SafeSlideHolder slideHolder = null;
        SafeItemHolder itemHolder = null;
        if (holder instanceof SafeItemHolder) {
            itemHolder = (SafeItemHolder) holder;
        } else if (holder instanceof SafeSlideHolder) {
            slideHolder = (SafeSlideHolder) holder;
        }else {
            itemHolder = (SafeItemHolder) holder;
        }

        // dpToPx needs an Activity; the constructor gives the base an Activity, so this cast
        // holds.
        Activity parent = (Activity) context;
        switch (list.get(position).getSetType()) {
            case 1:
                // The slide view's layout params are cast to LinearLayout.LayoutParams, so the
                // view's parent must be a LinearLayout. With height 8 and margin 16, the view gets
                // dpToPx(8) as its height and dpToPx(16) on each side.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) SafeSlideHolder.getSlideView(slideHolder).getLayoutParams();
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.height = ScreenHelper.dpToPx(parent, safeBean.getHeight());
                lp.setMargins(ScreenHelper.dpToPx(parent, safeBean.getMargin()), 0, ScreenHelper.dpToPx(parent, safeBean.getMargin()), 0);
                SafeSlideHolder.getSlideView(slideHolder).setLayoutParams(lp);
                break;
            case 2:
                SafeItemHolder.getTitleTv(itemHolder).setText(safeBean.getTitle());
                SafeItemHolder.getDescribeTv(itemHolder).setText(safeBean.getDescribe());

                // A setType 2 row opens the authentication page when the press is released.
                setSelectBg(SafeItemHolder.getItemLayout(itemHolder), new AuthClickListener(this));
                break;
            case 3:
                SafeItemHolder.getTitleTv(itemHolder).setText(safeBean.getTitle());
                SafeItemHolder.getDescribeTv(itemHolder).setText(safeBean.getDescribe());

                // a bound 11-digit phone hides the arrow and leaves the row inactive
                if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getPhone().length() == 11) {
                    SafeItemHolder.getMoreImg(itemHolder).setVisibility(View.GONE);
                }else {
                    // Without such a phone number, the row stays tappable and opens the
                    // mobile-binding page.
                    setSelectBg(SafeItemHolder.getItemLayout(itemHolder), new BindMobileClickListener(this));
                }
                break;
        }

    }


    /**
     * Highlights the view while pressed and runs the listener on release.
     */
    public final void setSelectBg(View view, ClickListener listener) {
        // setOnTouchListener replaces any listener the view already had, so a recycled row that
        // reaches this call gets the new action.
        view.setOnTouchListener(new HighlightTouchListener(this, view, listener));
    }

    /**
     * Opens the given path through the router.
     */
    public final void openWebPath(String webPathUrl) {
        // The URL is stored under the single key path, and JumpRouter.openH5Page receives it with
        // page type 4.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("path", webPathUrl);
        JumpRouter.openH5Page(context, 4, maps);
    }

    /**
     * Static bridge that AuthClickListener and BindMobileClickListener use to reach openWebPath.
     */
    public static void openPath(SafeAdapter safeAdapter, String h5AuthenticationUrl) {
        safeAdapter.openWebPath(h5AuthenticationUrl);
    }

    /**
     * Used by HighlightTouchListener to load colour resources.
     */
    public static Activity getActivity(SafeAdapter safeAdapter) {
        return safeAdapter.activity;
    }

    /**
     * Each id equals its position, so it names a slot, not a SafeBean, and stays stable only while
     * the list is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holder for tappable rows; it shares view ids with UserSetAdapter's item holder because both
     * inflate set_item_layout.
     */
    public class SafeItemHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView describeTv;
        public ImageView moreImg;
        public RelativeLayout itemLayout;

        public SafeItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.set_item_title_tv);
            describeTv = itemView.findViewById(R.id.set_item_describe_tv);
            moreImg = itemView.findViewById(R.id.set_more_img);
            itemLayout = itemView.findViewById(R.id.set_item_layout);
        }

        public static TextView getTitleTv(SafeItemHolder SafeItemHolder) {
            return SafeItemHolder.titleTv;
        }

        public static TextView getDescribeTv(SafeItemHolder SafeItemHolder) {
            return SafeItemHolder.describeTv;
        }

        public static RelativeLayout getItemLayout(SafeItemHolder SafeItemHolder) {
            return SafeItemHolder.itemLayout;
        }

        public static ImageView getMoreImg(SafeItemHolder SafeItemHolder) {
            return SafeItemHolder.moreImg;
        }
    }

    /**
     * Holder for spacer rows; binding only resizes its slide view.
     */
    public class SafeSlideHolder extends RecyclerView.ViewHolder {
        public View slideView;

        public SafeSlideHolder(@NonNull View itemView) {
            super(itemView);
            slideView = itemView.findViewById(R.id.slide_view);
        }

        public static View getSlideView(SafeSlideHolder SafeSlideHolder) {
            return SafeSlideHolder.slideView;
        }
    }
}
