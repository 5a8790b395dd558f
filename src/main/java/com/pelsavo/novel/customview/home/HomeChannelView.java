/*
 * Channel preference panel with a male and a female option, each with its own horizontal tag grid
 * and backing list. The constructor requests the tag list straight away, using a type token and a
 * callback that receive this view. addData and addData2 refill the lists in place and refresh the
 * matching adapter. Tapping an option switches selectType and which grid is visible. The commit
 * button sends that channel's selected tags with selectType as the attribution, and stores the
 * loading dialog in the public dialog field.
 */
package com.pelsavo.novel.customview.home;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booklist.adapter.ChannelSelectAdapter;
import app.home.listeners.BaseBeanTypeToken;
import app.home.listeners.MaleChannelScrollListener;
import app.home.listeners.FemaleChannelScrollListener;
import app.home.listeners.ChannelSelectCallback;
import app.home.listeners.ChannelTagCallback;
import app.home.listeners.ChannelTagTypeToken;
import app.util.dialog.DialogUtil;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页频道偏好弹窗：选男频/女频及其标签后提交
 */
public class HomeChannelView extends LinearLayout implements View.OnClickListener {

    public interface HomeChannelCall {
        void call(int layWidth);
    }

    public HomeChannelCall homeChannelCall;
    public ButtomDialogView buttomDialogView;
    public Dialog dialog;
    /**
     * 0 未选，1 男频，2 女频
     */
    public int selectType = 0;
    public TextView commitTv;
    public ImageView manIv, wonmanIv, gouIv1, gouIv2;
    public RecyclerView recyclerView1, recyclerView2;
    public RelativeLayout parentLayout, parentLayout2;
    public View childline, childline2;
    public ChannelSelectAdapter selectAdapter1, selectAdapter2;
    /**
     * channelBeans1 holds the male tags and channelBeans2 the female ones. Each adapter is built
     * over one of these lists, and fill edits them in place.
     */
    public ArrayList<HomeChannelBean> channelBeans1 = new ArrayList<>();
    public ArrayList<HomeChannelBean> channelBeans2 = new ArrayList<>();

    public HomeChannelView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.home_channel_view_layout, this);
        commitTv = findViewById(R.id.home_channel_commit_tv);
        manIv = findViewById(R.id.home_channel_man_iv);
        wonmanIv = findViewById(R.id.home_channel_commit_wonman_iv);
        gouIv1 = findViewById(R.id.home_channel_man_gou_iv);
        gouIv2 = findViewById(R.id.home_channel_mwonman_gou_iv);
        recyclerView1 = findViewById(R.id.home_channel_select_lv);
        recyclerView2 = findViewById(R.id.home_channel_select_lv2);
        parentLayout = findViewById(R.id.pianhao_parent_layout);
        parentLayout2 = findViewById(R.id.pianhao_parent_layout2);
        childline = findViewById(R.id.pianhao_main_line);
        childline2 = findViewById(R.id.pianhao_main_line2);
        // A horizontal grid with span 4 lays the tags out in four rows that scroll sideways. Each
        // RecyclerView gets its own manager because a manager can serve only one view.
        GridLayoutManager manager1 = new GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false);
        GridLayoutManager manager2 = new GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false);
        recyclerView1.setLayoutManager(manager1);
        recyclerView2.setLayoutManager(manager2);
        selectAdapter1 = new ChannelSelectAdapter(context, channelBeans1, 1);
        selectAdapter2 = new ChannelSelectAdapter(context, channelBeans2, 2);
        recyclerView1.setAdapter(selectAdapter1);
        recyclerView2.setAdapter(selectAdapter2);
        recyclerView1.addOnScrollListener(new MaleChannelScrollListener(this));
        recyclerView2.addOnScrollListener(new FemaleChannelScrollListener(this));
        manIv.setOnClickListener(this);
        wonmanIv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
        // The request carries an empty parameter map.
        HttpCall.create().get(new HashMap<String, String>(), HttpContents.HOME_CHANNEL_LIST_URL,
                new ChannelTagTypeToken(this), new ChannelTagCallback(this));
    }

    public void setHomeChannelCall(HomeChannelCall homeChannelCall) {
        this.homeChannelCall = homeChannelCall;
    }

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }

    /**
     * 打开弹窗时预选点击的频道
     */
    public void setClickChannel(int type) {
        // Any type other than 1 shows the female look, so 0 also does, while selectType keeps the
        // value passed.
        selectType = type;
        boolean man = type == 1;
        // Each line chooses from the same flag, so one side always looks selected and the other
        // default. The line views are not changed.
        manIv.setImageResource(man ? R.mipmap.home_drawer_male_selected : R.mipmap.home_drawer_male_default2);
        wonmanIv.setImageResource(man ? R.mipmap.home_drawer_female_default1 : R.mipmap.home_drawer_female_selected);
        gouIv1.setImageResource(man ? R.mipmap.home_channel_selected_gouicon1 : R.mipmap.icon_default_channel_gou);
        gouIv2.setImageResource(man ? R.mipmap.icon_default_channel_gou : R.mipmap.home_channel_selected_gouicon2);
        recyclerView1.setVisibility(man ? VISIBLE : GONE);
        parentLayout.setVisibility(man ? VISIBLE : GONE);
        recyclerView2.setVisibility(man ? GONE : VISIBLE);
        parentLayout2.setVisibility(man ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the two channel images and the commit text use this listener, so the last branches
        // handle the commit.
        if (v.getId() == R.id.home_channel_man_iv) {
            setClickChannel(1);
        } else if (v.getId() == R.id.home_channel_commit_wonman_iv) {
            setClickChannel(2);
        } else if (TextUtils.isEmpty(getTags())) {
            BaseApplication.getInstance().showToast("请选择频道标签");
        } else {
            dialog = DialogUtil.createLoadDialog(getContext(), "提交中...");
            HashMap<String, String> map = new HashMap<>();
            map.put("tag", getTags());
            // The attribution is selectType as text, e.g. "1" for male.
            map.put("attribution", selectType + "");
            HttpCall.create().get(map, HttpContents.SET_CHANNEL_URL, new BaseBeanTypeToken(this), new ChannelSelectCallback(this));
        }
    }

    /**
     * 当前频道下选中的标签，逗号拼接
     */
    public String getTags() {
        // Any selectType other than 1, including 0, reads the female list.
        ArrayList<HomeChannelBean> beans = selectType == 1 ? channelBeans1 : channelBeans2;
        StringBuilder tags = new StringBuilder();
        for (HomeChannelBean bean : beans) {
            if (bean.isIselectTag()) {
                // A comma goes before every tag except the first, e.g. selected A and C give
                // "A,C". With no selection the result is an empty string.
                tags.append(tags.length() == 0 ? "" : ",").append(bean.getVal());
            }
        }
        return tags.toString();
    }

    public void addData(ArrayList<String> tags) {
        fill(channelBeans1, tags);
        selectAdapter1.notifyDataSetChanged();
    }

    public void addData2(ArrayList<String> tags) {
        fill(channelBeans2, tags);
        selectAdapter2.notifyDataSetChanged();
    }

    private void fill(ArrayList<HomeChannelBean> beans, ArrayList<String> tags) {
        // Clearing first drops the earlier beans and their selection state. Each tag then gets a
        // fresh bean with only its value set, and a repeated tag string gives two beans.
        beans.clear();
        for (String tag : tags) {
            HomeChannelBean bean = new HomeChannelBean();
            bean.setVal(tag);
            beans.add(bean);
        }
    }
}
