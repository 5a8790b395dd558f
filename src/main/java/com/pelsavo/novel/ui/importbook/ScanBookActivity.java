/*
 * Activity for finding local book files and importing them to the shelf. Two tabs, each an
 * IntelligenceFragment or LocalFragment, sit in a ViewPager. A search mode, tracked by pageMode,
 * hides the top bar and animates the search field's width. The shared list feeds fileAdapter. Its
 * isselect flags drive the bottom bar: select all toggles through checkMode, delete asks for
 * confirmation, and import sends the selected paths to ImportBookTask. The presenter answers
 * getTip through showImportTip(ImportTipBean). The static getters at the end expose the activity's
 * lists, adapter and fragments to outside code.
 */
package com.pelsavo.novel.ui.importbook;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.mvp.CreatePresenter;
import c.s.b.a.importlist.LocalFileAdapter;
import app.base.adapter.TitledFragmentPagerAdapter;
import app.importbook.listener.DeleteConfirmListener;
import app.importbook.listener.ImportBookTask;
import app.importbook.listener.ScanStorageThread;
import app.importbook.listener.ScanTabListener;
import app.importbook.listener.SearchTextListener;
import app.importbook.listener.SearchWidthAnimatorListener;
import app.importbook.listener.SelectItemListener;
import app.callbacks.IndexCallback;
import app.callbacks.SelectionCallback;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.nav.ScreenHelper;
import app.popup.window.ListDividerDecoration;
import app.popup.window.PopupManager;
import app.novel.reader.view.ImportView;

import com.flyco.tablayout.SlidingTabLayout;
import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.importbook.ImportTipBean;
import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.dialog.ImportBookTipDialog;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.customview.importbook.ScanLocalButtomView;
import com.pelsavo.novel.customview.importbook.SearchTopView;
import com.pelsavo.novel.customview.importbook.SortTopMoreView;
import com.pelsavo.novel.precenter.book.ScanBookPrecenter;
import com.pelsavo.novel.ui.importbook.fragment.IntelligenceFragment;
import com.pelsavo.novel.ui.importbook.fragment.LocalFragment;

import java.util.ArrayList;

/**
 * 扫描文件界面
 */
