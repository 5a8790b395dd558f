/*
 * Builds a collapsible filter panel with five horizontally scrolling rows of selectable tags. Each
 * row has its own list, TagFilterAdapter and "all" label. When an adapter reports back through
 * call, that row's label is restyled. The selected keys of all five rows are then gathered into a
 * map under tag_opt, chapter_count, words, status and sort, and handed to the registered
 * ClasstypeSelectCallback. setData refills the rows from a ClassTypeTagBean and preselects the
 * first sort entry. closeView animates the rows' container to zero height and shows a summary bar
 * of the chosen values; tapping that bar switches between closeView and openView, and opentype
 * records the current state.
 */
package com.pelsavo.novel.customview.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booklist.adapter.TagFilterAdapter;
import app.home.listeners.ClassTypeTagResetClickListener;
import app.home.listeners.ClassTypeChapterCountResetClickListener;
import app.home.listeners.ClassTypeWordCountResetClickListener;
import app.home.listeners.ClassTypeStatusResetClickListener;
import app.home.listeners.ClassTypeSortResetClickListener;
import app.home.listeners.HeightAnimatorUpdateListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.home.ClassTypeTagBean;
import com.pelsavo.novel.bean.home.ClasstypeSelectItemBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the SelectionCallback for all five adapters and as the click listener for the summary
 * bar, so call and onClick are where user input arrives.
 */
public class ClassTypeSelectView extends LinearLayout implements TagFilterAdapter.SelectionCallback, View.OnClickListener {

    public Context context;
    public TextView selectTv;
    /**
     * Per-row labels: tvN pairs with recyclerViewN, listN and selectItemAdapterN, and its style
     * shows whether that row has any selection.
     */
    public TextView tv1,tv2,tv3,tv4,tv5;
    public RecyclerView recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerView5;
    /**
     * Each list is handed to its adapter in init, and setData refills it in place rather than
     * replacing it.
     */
    public ArrayList<ClasstypeSelectItemBean> list1 = new ArrayList<>();
    public ArrayList<ClasstypeSelectItemBean> list2 = new ArrayList<>();
    public ArrayList<ClasstypeSelectItemBean> list3 = new ArrayList<>();
    public ArrayList<ClasstypeSelectItemBean> list4 = new ArrayList<>();
    public ArrayList<ClasstypeSelectItemBean> list5 = new ArrayList<>();
    public TagFilterAdapter selectItemAdapter1, selectItemAdapter2, selectItemAdapter3, selectItemAdapter4, selectItemAdapter5;
    /**
     * typeLayout1 holds the rows and is the view whose height animates; typeLayout2 is the summary
     * bar shown while collapsed.
     */
    public LinearLayout typeLayout1,typeLayout2;
    /**
     * 1 means expanded and 2 collapsed; it starts at 1 to match the inflated layout and stops
     * closeView and openView from running twice in a row.
     */
    public int opentype=1;
    public ClasstypeSelectCallback classtypeSelectCallback;


    public ClassTypeSelectView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ClassTypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Natural height of typeLayout1, captured by closeView and reused by openView; it is 0 before
     * the first collapse, but openView returns early until then because opentype starts at 1.
     */
    public int height=0;
    /**
     * Returns an unstarted 300 ms int animator from start to end, and each frame goes to
     * HeightAnimatorUpdateListener together with this view and the target layout.
     */
    private ValueAnimator createValueAnimate(LinearLayout targetView, int start, int end){
        ValueAnimator animator=ValueAnimator.ofInt(start,end);
        animator.setDuration(300);
        animator.addUpdateListener(new HeightAnimatorUpdateListener(this,targetView));
        return animator;
    }

