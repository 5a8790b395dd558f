/*
 * Runnable that configures the fragment's web view and then loads the fragment's URL, with setup
 * always running before the load.
 */
package welfare.web;

import com.pelsavo.novel.ui.welfare.fargment.WelfareFragment;

public class WelfareLoadTask implements Runnable {

    private final WelfareFragment welfareFragment;

    public WelfareLoadTask(WelfareFragment welfareFragment) {
        this.welfareFragment = welfareFragment;
    }

    @Override
    public void run() {
        welfareFragment.setupWebView();
        welfareFragment.loadUrl(welfareFragment.getUrl());
    }
}
