// Stand-in for ConvenientBanner's listener.OnItemClickListener: told the data index of a tapped page.
// Written for this app from its callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
