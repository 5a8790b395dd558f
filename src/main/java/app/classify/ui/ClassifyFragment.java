/*
 * Hosts the category screen: after a short delay it requests the tab list, then builds a pager of
 * channel fragments with a sliding tab strip. A successful result, or on error a cached copy, goes
 * through bindClassify, which caches the bean, creates the pages and posts the bean as
 * "classify_default" so the first channel can fill itself without a second request. Selecting a
 * page posts "classify_refresh" with the page position so that channel can load its own data, and
 * enlarges the selected tab title.
 */
package app.classify.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.adapter.TitledFragmentPagerAdapter;
import app.events.EventMessage;
import app.mvp.CreatePresenter;
import app.nav.JumpRouter;
import app.nav.NovelCache;
import app.core2.EventReporter;
import app.novel.category.view.ClassifyItemView;
import app.timing.DelayedTaskRunner;
import app.ui.fragment.BaseMvpFragment;

import com.adnovel.jisu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.precenter.classify.ClassifyPrecenter;

import java.util.ArrayList;

@CreatePresenter(ClassifyPrecenter.class)
public class ClassifyFragment extends BaseMvpFragment<ClassifyItemView, ClassifyPrecenter> implements ViewPager.OnPageChangeListener, ClassifyItemView, View.OnClickListener {
    public FragmentManager childFragmentManager;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public TitledFragmentPagerAdapter pagerAdapter;
    public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_layout;
    }

    /**
     * Falls back to the last cached tags; only when none exist does it show the error view, whose
     * tap repeats the request.
     */
    @Override
    public void onError2(String errorMsg) {
        super.onError2(errorMsg);

        if (NovelCache.loadClassifyTags() != null){
            bindClassify(NovelCache.loadClassifyTags());
        }else {
            showNetWorkErrorView();
            netWorkErrorView.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void showClassifyItem(ClassifyBean bean) {

        hideNetWorkErrorView();

        bindClassify(bean);
    }

    /**
     * A null bean or one with no tabs is ignored. A title is added for every tab, but channel
     * fragments are created only for the first three.
     */
    public final void bindClassify(ClassifyBean bean){
        if (bean != null && bean.getTab().size() > 0) {
            NovelCache.saveClassifyTags(bean);
            titles.clear();
            fragments.clear();
            for (int i = 0; i < bean.getTab().size(); i++) {
                titles.add(bean.getTab().get(i).getVal());
                if (i >= 0 && i <= 2)
                    fragments.add(ClassifyChannelFragment.getInstance(bean.getTab().get(i).getKey()));
            }
            pagerAdapter = new TitledFragmentPagerAdapter(childFragmentManager, fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // The limit equals the page count, so every channel page stays attached once created.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.addOnPageChangeListener(this);
            pagerAdapter.notifyDataSetChanged();
            updateTabTextSize(0);

             // Posted after the pager is set up; the channel-0 fragment handles it in its
             // mainEvent.
             org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("classify_default", bean));
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void complete() {
        super.complete();
        hideLoading();
    }

    @Override
    public void init() {
        applyStatusBarPadding();
        initView();
    }

    public final void initView() {
        childFragmentManager = getChildFragmentManager();
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tl_5);
        viewPager = (ViewPager) rootView.findViewById(R.id.classify_vp);
        LinearLayout classifySelectLayout = (LinearLayout) rootView.findViewById(R.id.classify_select_layout);
        EditText searchEt = (EditText) rootView.findViewById(R.id.classify_search_et);
        ImageView searchIv = (ImageView) rootView.findViewById(R.id.classify_search_iv);


        classifySelectLayout.setOnClickListener(this);
        searchEt.setOnClickListener(this);
        searchIv.setOnClickListener(this);

        // 延时加载
        delayedLoad.delay(200L);
        // The tab-list request runs through RefreshTask once the runner starts.
        delayedLoad.run(new RefreshTask(this));
        delayedLoad.start();
    }

    /**
     * The select layout, search field and search icon all share this action, whichever view was
     * tapped.
     */
    @Override
    public void onClick(View view) {
        view.getId();
        JumpRouter.openH5Page(getContext(), 1, null);
        EventReporter.startEventReport(18,"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayedLoad != null)
            delayedLoad.release();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabTextSize(position);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("classify_refresh", position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets each page's tab title to size 15 and enlarges the selected one to 19; position must
     * be a valid tab index.
     */
    public final void updateTabTextSize(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            tabLayout.getTitleView(i).setTextSize(15);
        }

        tabLayout.getTitleView(position).setTextSize(19);
    }
}
