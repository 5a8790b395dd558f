/*
 * Reacts to the main pager changing page. It fires per-tab event reports and recommendation
 * dialogs, records the new index on the activity and selects the matching tab. It also adjusts the
 * status bar and sends a notice refresh. Tab positions depend on the welfare switch: when it is 1
 * there are five positions with welfare at 2; otherwise the bookshelf moves to 2 and "mine" to 3.
 */
package app.main.listener;

import androidx.viewpager.widget.ViewPager;

import app.core2.SystemInfoStore;
import app.core2.RecommendDialogManager;
import app.core2.EventReporter;
import app.core2.UserManager;
import app.events.EventMessage;
import app.nav.JumpRouter;

import org.greenrobot.eventbus.EventBus;

import ui.statusbar.StatusBarHelper;

import com.pelsavo.novel.MainActivity;

/**
 * 页面切换监听
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity mainActivity;

    public PageChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 also posts a checkSign event before its report and index dialog.
        if (i == 0) {
            EventBus.getDefault().post(new EventMessage("checkSign", ""));
        }
        if (i == 0) {
            EventReporter.startEventTaskD(2, "");
            RecommendDialogManager.getInstance().showInIndex(mainActivity, null);
        } else if (i == 1) {
            RecommendDialogManager.getInstance().showInCate(mainActivity, null);
            EventReporter.startEventTaskD(17, "" + SystemInfoStore.getInstance().getAttribution2());
        } else {
            if(SystemInfoStore.getInstance().getWelf_sw()==1){//福利开关
                // Selecting the welfare tab opens H5 page 12, in addition to reporting and showing
                // the welfare dialog.
                if(i == 2){//福利
                    JumpRouter.openH5Page(mainActivity,12,null);
                    EventReporter.startEventTaskD(19, "");
                    RecommendDialogManager.getInstance().showInWelfare(mainActivity, null);
                }else if(i == 3){//书架
                    RecommendDialogManager.getInstance().showInBookrack(mainActivity, null);
                    EventReporter.startEventTaskG(1, "");
                }else if(i == 4){//我的
                    EventReporter.startEventTaskD(16, "");
                }
            }else{
                if (i == 2) {////如果没有福利开关，第三个tab 是书架
                    RecommendDialogManager.getInstance().showInBookrack(mainActivity, null);
                    EventReporter.startEventTaskG(1, "");
                }else if(i == 3){//我的
                    EventReporter.startEventTaskD(16, "");
                }
            }

        }
        // The activity index and tab bar are updated for every page, including pages with no
        // report.
        mainActivity.currentIndex = i;
        mainActivity.tabLayout.select(i);
        if(SystemInfoStore.getInstance().getWelf_sw()==1){//福利开关
            // With the switch on, only the welfare page gets a light status bar and every other
            // page a dark one; with it off, the status bar is left unchanged.
            if (i == 2) {
                StatusBarHelper.setLightStatusBar(mainActivity);
            } else {
                StatusBarHelper.setDarkStatusBar(mainActivity);
            }
            // The notice refresh goes out only for the last tab and only for a logged-in user.
            if (i == 4&& UserManager.getInstance().isLogin()) {
                EventBus.getDefault().post(new EventMessage("refresh_notice", ""));
            }
        }else{
            if (i == 3&& UserManager.getInstance().isLogin()) {
                EventBus.getDefault().post(new EventMessage("refresh_notice", ""));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