@CreatePresenter(ScanBookPrecenter.class)
public class ScanBookActivity extends BaseMvpActivity<ImportView, ScanBookPrecenter> implements View.OnClickListener, SelectionCallback,
		IndexCallback, ImportView {
	public LocalFileAdapter fileAdapter;

	public LinearLayout fhLay;

	public ImportTipBean importTip;

	public ImageView searchIv, sortIv;

	public SlidingTabLayout tabLayout;

	public ViewPager vp;

	public RelativeLayout otherLay;

	public SearchTopView searchTopView;

	public RecyclerView recyclerView;

	public FrameLayout searchLay;

	public ScanLocalButtomView buttomView;//底部布局

	public TitledFragmentPagerAdapter pagerAdapter;

	public IntelligenceFragment intelligenceFragment;

	public LocalFragment localFragment;

	/**
	 * Items shown by fileAdapter. Each isselect flag drives the bottom button and the delete and
	 * import actions.
	 */
	public ArrayList<LocalFileItemBean> list = new ArrayList<>();

	public ArrayList<LocalFileItemBean> scanResults = new ArrayList<>();

	public ArrayList<Fragment> fragments = new ArrayList<>();

	public ArrayList<String> titles = new ArrayList<>();

	public int currentTab = 0;//0智能导入 1手机目录

	public int pageMode = 1;//1默认模式 2 搜索模式

	public int checkMode = 1;//1全不选 2 全选

	/**
	 * starter
	 */

	public static void invoke(Context context) {
		Intent intent = new Intent(context, ScanBookActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void showImportMessage(String msg) {
		hideLoadingView();
		showLoadDialog(msg);
	}

	@Override
	public void call(int position, int code, String msg) {
		hasSelectedFile();
	}

	//是否有选中
	public final boolean hasSelectedFile() {
		boolean isSelect = false;
		// Stops at the first selected item. An empty list returns false and disables the button.
		for (int i = 0; i < list.size(); i++) {//有一个为选中则可点击
			if (list.get(i).isselect) {
				isSelect = true;
				break;
			}
		}
		buttomView.setBtnCanClick(isSelect);
		return isSelect;
	}

	public void scanLocalFiles() {//扫描本地文件
		// Earlier results are dropped before a new ScanStorageThread starts.
		scanResults.clear();
		if (scanResults.size() == 0) {
			new ScanStorageThread(this).start();
		}
	}

	public void hideKeyboard() {//隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// peekDecorView returns null before the window has a decor view, and then nothing is
		// hidden.
		View view = getWindow().peekDecorView();
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void showImportTip() {
		// With no tip yet it asks the presenter; showImportTip(ImportTipBean) calls back here with a non-null tip
		// to show the dialog.
		if (importTip == null) {
			getPresenter().getTip();
		} else {
			// Stores the flag that initView2 checks, so the tip opens on its own only until it has
			// been shown once.
			SystemInfoStore.getInstance().putString("diyicitip", "rrt");
			new ImportBookTipDialog(this, importTip).show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.scan_book_top_fh) {
			// In search mode the back button leaves search instead of closing the screen.
			if (pageMode == 2) {
				switchSearchMode(pageMode);
			} else {
				finish();
			}
		} else if (v.getId() == R.id.scan_book_sort_iv) {//排序
			SortTopMoreView moreView = new SortTopMoreView(this);
			// The popup starts on the current tab's sort type. If that fragment is null, the popup
			// keeps its own default.
			if (currentTab == 0) {
				if(intelligenceFragment!=null){
					moreView.setSortType(intelligenceFragment.sortType);
				}
			} else {
				if(localFragment!=null){
					moreView.setSortType(localFragment.sortType);
				}
			}
			PopupManager.getInstance().showBelow(sortIv, moreView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			moreView.setCallBack(new ScanTabListener(this));
		} else if (v.getId() == R.id.scan_book_search_iv) {//搜索
			otherLay.setVisibility(View.GONE);
			// Passes the current mode, so a tap while searching leaves search mode.
			switchSearchMode(pageMode);
			EventReporter.startImportBookEvent(4);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed only while searching. Otherwise normal back handling runs.
			if (pageMode == 2) {
				switchSearchMode(pageMode);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Toggles checkMode on each call. With three items, one already on the shelf, a switch from 1
	 * to 2 selects two items. Switching back clears all three.
	 */
	public final void setAllCheck() {
		if (checkMode == 1) {
			checkMode = 2;
		} else {
			checkMode = 1;
		}
		for (int i = 0; i < list.size(); i++) {
			if (checkMode == 2) {//此时为全选
				if (list.get(i).isIsaddShelf()) {//已经加入的则不用选中
					list.get(i).isselect = false;
				} else {
					list.get(i).isselect = true;
				}
			} else {//此时已全选，需全不选中
				list.get(i).isselect = false;
			}
		}
		fileAdapter.notifyDataSetChanged();
		hasSelectedFile();
	}

	/**
	 * 修改搜索模式
	 *
	 * @param currentPageMode
	 */
	public final void switchSearchMode(int currentPageMode) {//做搜索--关闭动画
		// fhLay must have been measured first, which initView2 does. With a 1080 short side and a
		// 150-wide back layout, the maximum is 930.
		int maxLen = (int) (ScreenHelper.getInstance(this).screenShortSide - fhLay.getMeasuredWidth());
		int alen = 100, clen = maxLen;
		// Any value other than 1 is treated as leaving search. In the example, entering animates
		// from 100 to 930 and leaving from 930 to 100.
		if (currentPageMode == 1) {
			pageMode = 2;
			otherLay.setVisibility(View.GONE);
			searchTopView.showKey();
		} else {
			pageMode = 1;
			alen = maxLen;
			clen = 100;
			otherLay.setVisibility(View.VISIBLE);
			vp.setVisibility(View.VISIBLE);
			searchLay.setVisibility(View.GONE);
			// Clearing the keyword when leaving search resets the adapter's filter.
			fileAdapter.setKeyword("");
			hideKeyboard();
		}
		ValueAnimator animator = ValueAnimator.ofInt(alen, clen);
		SearchWidthAnimatorListener animatorUpdateListener = new SearchWidthAnimatorListener(this);
		// SearchWidthAnimatorListener receives each animated width value over 350 ms.
		animator.addUpdateListener(animatorUpdateListener);
		animator.setTarget(searchTopView);
		animator.setDuration(350).start();
	}

	//选中的tab标题放大
	public final void applyTabTextSize(int position) {
		// All titles are reset to 15 first, so only the position passed in ends at 18. That
		// position must be below the tab count.
		for (int i = 0; i < fragments.size(); i++) {
			tabLayout.getTitleView(i).setTextSize(15.0F);
		}
		tabLayout.getTitleView(position).setTextSize(18.0F);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_scanbook_layout;
	}

	@Override
	public void initView2(Bundle savedInstanceState) {
		// Gives fhLay a measured width before layout, for switchSearchMode.
		fhLay.measure(0, 0);
		sortIv.setOnClickListener(this);
		fhLay.setOnClickListener(this);
		searchIv.setOnClickListener(this);
		PopupManager.init(this);

		//初始化tab的信息
		titles.add("智能导入");
		titles.add("手机目录");
		intelligenceFragment = new IntelligenceFragment();
		localFragment = new LocalFragment();
		fragments.add(intelligenceFragment);
		fragments.add(localFragment);
		pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
		vp.setAdapter(pagerAdapter);
		tabLayout.setViewPager(vp);
		// Keeps both fragments alive while off screen, so the sort button can read either
		// fragment's sortType.
		vp.setOffscreenPageLimit(fragments.size());

		vp.setCurrentItem(0);
		applyTabTextSize(0);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Width zero with END gravity hides the search field at first. It grows from the right
		// edge during the animation.
		lp.width = 0;
		lp.gravity = Gravity.END;
		searchTopView.setLayoutParams(lp);

		tabLayout.setOnTabSelectListener(new SelectItemListener(this));//TAB切换的监听
		buttomView.setBtnCanClick(false);   //按钮不能点击
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		fileAdapter = new LocalFileAdapter(this, list);
		recyclerView.setAdapter(fileAdapter);
		ListDividerDecoration decoration = new ListDividerDecoration(this, 0, 2,
				getResources().getColor(R.color.f4f6f7));
		recyclerView.addItemDecoration(decoration);

		// The bottom view reports its actions to call(int), and the adapter reports item changes
		// to call(int, int, String).
		buttomView.setCallBack(this);
		fileAdapter.setCallback(this);
		searchTopView.setSearchCallBack(new SearchTextListener(this));

		fileAdapter.setCallback(this);

		getPresenter().getMatch();

		hideKeyboard();

		if (!"rrt".equals(SystemInfoStore.getInstance().getStringValue("diyicitip"))) {
			showImportTip();
		}
	}

	@Override
	public void call(int state) {
		// 1 toggles select all, 2 deletes the selection after confirmation, and 3 imports. Other
		// values do nothing.
		if (state == 1) {//全选或全不选
			setAllCheck();
		} else if (state == 2) {//删除
			// Delete needs at least one selected item. Otherwise only a toast is shown.
			if (!hasSelectedFile()) {
				BaseApplication.getInstance().showToast("请选择文件");
				return;
			}
			MessageDialog dialog = new MessageDialog(this);
			dialog.show();
			dialog.setTitleTxt("删除确认");
			dialog.setMsgTxt("是否确认删除该书籍文件");
			dialog.setState(2);
			dialog.setButtonOnClickListener(new DeleteConfirmListener(this));

		} else if (state == 3) {//开始导入
			ArrayList<String> strings = new ArrayList<>();
			// Collects paths in list order from the selected items.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isselect) {
					strings.add(list.get(i).path);
				}
			}
			importFiles(1, strings);
		}
	}

	@Override
	public void showImportTip(ImportTipBean list) {
		hideLoadingView();
		importTip = list;
		// A null tip shows nothing and leaves importTip null, so the next showImportTip() call
		// asks the presenter again.
		if (importTip != null) {
			showImportTip();
		}
	}

	/**
	 * 导入书架
	 */
	public void importFiles(int state, ArrayList<String> strings) {
		// The loading dialog opens before ImportBookTask starts, and the state value is passed
		// through unchanged.
		showLoadDialog("正在导入...");
		new ImportBookTask(this, strings, state).execute();
	}


	/**
	 * Static getters that let outside code reach the activity's file list, scan results, adapter
	 * and both tab fragments.
	 */
	public static ArrayList<LocalFileItemBean> getFileList(ScanBookActivity a) { return a.list; }
	public static ArrayList<LocalFileItemBean> getScanResults(ScanBookActivity a) { return a.scanResults; }
	public static LocalFileAdapter getFileAdapter(ScanBookActivity a) { return a.fileAdapter; }
	public static IntelligenceFragment getIntelligenceFragment(ScanBookActivity a) { return a.intelligenceFragment; }
	public static LocalFragment getLocalFragment(ScanBookActivity a) { return a.localFragment; }
}
