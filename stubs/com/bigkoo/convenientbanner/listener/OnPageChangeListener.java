// Stand-in for ConvenientBanner's listener.OnPageChangeListener: scrolling of the banner's pager and
// the data index of each page that comes to rest. Written for this app from its callers.
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
