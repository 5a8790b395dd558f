// Stand-in for ConvenientBanner's holder.CBViewHolderCreator: gives the page layout and makes a Holder
// for each inflated page. Written for this app from its callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
