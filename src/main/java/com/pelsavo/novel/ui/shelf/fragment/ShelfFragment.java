/*
 * Runs the bookshelf tab: one RecyclerView stacks four vlayout section adapters, namely a header,
 * the shelf grid, a section title with an empty state, and a hot-books grid. initView registers
 * with EventBus and asks ShelfPrecenter for the shelf and the first page of recommendations, and
 * for read tasks when the switch is on and the user is logged in. Results come back through
 * showShelfBooks, showRecommendList and showTaskItems. Two EventBus handlers reorder the shelf or
 * reload it, and refreshMode can defer a reload to the next onResume. Book ids shown on screen are
 * reported once per fragment instance, tracked in reportedIds across both the shelf and the hot
 * list.
 */
package com.pelsavo.novel.ui.shelf.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.mvp.CreatePresenter;
import ad.download.DebugLog;
import app.shelf.adapter.ShelfAdapter;
import app.shelf.adapter.HotBookAdapter;
import app.shelf.adapter.EmptyShelfAdapter;
import app.shelf.adapter.GoldHeaderAdapter;
import app.ui.fragment.BaseMvpFragment;
import app.events.IndexValueHolder;
import app.novel.core.ui.shelf.fragment.ShelfLoadThread;
import app.shelf.callbacks.ShelfRefreshListener;
import app.shelf.callbacks.ShelfLoadMoreListener;
import app.shelf.callbacks.ShelfScrollListener;
import app.shelf.callbacks.ShelfRefreshRunnable;
import app.shelf.callbacks.ScanPermissionCallback;
import app.shelf.callbacks.ShelfAdCallback;
import app.novel.shelf.view.ShelfView;
import ad.loader2.AdLoader;
import app.book.BookConverter;
import app.nav.PermissionUtils;
import app.timing.DelayedTaskRunner;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.EventReporter;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;
import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.precenter.shelf.ShelfPrecenter;
import com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(ShelfPrecenter.class)
public class ShelfFragment extends BaseMvpFragment<ShelfView, ShelfPrecenter> implements View.OnClickListener, ShelfView {
    public SmartRefreshLayout smartRefreshLayout;
    public ClassicsHeader classicsHeader;
    public RecyclerView recyclerView;
    public GoldHeaderAdapter topAdapter;
    public EmptyShelfAdapter jingpingAdapter;
    /**
     * Hot recommendation items backing hotAdapter; a page 1 result replaces them and later pages
     * append.
     */
    public ArrayList<BookItemBean> list = new ArrayList<>();
    /**
     * Shelf entries backing collAdapter; show_type 2 entries are counted for ads, show_type 1
     * entries are reported as the user's books and show_type 3 entries as recommendations.
     */
    public ArrayList<ShelBookBean> shelfBooks = new ArrayList<>();
    public ShelfAdapter collAdapter;
    public List<DelegateAdapter.Adapter> adapterList;
    public DelegateAdapter delegateAdapter;
    public HotBookAdapter hotAdapter;
    public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();
    /**
     * 2 means a shelf reload is waiting for the next onResume; a non-7 index event sets it, and
     * onResume puts it back to 1 when it reloads.
     */
    public int refreshMode = 1;
    public int page = 1;
    /**
     * Lets the ad load in showShelfBooks run at most once, unless setFirstLoadOf sets it to true
     * again.
     */
    public boolean firstLoad = true;
    /**
     * Ids already sent in exposure events; nothing here clears it, so each id is reported at most
     * once per fragment instance.
     */
    public ArrayList<String> reportedIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shelf_layout;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever was running, then hides the
     * loading view.
     */
    @Override
    public void complete() {
        super.complete();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        hideLoading();
    }

    @Override
    public void init() {
        // Queues the refresh runnable on the runner with a delay of 800 before starting it.
        delayedLoad.delay(800);
        delayedLoad.run(new ShelfRefreshRunnable(this));
        delayedLoad.start();
    }

