/*
 * Runnable whose only work is calling the fragment's initView, so the view is rebuilt on whatever
 * thread runs it.
 */
package app.user.mine.callback;

import com.pelsavo.novel.ui.user.fragment.MineFragment;

public class MineFragmentUpdater implements Runnable {

    public final MineFragment fragment;

    public MineFragmentUpdater(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initView();

    }
}
