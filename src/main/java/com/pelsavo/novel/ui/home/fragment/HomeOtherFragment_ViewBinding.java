/*
 * Implements butterknife's Unbinder for HomeOtherFragment: the constructor looks up the empty view
 * and the refresh header in the given root view and stores them on the fragment. unbind() later
 * clears both fields.
 */
package com.pelsavo.novel.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.EmptyView;

public class HomeOtherFragment_ViewBinding implements Unbinder {
	public HomeOtherFragment target;
	
	@UiThread
	public HomeOtherFragment_ViewBinding(HomeOtherFragment target, View view) {
		this.target = target;
		
		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted field name appears in that error.
		target.myemptyView = Utils.findRequiredViewAsType(view,
				R.id.home_empty_view, "field 'myemptyView'", EmptyView.class);
		target.classicsHeader = Utils.findRequiredViewAsType(view,
				R.id.homehead_view, "field 'classicsHeader'", ClassicsHeader.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		HomeOtherFragment target = this.target;
		// A second unbind() fails here, and target is cleared before the fields are nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.myemptyView = null;
		target.classicsHeader = null;
	}
}
