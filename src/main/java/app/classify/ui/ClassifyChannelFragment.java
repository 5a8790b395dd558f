/*
 * Shows one channel of categories as two linked lists: a left list of category types and a right
 * list in which each type becomes a title row, a two-column grid and, when the type has more than
 * eight entries, a "more" row. Data arrives either from the parent's "classify_default" event
 * (channel 0 only) or through showClassify, with a load requested after a "classify_refresh" event
 * names this channel. Both paths build the same adapter chain and record each title's flat
 * position in sectionPositions. scrollToSection reads those positions, updateSectionExpansion
 * shifts them, and TitleScrollListener maps the first visible title back to a left-hand type.
 */
package app.classify.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.classify.adapter.ClassifyAdapter;
import app.classify.adapter.ClassifyMoreAdapter;
import app.classify.adapter.ClassifyTitleAdapter;
import app.classify.adapter.ClassifyTypeAdapter;
import app.core2.UserManager;
import app.events.EventMessage;
import app.mvp.CreatePresenter;
import app.novel.category.view.ClassifyView;
import app.ui.fragment.BaseMvpFragment;

import com.adnovel.jisu.R;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.bean.classify.ClassifyListBean;
import com.pelsavo.novel.bean.classify.ClassifyTypeBean;
import com.pelsavo.novel.precenter.classify.ClassifyChannelPrecenter;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 分类频道页：左侧为分类类型，右侧为按类型分段的分类列表
 */
@CreatePresenter(ClassifyChannelPrecenter.class)
public class ClassifyChannelFragment extends BaseMvpFragment<ClassifyView, ClassifyChannelPrecenter> implements ClassifyView, View.OnClickListener {

    /**
     * Created anew each time data is bound and null until then, so anything reading it must run
     * after data arrives.
     */
    public VirtualLayoutManager layoutManager;

    public RecyclerView listRecyclerView;
    public RecyclerView typeRecyclerView;

    /**
     * Latest bean bound; updateSectionExpansion reads each type's full list from it.
     */
    public ClassifyBean classifyBean;
    /**
     * Backing list of typeAdapter, cleared and refilled in place so the adapter keeps seeing the
     * same list object.
     */
    public ArrayList<ClassifyTypeBean> types;
    public ClassifyTypeAdapter typeAdapter;

    public LinearLayoutManager typeLayoutManager;

    /**
     * These static accessors give TitleScrollListener the fragment's layout managers, type list
     * and type adapter.
     */
    public static VirtualLayoutManager getVirtualLayoutManager(ClassifyChannelFragment fragment) {
        return fragment.layoutManager;
    }

    public static ArrayList<ClassifyTypeBean> getTypes(ClassifyChannelFragment fragment) {
        return fragment.types;
    }

    public static LinearLayoutManager getTypeLayoutManager(ClassifyChannelFragment fragment) {
        return fragment.typeLayoutManager;
    }

    public static ClassifyTypeAdapter getTypeAdapter(ClassifyChannelFragment fragment) {
        return fragment.typeAdapter;
    }

    /**
     * View type ids for title, more and grid rows; the recycled-view pool limits below are keyed
     * by these same numbers.
     */
    public int titleViewType = 1;
    public int moreViewType = 2;
    public int listViewType = 3;

    /**
     * Set once data has been bound or requested, so later "classify_refresh" events for this
     * channel do not request it again.
     */
    public boolean dataLoaded = false;


    /**
     * The channel value stored here is read back by createListItem, mainEvent and refreshData.
     */
    public static ClassifyChannelFragment getInstance(int index) {
        ClassifyChannelFragment fragment = new ClassifyChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel", index);//类型
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_channel_layout;
    }

    /**
     * Adapters in display order, per type: title, grid, then an optional more row;
     * updateSectionExpansion indexes into this list by position.
     */
    public List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> items;
    /**
     * Flat adapter position of each type's title row, indexed by type index, because each type
     * adds exactly one title.
     */
    public ArrayList<Integer> sectionPositions;

    /**
     * index is the type index, read back through getIndex to find this type's list; the grid
     * starts empty and is filled by updateList after the chain is attached.
     */
    public ClassifyAdapter createListItem(ArrayList<ClassifyListBean> list, int index) {
        String channel = String.valueOf(getArguments().getInt("channel"));
        return new ClassifyAdapter(getContext(), new com.alibaba.android.vlayout.layout.GridLayoutHelper(2), R.layout.fragment_classify_list_list_item_layout, 8, listViewType, index, list, channel);
    }