    public final void initView() {
        // Must run once per instance, because EventBus throws when the same subscriber registers
        // twice; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        LinearLayout shelfInfoLay = rootView.findViewById(R.id.shelf_time_iv);
        LinearLayout shelfDaoruLay = rootView.findViewById(R.id.shelf_time_daoru_lay);
        applyStatusBarPadding();
        shelfInfoLay.setOnClickListener(this);
        shelfDaoruLay.setOnClickListener(this);

        smartRefreshLayout.setOnRefreshListener(new ShelfRefreshListener(this));
        smartRefreshLayout.setOnLoadMoreListener(new ShelfLoadMoreListener(this));
        // The adapters are built before the presenter calls below, because the result callbacks
        // use topAdapter, collAdapter, jingpingAdapter and hotAdapter.
        initRecyclerView();
        if (SystemInfoStore.getInstance().getWelf_sw() == 1 && UserSession.getInstance().isLogin())
            getPresenter().getReadTask();
        getPresenter().loadShelf();
        getPresenter().loadJingxuan(page);
    }

    @Override
    public void showRecommendList(ArrayList<BookItemBean> datas) {
        // On page 1 the list is cleared first, so a refresh replaces earlier results; other pages
        // append, e.g. 12 new items after 12 give 24.
        if (page == 1) {
            list.clear();
            hotAdapter.notifyDataSetChanged();
        }
        int i = list.size();
        list.addAll(datas);
        hotAdapter.notifyDataSetChanged();
        if (jingpingAdapter != null)
            jingpingAdapter.setTitle("热门精选");
        new ShelfLoadThread(this).start();
    }

    @Override
    public void showTaskItems(ArrayList<ReadTaskItemBean> itemBeans) {
        if (topAdapter != null)
            topAdapter.setReadTasks(itemBeans);
    }

