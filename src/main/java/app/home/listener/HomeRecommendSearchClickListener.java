/*
 * Click handler for the recommend page. It asks the presenter to load the book class list again
 * for the fragment's channel, with its index passed as a string.
 */
package app.home.listener;

import android.view.View;

import com.pelsavo.novel.ui.home.fragment.HomeRecommendFragment;

/**
 * 推荐页点击监听
 * 点击后以频道和Tab索引重新请求数据
 */
public class HomeRecommendSearchClickListener implements View.OnClickListener {

    private final HomeRecommendFragment fragment;

    public HomeRecommendSearchClickListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().loadBookClassList(fragment.channel,
                fragment.index + "");
    }
}
