/*
 * Lets the user pick one of two choices, stored in selectType as 1 or 2 and drawn with male and
 * female images. When the device's favor_tag flag is 1, the user also picks channel tags from a
 * horizontal grid for that choice. initView2 hides the grids, loads previously saved tags from
 * SystemInfoStore, starts the tag request when tags are in use, and replays a saved attribution as
 * a click. addData and addData2, also reachable from other classes through static accessors, fill
 * channelBeans1 and channelBeans2, whose instances the two adapters hold. The commit button sends
 * the comma-joined selected tags of the current choice plus selectType to the server.
 */
package com.pelsavo.novel.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booklist.adapter.ChannelSelectAdapter;
import app.user.listeners.PrimaryScrollListener;
import app.user.listeners.SecondaryScrollListener;
import app.user.listeners.ChannelTagTypeToken;
import app.user.listeners.ChannelTagCallback;
import app.user.listeners.BaseBeanTypeToken;
import app.user.listeners.SaveSettingsCallback;
import app.core2.SystemInfoStore;

import butterknife.BindView;

import com.privalix.baseapplib.BaseApplication;
import com.privalix.baseapplib.baseview.ComTopView;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.ArrayList;
import java.util.HashMap;

public class PreferenceActivity extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.preference_top_view)
    public ComTopView comTopView;
    public TextView commitTv;
    public ImageView manIv;
    public ImageView wonmanIv;
    public ImageView gouIv1;
    public ImageView gouIv2;
    public RecyclerView recyclerView1;
    public RecyclerView recyclerView2;
    public ChannelSelectAdapter selectAdapter1;
    public ChannelSelectAdapter selectAdapter2;
    /**
     * 0 until a choice is made, then 1 or 2; getTags reads the second list for any value other
     * than 1.
     */
    public int selectType = 0;//性别
    /**
     * Shared by reference with selectAdapter1 and selectAdapter2, so these lists must be filled in
     * place and never reassigned.
     */
    public ArrayList<HomeChannelBean> channelBeans1 = new ArrayList<>();
    public ArrayList<HomeChannelBean> channelBeans2 = new ArrayList<>();
    /**
     * Tag values saved earlier; addData and addData2 use them to pre-mark matching items.
     */
    public ArrayList<String> selectedTags = new ArrayList<>();
    @BindView(R.id.pianhao_parent_layout)
    public RelativeLayout parentLayout;
    @BindView(R.id.pianhao_main_line)
    public View childline;
    @BindView(R.id.pianhao_parent_layout2)
    public RelativeLayout parentLayout2;
    @BindView(R.id.pianhao_main_line2)
    public View childline2;
    @BindView(R.id.perence_line_lay)
    public RelativeLayout lineLay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preference_layout;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        comTopView.setTitle("偏好设置");
        commitTv = (TextView) findViewById(R.id.home_channel_commit_tv);
        manIv = (ImageView) findViewById(R.id.home_channel_man_iv);
        wonmanIv = (ImageView) findViewById(R.id.home_channel_commit_wonman_iv);
        gouIv1 = (ImageView) findViewById(R.id.home_channel_man_gou_iv);
        gouIv2 = (ImageView) findViewById(R.id.home_channel_mwonman_gou_iv);
        recyclerView1 = (RecyclerView) findViewById(R.id.home_channel_select_lv);
        recyclerView2 = (RecyclerView) findViewById(R.id.home_channel_select_lv2);
        commitTv.setOnClickListener(this);

        // With HORIZONTAL orientation the span count of 4 is the number of rows, so tags fill four
        // rows and the grid scrolls sideways.
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(this, 4);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView1.setLayoutManager(linearLayoutManager1);

        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 4);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        // Each adapter wraps one of the shared lists, so addData and addData2 only need
        // notifyDataSetChanged to show new items.
        selectAdapter1 = new ChannelSelectAdapter(this, channelBeans1, 1);
        selectAdapter2 = new ChannelSelectAdapter(this, channelBeans2, 2);
        recyclerView1.setAdapter(selectAdapter1);
        recyclerView2.setAdapter(selectAdapter2);

        manIv.setOnClickListener(this);
        wonmanIv.setOnClickListener(this);

        // The grids, the divider area and the commit button start hidden. A click on either choice
        // reveals the matching grid, and the commit button appears only when the choice changes.
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        lineLay.setVisibility(View.GONE);
        commitTv.setVisibility(View.GONE);

        // Saved tags are loaded before the request, so they are already present when addData marks
        // selections.
        loadSelectedKeywords();
        // Tag lists are fetched and shown only when favor_tag is 1; otherwise the screen offers
        // just the two choices.
        if (SystemInfoStore.getInstance().getDeviceBean().getFavor_tag() == 1) {

            showLoadingView();
            getData();
        }

        recyclerView1.addOnScrollListener(new PrimaryScrollListener(this));
        recyclerView2.addOnScrollListener(new SecondaryScrollListener(this));

        // Replays the saved attribution. selectType is still 0 at this point, so onClick makes the
        // commit button visible, and the next line hides it again. As a result the button only
        // appears once the user switches to the other choice.
        if (SystemInfoStore.getInstance().getAttribution2() == 1) {
            manIv.callOnClick();
            commitTv.setVisibility(View.GONE);
            selectType = 1;
        } else if (SystemInfoStore.getInstance().getAttribution2() == 2) {
            wonmanIv.callOnClick();
            commitTv.setVisibility(View.GONE);
            selectType = 2;
        }
    }

    /**
     * Issues a GET with no parameters; parsing and delivery of the tag list are handed to
     * ChannelTagTypeToken and ChannelTagCallback, each given this activity.
     */
    public final void getData() {
        HashMap<String, String> map = new HashMap<>();
        HttpCall.create().get(map, HttpContents.HOME_CHANNEL_LIST_URL, new ChannelTagTypeToken(PreferenceActivity.this), new ChannelTagCallback(PreferenceActivity.this));
    }

    /**
     * Shows a progress dialog, then sends tag as the string from getTags and attribution as
     * selectType in decimal, for example tag "a,c" and attribution "2". The response goes to
     * SaveSettingsCallback.
     */
    public final void commitData() {
        showLoadDialog("提交中...");


        HashMap<String, String> map = new HashMap<>();
        map.put("tag", getTags());
        map.put("attribution", selectType + "");
        HttpCall.create().get(map, HttpContents.SET_CHANNEL_URL, new BaseBeanTypeToken(PreferenceActivity.this), new SaveSettingsCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_channel_commit_tv) {
            // Submits when at least one tag is chosen, or when tags are not in use (favor_tag
            // other than 1), in which case an empty tag string is sent. Otherwise a toast asks for
            // a tag selection.
            if (!TextUtils.isEmpty(getTags()) || SystemInfoStore.getInstance().getDeviceBean().getFavor_tag() != 1) {
                commitData();
            } else {
                BaseApplication.getInstance().showToast("请选择频道标签");
            }

        } else if (v.getId() == R.id.home_channel_man_iv) {
            // The commit button is revealed only when the choice differs from the current one;
            // tapping the already chosen image leaves its visibility unchanged.
            if (selectType != 1) {
                commitTv.setVisibility(View.VISIBLE);
            }
            selectType = 1;
            manIv.setImageResource(R.mipmap.home_drawer_male_selected);
            wonmanIv.setImageResource(R.mipmap.home_drawer_female_default1);
            gouIv1.setImageResource(R.mipmap.home_channel_selected_gouicon1);
            gouIv2.setImageResource(R.mipmap.icon_default_channel_gou);
            // The grid and its header views switch only when tags are in use; the images change
            // either way.
            if (SystemInfoStore.getInstance().getDeviceBean().getFavor_tag() == 1) {
                lineLay.setVisibility(View.VISIBLE);
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                parentLayout2.setVisibility(View.GONE);
                childline.setVisibility(View.VISIBLE);
                childline2.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.home_channel_commit_wonman_iv) {
            if (selectType != 2) {
                commitTv.setVisibility(View.VISIBLE);
            }

            selectType = 2;
            wonmanIv.setImageResource(R.mipmap.home_drawer_female_selected);
            manIv.setImageResource(R.mipmap.home_drawer_male_default2);
            gouIv2.setImageResource(R.mipmap.home_channel_selected_gouicon2);
            gouIv1.setImageResource(R.mipmap.icon_default_channel_gou);

            if (SystemInfoStore.getInstance().getDeviceBean().getFavor_tag() == 1) {
                lineLay.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView1.setVisibility(View.GONE);
                parentLayout2.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
                childline2.setVisibility(View.VISIBLE);
                childline.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Appends each comma-separated piece of the stored string, so "x,y" adds "x" and "y"; an empty
     * or null store adds nothing. The list is not cleared first, so a second call duplicates
     * entries.
     */
    public final void loadSelectedKeywords() {
        if (!TextUtils.isEmpty(SystemInfoStore.getInstance().getTags2())) {
            String[] keywordsArray = SystemInfoStore.getInstance().getTags2().split(",");
            if (keywordsArray != null) {
                for (int i = 0; i < keywordsArray.length; i++) {
                    selectedTags.add(keywordsArray[i]);
                }

            }
        }

    }

    /**
     * Joins the val of every selected bean in the current list with commas and no trailing
     * separator. With "a" and "c" selected, tags first becomes "a", then ",c" is appended, giving
     * "a,c". No selection gives an empty string.
     */
    public final String getTags() {
        String tags = "";
        if (selectType == 1) {
            for (int i = 0; i < channelBeans1.size(); i++) {
                if (channelBeans1.get(i).isIselectTag()) {
                    if (TextUtils.isEmpty(tags)) {
                        tags = channelBeans1.get(i).getVal();
                    } else {
                        tags += ("," + channelBeans1.get(i).getVal());
                    }

                }
            }
        } else {
            for (int i = 0; i < channelBeans2.size(); i++) {
                if (channelBeans2.get(i).isIselectTag()) {
                    if (TextUtils.isEmpty(tags)) {
                        tags = channelBeans2.get(i).getVal();
                    } else {
                        tags += ("," + channelBeans2.get(i).getVal());
                    }

                }
            }
        }


        return tags;
    }

    /**
     * Returns at once if the list already has items, so a repeated response does not duplicate the
     * grid. Each tag becomes a bean, pre-selected only when the saved attribution is 1 and the tag
     * equals a saved tag; saved "x" marks only the bean for "x".
     */
    public final void addData(ArrayList<String> tags) {
        if (channelBeans1.size() > 0) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            HomeChannelBean bean = new HomeChannelBean();
            bean.setVal(tags.get(i));
            if (SystemInfoStore.getInstance().getAttribution2() == 1) {
                for (int j = 0; j < selectedTags.size(); j++) {
                    if (tags.get(i).equals(selectedTags.get(j))) {
                        bean.setIselectTag(true);
                    }
                }
            }

            channelBeans1.add(bean);
        }

        selectAdapter1.notifyDataSetChanged();
    }

    /**
     * Same as addData but for the second list, with pre-selection only when the saved attribution
     * is 2.
     */
    public final void addData2(ArrayList<String> tags) {
        if (channelBeans2.size() > 0) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            HomeChannelBean bean = new HomeChannelBean();
            bean.setVal(tags.get(i));
            if (SystemInfoStore.getInstance().getAttribution2() == 2) {
                for (int j = 0; j < selectedTags.size(); j++) {
                    if (tags.get(i).equals(selectedTags.get(j))) {
                        bean.setIselectTag(true);
                    }
                }
            }

            channelBeans2.add(bean);
        }
        selectAdapter2.notifyDataSetChanged();
    }

    // Static accessors used from outside this class
    public static RecyclerView getRecyclerView1(PreferenceActivity activity) {
        return activity.recyclerView1;
    }

    public static RecyclerView getRecyclerView2(PreferenceActivity activity) {
        return activity.recyclerView2;
    }

    public static int getSelectType(PreferenceActivity activity) {
        return activity.selectType;
    }

    public static String collectTags(PreferenceActivity activity) {
        return activity.getTags();
    }

    /**
     * Goes through addData, so the fill-once guard also applies to callers outside the class.
     */
    public static void addChannelData1(PreferenceActivity activity, ArrayList<String> data) {
        activity.addData(data);
    }

    public static void addChannelData2(PreferenceActivity activity, ArrayList<String> data) {
        activity.addData2(data);
    }

}
