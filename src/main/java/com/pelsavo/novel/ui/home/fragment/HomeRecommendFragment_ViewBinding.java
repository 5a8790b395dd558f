/*
 * Implements butterknife's Unbinder for HomeRecommendFragment: binds and later clears the network
 * error view that the fragment's init and onError2 use.
 */
package com.pelsavo.novel.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.NetWorkErrorView;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
	public HomeRecommendFragment target;
	
	@UiThread
	public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View view) {
		this.target = target;
		
		// Throws if errry_layout is missing or is not a NetWorkErrorView.
		target.netWorkErrorView = Utils.findRequiredViewAsType(view,
				R.id.errry_layout, "field 'netWorkErrorView'", NetWorkErrorView.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		HomeRecommendFragment target = this.target;
		// A repeated unbind() throws, and target is cleared before the field.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.netWorkErrorView = null;
	}
}