    /**
     * Inflates the layout into this view and binds row N's RecyclerView, list and adapter by
     * index; the ints 1 to 5 given to the adapters match the tag values that call dispatches on.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.class_type_select_layout, this);
        recyclerView1 = (RecyclerView) findViewById(R.id.classtype_select_recycleview1);
        recyclerView2 = (RecyclerView) findViewById(R.id.classtype_select_recycleview2);
        recyclerView3 = (RecyclerView) findViewById(R.id.classtype_select_recycleview3);
        recyclerView4 = (RecyclerView) findViewById(R.id.classtype_select_recycleview4);
        recyclerView5 = (RecyclerView) findViewById(R.id.classtype_select_recycleview5);
        tv1 = (TextView) findViewById(R.id.classtype_select_all_tv1);
        tv2 = (TextView) findViewById(R.id.classtype_select_all_tv2);
        tv3 = (TextView) findViewById(R.id.classtype_select_all_tv3);
        tv4 = (TextView) findViewById(R.id.classtype_select_all_tv4);
        tv5 = (TextView) findViewById(R.id.classtype_select_all_tv5);
        selectTv = (TextView) findViewById(R.id.classtype_select_tv);
        typeLayout1 = findViewById(R.id.classtype_can_layout);
        typeLayout2 = findViewById(R.id.classtype_layout2);

        setMyLayoutManager(recyclerView1);
        setMyLayoutManager(recyclerView2);
        setMyLayoutManager(recyclerView3);
        setMyLayoutManager(recyclerView4);
        setMyLayoutManager(recyclerView5);

        selectItemAdapter1 = new TagFilterAdapter(context, list1, 1,true);
        selectItemAdapter2 = new TagFilterAdapter(context, list2, 2,true);
        selectItemAdapter3 = new TagFilterAdapter(context, list3, 3,true);
        selectItemAdapter4 = new TagFilterAdapter(context, list4, 4,false);
        selectItemAdapter5 = new TagFilterAdapter(context, list5, 5,false);
        recyclerView1.setAdapter(selectItemAdapter1);
        recyclerView2.setAdapter(selectItemAdapter2);
        recyclerView3.setAdapter(selectItemAdapter3);
        recyclerView4.setAdapter(selectItemAdapter4);
        recyclerView5.setAdapter(selectItemAdapter5);
        selectItemAdapter1.setListener(this);
        selectItemAdapter2.setListener(this);
        selectItemAdapter3.setListener(this);
        selectItemAdapter4.setListener(this);
        selectItemAdapter5.setListener(this);

        // Only the summary bar is routed to onClick; each row label gets its own reset listener
        // instead.
        typeLayout2.setOnClickListener(this);
        tv1.setOnClickListener(new ClassTypeTagResetClickListener(this));
        tv2.setOnClickListener(new ClassTypeChapterCountResetClickListener(this));
        tv3.setOnClickListener(new ClassTypeWordCountResetClickListener(this));
        tv4.setOnClickListener(new ClassTypeStatusResetClickListener(this));
        tv5.setOnClickListener(new ClassTypeSortResetClickListener(this));
    }

    /**
     * 设置 RecyclerView LayoutManager
     */
    private void setMyLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation puts each row's tags on a single line that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Joins the non-empty selected values of rows 1 to 5 with "·" and skips empty rows, so no
     * stray separators appear; for example "A", "", "B", "", "" gives "A·B", and all-empty rows
     * give "".
     */
    private String setSelStr() {
        String str = "";
        if (!TextUtils.isEmpty(selectItemAdapter1.getSelectedValues())) {
            str = selectItemAdapter1.getSelectedValues();
        }
        if (!TextUtils.isEmpty(selectItemAdapter2.getSelectedValues())) {
            if (TextUtils.isEmpty(str)) {
                str = selectItemAdapter2.getSelectedValues();
            } else {
                str = str + "·" + selectItemAdapter2.getSelectedValues();
            }
        }
        if (!TextUtils.isEmpty(selectItemAdapter3.getSelectedValues())) {
            if (TextUtils.isEmpty(str)) {
                str = selectItemAdapter3.getSelectedValues();
            } else {
                str = str + "·" + selectItemAdapter3.getSelectedValues();
            }
        }
        if (!TextUtils.isEmpty(selectItemAdapter4.getSelectedValues())) {
            if (TextUtils.isEmpty(str)) {
                str = selectItemAdapter4.getSelectedValues();
            } else {
                str = str + "·" + selectItemAdapter4.getSelectedValues();
            }
        }
        if (!TextUtils.isEmpty(selectItemAdapter5.getSelectedValues())) {
            if (TextUtils.isEmpty(str)) {
                str = selectItemAdapter5.getSelectedValues();
            } else {
                str = str + "·" + selectItemAdapter5.getSelectedValues();
            }
        }
        return str;
    }

    /**
     * An empty string means the row has nothing selected, so the label gets the fff1eb_shape_14
     * drawable and fe7033 text; any selection switches it to the ffffff background and c2b3138
     * text.
     */
    private void setTextBg(TextView textView,String str) {
        if(TextUtils.isEmpty(str)){
            textView.setBackgroundResource(R.drawable.fff1eb_shape_14);
            textView.setTextColor(context.getResources().getColor(R.color.fe7033));
        }else{
            textView.setBackgroundColor(context.getResources().getColor(R.color.ffffff));
            textView.setTextColor(context.getResources().getColor(R.color.c2b3138));
        }
    }

