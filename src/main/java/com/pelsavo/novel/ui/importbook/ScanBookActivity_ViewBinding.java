/*
 * Implements butterknife's Unbinder for ScanBookActivity. The constructor looks up ten views in
 * the source view: the back layout, the search and sort icons, the tab bar, the pager, the top
 * bar, the search field, the result list, its container and the bottom bar. It assigns them to the
 * activity's public fields, which initView2 then uses. unbind() later sets every one of those
 * fields to null, so the activity holds no views after its bindings are cleared.
 */
package com.pelsavo.novel.ui.importbook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.importbook.ScanLocalButtomView;
import com.pelsavo.novel.customview.importbook.SearchTopView;

public class ScanBookActivity_ViewBinding implements Unbinder {
	public ScanBookActivity target;
	
	@UiThread
	public ScanBookActivity_ViewBinding(ScanBookActivity target, View source) {
		this.target = target;
		
		// Each lookup throws if the id is missing or has another view type, and the error names
		// the quoted field. All ten fields must be bound before initView2 uses them, for example
		// fhLay.measure and searchTopView's layout parameters.
		target.fhLay = Utils.findRequiredViewAsType(source,
				R.id.scan_book_top_fh, "field 'fhLay'", LinearLayout.class);
		target.searchIv = Utils.findRequiredViewAsType(source,
				R.id.scan_book_search_iv, "field 'searchIv'", ImageView.class);
		target.sortIv = Utils.findRequiredViewAsType(source,
				R.id.scan_book_sort_iv, "field 'sortIv'", ImageView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source,
				R.id.scan_book_top_tl, "field 'tabLayout'", SlidingTabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source,
				R.id.scan_book_vp, "field 'vp'", ViewPager.class);
		target.otherLay = Utils.findRequiredViewAsType(source,
				R.id.mcanbook_topview, "field 'otherLay'", RelativeLayout.class);
		target.searchTopView = Utils.findRequiredViewAsType(source,
				R.id.scanbook_search_view, "field 'searchTopView'", SearchTopView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source,
				R.id.scanbook_recycleview, "field 'recyclerView'", RecyclerView.class);
		target.searchLay = Utils.findRequiredViewAsType(source,
				R.id.search_list_layout, "field 'searchLay'", FrameLayout.class);
		target.buttomView = Utils.findRequiredViewAsType(source,
				R.id.scanbook_buttom_view, "field 'buttomView'", ScanLocalButtomView.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		ScanBookActivity target = this.target;
		// A second unbind() throws here, and target is cleared before any field is nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.fhLay = null;
		target.searchIv = null;
		target.sortIv = null;
		target.tabLayout = null;
		target.vp = null;
		target.otherLay = null;
		target.searchTopView = null;
		target.recyclerView = null;
		target.searchLay = null;
		target.buttomView = null;
	}
}