    /**
     * The title string is passed both as the item key and as the text ClassifyTitleItem shows.
     */
    public ClassifyTitleAdapter createTitleItem(String title) {
        return new ClassifyTitleItem(this, getContext(), new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.fragment_classify_list_title_item_layout, 1, title, titleViewType, title);
    }

    /**
     * index is the position in items of the grid adapter this row belongs to, the same kind of
     * position updateSectionExpansion takes.
     */
    public ClassifyMoreAdapter createMoreItem(int index) {
        return new ClassifyMoreAdapter(getContext(), new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.fragment_classify_list_more_item_layout, 1, moreViewType, this, index);
    }

    @Override
    public void onError2(String errorMsg) {
        super.onError2(errorMsg);
    }

    @Override
    public void complete() {
        super.complete();
        hideLoading();
    }

    /**
     * Registers with EventBus before any event can arrive and creates the collections both binding
     * paths fill; the right list gets its layout manager only when data is bound.
     */
    @Override
    public void init() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        showLoading();
        types = new ArrayList<>();
        items = new LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter>();
        sectionPositions = new ArrayList<>();
        typeRecyclerView = (RecyclerView) rootView.findViewById(R.id.classify_type_rv);
        listRecyclerView = (RecyclerView) rootView.findViewById(R.id.classify_list_rv);

        typeAdapter = new ClassifyTypeAdapter(getActivity(), types, this);
        typeLayoutManager = new LinearLayoutManager(getActivity());
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        typeRecyclerView.setAdapter(typeAdapter);