    @Override
    public void call(int tag) {
        if(tag==1){
            setTextBg(tv1,selectItemAdapter1.getSelectedKeys());
        }else if(tag==2){
            setTextBg(tv2,selectItemAdapter2.getSelectedKeys());
        }else if(tag==3){
            setTextBg(tv3,selectItemAdapter3.getSelectedKeys());
        }else if(tag==4){
            setTextBg(tv4,selectItemAdapter4.getSelectedKeys());
        }else if(tag==5){
            setTextBg(tv5,selectItemAdapter5.getSelectedKeys());
        }
        if (classtypeSelectCallback != null) {
            // Rows with empty keys are left out, so an empty map means no filter; with only row 2
            // selected the map holds just chapter_count.
            HashMap<String,Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(selectItemAdapter1.getSelectedKeys())) map.put("tag_opt",selectItemAdapter1.getSelectedKeys());
            if (!TextUtils.isEmpty(selectItemAdapter2.getSelectedKeys())) map.put("chapter_count",selectItemAdapter2.getSelectedKeys());
            if (!TextUtils.isEmpty(selectItemAdapter3.getSelectedKeys())) map.put("words",selectItemAdapter3.getSelectedKeys());
            if (!TextUtils.isEmpty(selectItemAdapter4.getSelectedKeys())) map.put("status",selectItemAdapter4.getSelectedKeys());
            if (!TextUtils.isEmpty(selectItemAdapter5.getSelectedKeys())) map.put("sort",selectItemAdapter5.getSelectedKeys());
            classtypeSelectCallback.call(map);
        }
    }

    public void closeView() {
        if(opentype==2){
            return;
        }
        opentype=2;
        // measure(0,0) passes UNSPECIFIED specs, so the result is the content's natural height
        // rather than its current, possibly animated, height.
        typeLayout1.measure(0,0);
        height=typeLayout1.getMeasuredHeight();
        createValueAnimate(typeLayout1, typeLayout1.getMeasuredHeight(),0).start();
        typeLayout2.setVisibility(View.VISIBLE);
        String str = selectItemAdapter1.getSelectedKeys()+"·"+selectItemAdapter2.getSelectedKeys()+"·"+
                selectItemAdapter3.getSelectedKeys()+"·"+selectItemAdapter4.getSelectedKeys()+"·"+
                selectItemAdapter5.getSelectedKeys();
        // Any comma inside the joined values also becomes "·", so "A,B" and "C" become "A·B·C";
        // when nothing is selected the summary keeps its previous text.
        if (!TextUtils.isEmpty(setSelStr())) {
            selectTv.setText(setSelStr().replaceAll(",", "·"));
        }
    }

    /**
     * Reverses closeView by animating from 0 back to the stored height and hiding the summary bar.
     */
    public void openView() {
        if(opentype==1){
            return;
        }
        opentype=1;
        ValueAnimator animator=createValueAnimate(typeLayout1, 0, height);
        animator.start();
        typeLayout2.setVisibility(View.GONE);
    }

    public void setClasstypeSelectCallback(ClasstypeSelectCallback classtypeSelectCallback) {
        this.classtypeSelectCallback = classtypeSelectCallback;
    }

    /**
     * Each getter must return a non-null list, because addAll throws NullPointerException on null.
     */
    public void setData(ClassTypeTagBean classTypeTagBean) {
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list1.addAll(classTypeTagBean.getTag_opt());
        list2.addAll(classTypeTagBean.getChapter_count());
        list3.addAll(classTypeTagBean.getWords());
        list4.addAll(classTypeTagBean.getStatus());
        list5.addAll(classTypeTagBean.getSort());
        // Preselects the first sort option and gives tv5 the selected style directly, because call
        // is not triggered here.
        if(list5.size()!=0){
            list5.get(0).setSelectTag(true);
            tv5.setBackgroundColor(context.getResources().getColor(R.color.ffffff));
            tv5.setTextColor(context.getResources().getColor(R.color.c2b3138));
        }
        // The lists changed in place, so each adapter must be notified to redraw.
        selectItemAdapter1.notifyDataSetChanged();
        selectItemAdapter2.notifyDataSetChanged();
        selectItemAdapter3.notifyDataSetChanged();
        selectItemAdapter4.notifyDataSetChanged();
        selectItemAdapter5.notifyDataSetChanged();
        selectItemAdapter1.updateSelection();
        selectItemAdapter2.updateSelection();
        selectItemAdapter3.updateSelection();
        selectItemAdapter4.updateSelection();
        selectItemAdapter5.updateSelection();
    }

    @Override
    public void onClick(View v) {
        // Tapping the summary bar collapses the panel when expanded and expands it when collapsed.
        if(v.getId()==R.id.classtype_layout2){
            if(opentype==1){
                closeView();
            }else{
                openView();
            }

        }
    }


    /**
     * Receives the map built in call: keys appear only for rows with a non-empty selection, and
     * each value is that adapter's selected-key string.
     */
    public interface ClasstypeSelectCallback {
        void call(HashMap<String,Object> map);
    }
}
