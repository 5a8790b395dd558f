/*
 * Closes the category screen when the back button is tapped, by calling finish() on the
 * ClassifyActivity given to the constructor.
 */
package app.classify.listener;

import android.view.View;

import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;

/**
 * 分类页返回按钮点击监听器。
 * <p>
 * 调用Activity的finish()关闭分类选择页面。
 */
public class BackClickListener implements View.OnClickListener {

    private final ClassifyActivity classifyActivity;

    public BackClickListener(ClassifyActivity activity) {
        this.classifyActivity = activity;
    }

    @Override
    public void onClick(View v) {
        classifyActivity.finish();
    }
}
