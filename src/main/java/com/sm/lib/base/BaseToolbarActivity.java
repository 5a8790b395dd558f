/*
 * Turns the Toolbar with id R.id.toolbar into the support action bar, filling its title from
 * getTitleText and an optional navigation icon from getNavigationIconRes. The setup runs in
 * initViews, which BaseActivity calls right after setContentView, so the layout must already
 * contain the toolbar when it runs.
 */
package com.sm.lib.base;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import core.runtime.app.base.NavigationClickListener;
import app.network.NetworkObserver;

import com.sm.base.R;

/**
 * <p>子类Activity如果是一级页面,即直接显示在主页面的底部导航中,那么需要将{@link #getNavigationIconRes()}方法返回-1</p>
 * <p>子类Activity如果不是一级页面,即是一级页面的子页面,则需要提供返回导航按钮,那么需要将{@link #getNavigationIconRes()}方法
 * 返回对应资源ID</p>
 */
public abstract class BaseToolbarActivity extends BaseActivity implements NetworkObserver {

    public Toolbar toolbar;

    @Override
    public void initViews() {
        toolbar =findViewById(R.id.toolbar);
        TextView tvToolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        // A TextView with id tv_toolbar_title inside the toolbar shows the title itself, so the
        // action bar's own title is turned off; without that TextView the Toolbar's built-in title
        // is set before the toolbar becomes the action bar.
        if(tvToolbarTitle!=null){
            //代表toolbar是自定义样式.
            setSupportActionBar(toolbar);
            tvToolbarTitle.setText(getTitleText());
            ActionBar actionBar = getSupportActionBar();
            if(actionBar!=null){
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }else {
            toolbar.setTitle(getTitleText());
            setSupportActionBar(toolbar);
        }
        int resId = getNavigationIconRes();
        // -1 means no navigation icon is set; the click listener below is attached in both cases.
        if(resId!=-1){
            toolbar.setNavigationIcon(resId);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    /**
     * 获取Toolbar控件左上角导航按钮资源ID
     *
     * @return 资源ID,-1表示不设置导航按钮
     */
    public int getNavigationIconRes(){
        return -1;
    }
    /**
     * 获取Toolbar控件标题文字
     *
     * @return 标题文字
     */
    public abstract String getTitleText();
    /**
     * 处于{@link #toolbar}Toolbar 控件右上角区域菜单选择回调函数
     *
     * @param item 菜单选项
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Final and always false, so subclasses cannot handle menu items here and every selection
        // is reported as not consumed.
        return false;
    }

    /**
     * 处于{@link #toolbar}Toolbar 控件左上角区域菜单选择回调函数,不同的界面传递各自不同标记
     *
     * @param view 监听View
     */
    public void onNavigationClick(@NonNull View view) {

    }
}
