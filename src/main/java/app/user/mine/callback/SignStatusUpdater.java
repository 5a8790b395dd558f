package app.user.mine.callback;

import android.view.View;

import app.core2.SystemInfoStore;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.user.SignBean;
import com.pelsavo.novel.ui.user.fragment.MineFragment;

/**
 * 作用：签到更新
 */

public class SignStatusUpdater implements Runnable{
    public final SignBean signBean;
    public final MineFragment fragment;


    public SignStatusUpdater(MineFragment fragment, SignBean signBean) {
        this.fragment=fragment;
        this.signBean = signBean;
    }

    @Override
    public void run() {

        // The cast assumes the fragment is hosted by MainActivity, which owns the red dot.
        MainActivity activity = (MainActivity) fragment.getActivity();
        // Status 1 clears the hint and hides the red dot. Any other status shows "去签到" and the
        // dot. The hint goes on row 1, 我的福利, which is there only when welf_sw is 1.
        if (signBean.getStatus() == 1) {
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) MineFragment.getMenuItemsOf(fragment).get(1).setMsg("");
            activity.setRedDotVisibility(View.GONE);
        } else {
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) MineFragment.getMenuItemsOf(fragment).get(1).setMsg("去签到");
            activity.setRedDotVisibility(View.VISIBLE);
        }
        // The adapter is refreshed after the item text changes, or the list keeps the old text.
        fragment.adapter.notifyDataSetChanged();


    }


}