        listRecyclerView.addOnScrollListener(new TitleScrollListener(this));

    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(EventMessage event) {
        String channel = String.valueOf(getArguments().getInt("channel"));
        // Only the channel-0 fragment takes the shared bean posted by the parent; other channels
        // request their own after a refresh event.
        if (event.getKey().equals("classify_default") && channel.equals("0")) {
            ClassifyBean bean = (ClassifyBean) event.getValue();
            classifyBean = bean;
            types.clear();
            if (bean != null) {
                // Marks the first type selected before the left adapter is notified, which assumes
                // the type list is non-empty.
                bean.getType().get(0).setChoose(true);
                types.addAll(bean.getType());
                typeAdapter.notifyDataSetChanged();

                layoutManager = new VirtualLayoutManager(getContext());
                com.alibaba.android.vlayout.DelegateAdapter delegateAdapter = new com.alibaba.android.vlayout.DelegateAdapter(layoutManager, true);
                listRecyclerView.setLayoutManager(layoutManager);


                for (int i = 0; i < bean.getType().size(); i++) {
                    ClassifyTypeBean _bean = bean.getType().get(i);
                    items.add(createTitleItem(_bean.getName()));
                    items.add(createListItem(new ArrayList<ClassifyListBean>(), i));
                    if (_bean.getList() != null) {
                        if (_bean.getList().size() > 8) {
                            // items.size() - 1 is the grid adapter just added; for the first type
                            // the title sits at 0 and the grid at 1, so this more row gets 1.
                            items.add(createMoreItem(items.size() - 1));
                        }
                    }
                }

                delegateAdapter.setAdapters(items);
                RecyclerView.RecycledViewPool mRecycledViewPool = new RecyclerView.RecycledViewPool();
                listRecyclerView.setRecycledViewPool(mRecycledViewPool);
                // View type 3 is listViewType, the grid rows.
                mRecycledViewPool.setMaxRecycledViews(3, 300);

                listRecyclerView.setAdapter(delegateAdapter);

                // 记录每个分类标题在列表中的位置
                int position = 0;
                for (com.alibaba.android.vlayout.DelegateAdapter.Adapter adapter : items) {
                    if (adapter instanceof ClassifyAdapter) {
                        ClassifyAdapter classifyAdapter = (ClassifyAdapter) adapter;
                        int index = classifyAdapter.getIndex();
                        if (bean.getType().get(index).getList() != null)
                            classifyAdapter.updateList(bean.getType().get(index).getList(), false);

                        // A type whose list is null adds no rows here.
                        if (bean.getType().get(index).getList() != null && bean.getType().get(index).getList().size() > 8) {
                            // Nine positions for a list over eight entries, eight collapsed
                            // entries plus the more row, matching the size - 8 shift in
                            // updateSectionExpansion. With 12 entries in type 0 and 5 in type 1,
                            // titles land at 0 and 10.
                            position += 9;
                        } else if (bean.getType().get(index).getList() != null) {
                            position += bean.getType().get(index).getList().size();
                        }

                    } else if (adapter instanceof ClassifyTitleAdapter) {
                        sectionPositions.add(position);
                        position++;
                    }
                }

                for (com.alibaba.android.vlayout.DelegateAdapter.Adapter adapter : items) {
                    // Every adapter is notified after updateList so the grids show their filled
                    // lists.
                    adapter.notifyDataSetChanged();
                }
            }

            // Hidden even when the bean is null, ending the loading state started in init.
            hideLoading();
            dataLoaded = true;
        }
        if (event.getKey().equals("classify_refresh")) {
            // The event value is compared as text with this channel's argument, and only the first
            // match requests data.
            if (String.valueOf(event.getValue()).equals(channel) && !dataLoaded) {
                refreshData();
                dataLoaded = true;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Indexes with no recorded title are ignored, which also covers calls made before any data has
     * been bound.
     */
    public void scrollToSection(int sectionIndex) {
        if (sectionPositions.size() > sectionIndex) {
            layoutManager.scrollToPositionWithOffset(sectionPositions.get(sectionIndex), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in init.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Requests this channel's categories for the current user from the presenter.
     */
    public void refreshData() {
        getPresenter().loadChannels(String.valueOf(getArguments().getInt("channel")), UserManager.getInstance().getUid());
    }

    /**
     * position is an index into items and must point at a ClassifyAdapter. The grid is refilled
     * from the full list, expanded or collapsed, and every later title position moves by list size
     * minus 8: a 12-entry list shifts later titles by 4 on expand and back by 4 on collapse.
     */
    public void updateSectionExpansion(int position, boolean isExpand) {
        ClassifyAdapter classifyAdapter = (ClassifyAdapter) items.get(position);

        int index = classifyAdapter.getIndex();
        classifyAdapter.updateList(classifyBean.getType().get(index).getList(), isExpand);

        // 展开/收起后，后续分类标题的位置随之偏移
        for (int i = index + 1; i < sectionPositions.size(); i++) {
            if (isExpand) {
                sectionPositions.set(i, sectionPositions.get(i) + classifyBean.getType().get(index).getList().size() - 8);
            } else {
                sectionPositions.set(i, sectionPositions.get(i) - (classifyBean.getType().get(index).getList().size() - 8));
            }
        }
    }

    /**
     * Same binding as the "classify_default" branch of mainEvent, but with pool limits for all
     * three view types; unlike that branch it does not hide the loading view, which complete does.
     */
    @Override
    public void showClassify(ClassifyBean bean) {
        classifyBean = bean;
        types.clear();
        if (bean != null) {
            bean.getType().get(0).setChoose(true);
            types.addAll(bean.getType());
            typeAdapter.notifyDataSetChanged();

            layoutManager = new VirtualLayoutManager(getContext());
            com.alibaba.android.vlayout.DelegateAdapter delegateAdapter = new com.alibaba.android.vlayout.DelegateAdapter(layoutManager, true);
            listRecyclerView.setLayoutManager(layoutManager);


            for (int i = 0; i < bean.getType().size(); i++) {
                ClassifyTypeBean _bean = bean.getType().get(i);
                items.add(createTitleItem(_bean.getName()));
                items.add(createListItem(new ArrayList<ClassifyListBean>(), i));
                if (_bean.getList() != null) {
                    if (_bean.getList().size() > 8) {
                        items.add(createMoreItem(items.size() - 1));
                    }
                }
            }

            delegateAdapter.setAdapters(items);
            RecyclerView.RecycledViewPool mRecycledViewPool = new RecyclerView.RecycledViewPool();
            listRecyclerView.setRecycledViewPool(mRecycledViewPool);
            mRecycledViewPool.setMaxRecycledViews(1, 200);
            mRecycledViewPool.setMaxRecycledViews(2, 200);
            mRecycledViewPool.setMaxRecycledViews(3, 200);
            listRecyclerView.setAdapter(delegateAdapter);

            int position = 0;
            for (com.alibaba.android.vlayout.DelegateAdapter.Adapter adapter : items) {
                if (adapter instanceof ClassifyAdapter) {
                    ClassifyAdapter classifyAdapter = (ClassifyAdapter) adapter;
                    int index = classifyAdapter.getIndex();
                    if (bean.getType().get(index).getList() != null)
                        classifyAdapter.updateList(bean.getType().get(index).getList(), false);

                    if (bean.getType().get(index).getList() != null && bean.getType().get(index).getList().size() > 8) {
                        position += 9;
                    } else if (bean.getType().get(index).getList() != null) {
                        position += bean.getType().get(index).getList().size();
                    }

                } else if (adapter instanceof ClassifyTitleAdapter) {
                    sectionPositions.add(position);
                    position++;
                }
            }

            for (com.alibaba.android.vlayout.DelegateAdapter.Adapter adapter : items) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