    @Override
    public void showShelfBooks(ArrayList<ShelBookBean> list) {
        try{
            // The parameter named list hides the field of the same name, so the empty check
            // further down tests the incoming shelf books and not the hot list.
            shelfBooks.clear();
            shelfBooks.addAll(list);
            // A blank entry with show_type 1 is appended after a non-empty shelf, so 4 books
            // become 5 entries; an empty shelf gets nothing added.
            if (shelfBooks.size() > 0) {
                ShelBookBean shelBookBean = new ShelBookBean();
                shelBookBean.setShow_type(1);
                shelfBooks.add(shelBookBean);
            }
            ArrayList<CollBookBean> collBookBeans = new ArrayList<>();
            // Only entries with a non-empty id that are not show_type 3 are looked up, and books
            // the repository does not return are skipped, so topAdapter receives only books stored
            // locally.
            for (int i = 0; i < shelfBooks.size(); i++) {
                if (!TextUtils.isEmpty(shelfBooks.get(i).getId()) && shelfBooks.get(i).getShow_type() != 3) {
                    CollBookBean collBean = BookRepository.getInstance().getCollBook(shelfBooks.get(i).getId());
                    if (collBean != null)
                        collBookBeans.add(collBean);
                }
            }
            topAdapter.setCollBooks(collBookBeans);
            collAdapter.notifyDataSetChanged();
            if (list != null && list.size() > 0)
                jingpingAdapter.hideEmpty();
            else jingpingAdapter.showEmpty();
            // Example: two show_type 2 entries give pn 2, and on the first such load AdLoader is
            // asked for two items with code 14; later loads skip this because firstLoad is now
            // false.
            int pn = countTopBooks();
            if (firstLoad && pn > 0) {
                firstLoad = false;
                AdLoader.getInstance().load(getActivity(), 14, pn, new ShelfAdCallback(this,"14"));
            }
            reportShelfBookIds();
        }catch (Exception e){
            e.printStackTrace();
            DebugLog.error(e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(IndexValueHolder backBeanTest) {
        if (backBeanTest != null) {
            // Index 7 reloads the shelf at once; any other index only marks a reload for the next
            // onResume.
            if (backBeanTest.getIndex() == 7) {
                if (getPresenter() != null) {
                    getPresenter().loadShelf();
                }
            } else {
                if (getPresenter() != null) {
                    refreshMode = 2;
                }
            }

        }
    }

    /**
     * 上报书架展示的书籍
     */
    public final void reportShelfBookIds() {
        String tuijianIds = "";
        String myBookIds = "";
        for (int i = 0; i < shelfBooks.size(); i++) {
            // A show_type 1 entry joins the "my" list only when its id is non-empty, it is visible
            // and its id is not yet in reportedIds; the id is then recorded so later calls skip
            // it. Example: visible unreported ids a and b give "a,b".
            if (shelfBooks.get(i).getId() != null && shelfBooks.get(i).getShow_type() == 1 && !TextUtils.isEmpty(shelfBooks.get(i).getId()) && !reportedIds.contains(shelfBooks.get(i).getId()) && shelfBooks.get(i).isIsvisiable()) {
                if (TextUtils.isEmpty(myBookIds)) {
                    myBookIds = shelfBooks.get(i).getId();
                } else {
                    myBookIds = myBookIds + "," + shelfBooks.get(i).getId();
                }
                reportedIds.add(shelfBooks.get(i).getId());
            }
            // Show_type 3 entries follow the same rule but join the "tj" list; because both lists
            // share reportedIds, an id sent in one list is never sent again in the other.
            if (shelfBooks.get(i).getId() != null && shelfBooks.get(i).getShow_type() == 3 && !TextUtils.isEmpty(shelfBooks.get(i).getId()) && !reportedIds.contains(shelfBooks.get(i).getId()) && shelfBooks.get(i).isIsvisiable()) {
                if (TextUtils.isEmpty(tuijianIds)) {
                    tuijianIds = shelfBooks.get(i).getId();
                } else {
                    tuijianIds = tuijianIds + "," + shelfBooks.get(i).getId();
                }
                reportedIds.add(shelfBooks.get(i).getId());
            }
        }
        if (!TextUtils.isEmpty(myBookIds)) {
            EventReporter.startEventTaskG(2, myBookIds, "my");
        }
        if (!TextUtils.isEmpty(tuijianIds)) {
            EventReporter.startEventTaskG(2, tuijianIds, "tj");
        }
    }

    /**
     * 上报热门精选
     */
    public final void reportHotBookIds() {
        String hotIds = "";
        for (int i = 0; i < list.size(); i++) {
            // The id is turned into a string by concatenation so it can be compared with the shelf
            // ids held in the shared reportedIds.
            String bookid = "" + list.get(i).getId();
            // Only visible items not reported before are added, so a repeat call over the same
            // visible items sends no event.
            if (list.get(i).isIsvisiable() && !reportedIds.contains(bookid)) {
                if (TextUtils.isEmpty(hotIds)) {
                    hotIds = "" + list.get(i).getId();
                } else {
                    hotIds = hotIds + "," + list.get(i).getId();
                }
                reportedIds.add("" + list.get(i).getId());
            }
        }
        if (!TextUtils.isEmpty(hotIds)) {
            EventReporter.startBookExposureEvent(9, hotIds);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shelf_time_iv) {
            startActivity(new Intent(getContext(), BookHistoryActivity.class));
        } else if (v.getId() == R.id.shelf_time_daoru_lay) {
            EventReporter.startImportBookEvent(1);
            // The import event is reported before storage permission is requested, and the
            // permission callback is given this fragment.
            PermissionUtils.requestStoragePermission(getActivity(), new ScanPermissionCallback(this));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayedLoad != null) {
            delayedLoad.release();
        }
        // Pairs with the register call in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // jingpingAdapter and topAdapter are both assigned in initRecyclerView, so this check only
        // ensures the sections have been built.
        if (jingpingAdapter != null) {
            topAdapter.refreshLoginState();
        }
        if (SystemInfoStore.getInstance().getWelf_sw() == 1 && UserSession.getInstance().isLogin())
            getPresenter().getReadTask();
        // Runs a reload deferred by mainEvent; the flag goes back to 1 first, so one request gives
        // one reload.
        if (refreshMode == 2) {
            refreshMode = 1;
            getPresenter().loadShelf();
        }
    }

    /**
     * 计算需要渲染的广告数
     */
    public final int countTopBooks() {
        // This local counter hides the page field; it counts entries with show_type 2.
        int page = 0;
        for (int i = 0; i < shelfBooks.size(); i++) {
            if (shelfBooks.get(i).getShow_type() == 2) {
                page++;
            }
        }
        return page;
    }

    public final void initRecyclerView() {
        adapterList = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 50 recycled views of view type 4 in the pool created just above.
        viewPool.setMaxRecycledViews(4, 50);
        delegateAdapter = new DelegateAdapter(layoutManager, true);

        topAdapter = new GoldHeaderAdapter(getContext(), new LinearLayoutHelper(), R.layout.shelf_top_layout, 1, 10);
        GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(3);
        // Auto expand is turned off for both three-column grids, so a short last row is not
        // stretched to fill the width.
        gridLayoutHelper2.setAutoExpand(false);
        collAdapter = new ShelfAdapter(getContext(), gridLayoutHelper2, shelfBooks);
        jingpingAdapter = new EmptyShelfAdapter(getContext(), new LinearLayoutHelper(), R.layout.shelf_jingping_txt_layout, 1, 11);

        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setVGap(ScreenUtils.dpToPx(10));
        gridLayoutHelper.setAutoExpand(false);
        hotAdapter = new HotBookAdapter(getContext(), gridLayoutHelper, list, R.layout.shelf_hot_item_layout, 12);

        // The order of adding sets the order of the sections on screen: header, shelf grid, title,
        // hot grid.
        adapterList.add(topAdapter);
        adapterList.add(collAdapter);
        adapterList.add(jingpingAdapter);
        adapterList.add(hotAdapter);

        delegateAdapter.setAdapters(adapterList);
        recyclerView.setAdapter(delegateAdapter);

        MyDefaultItemAnimator animator = new MyDefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        topAdapter.refreshLoginState();

        recyclerView.addOnScrollListener(new ShelfScrollListener(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(CollBookBean bean) {
        if (bean != null) {
            ShelBookBean shelBookBean = BookConverter.collToShelfBook(bean);
            // contains and indexOf rely on ShelBookBean equality, so the converted bean has to
            // match an existing entry for anything to happen; books that are not on the shelf are
            // ignored.
            if (shelfBooks.contains(shelBookBean)) {
                DebugLog.error("存在");
                int index = shelfBooks.indexOf(shelBookBean);
                shelfBooks.remove(index);
                bean.setMsgcount(0);
                // keep a leading ad item in first place
                if (shelfBooks.size() > 0 && shelfBooks.get(0).getShow_type() == 2) {
                    shelfBooks.add(1, shelBookBean);
                } else {
                    shelfBooks.add(0, shelBookBean);
                }
                collAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Static accessors that read or write fields of a given fragment instance; setting firstLoad
     * to true through setFirstLoadOf lets the ad load in showShelfBooks run again.
     */
    public static ArrayList<ShelBookBean> getShelfBooksOf(ShelfFragment f) { return f.shelfBooks; }
    public static ShelfAdapter getCollAdapterOf(ShelfFragment f) { return f.collAdapter; }
    public static void setFirstLoadOf(ShelfFragment f, boolean v) { f.firstLoad = v; }
    public static int getPageOf(ShelfFragment f) { return f.page; }
}
