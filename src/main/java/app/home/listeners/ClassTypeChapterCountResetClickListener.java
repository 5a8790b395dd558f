package app.home.listeners;

import android.view.View;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;

/**
 * Any click, whatever view it came from, only calls resetSelection() on selectItemAdapter2.
 */
public class ClassTypeChapterCountResetClickListener implements View.OnClickListener {
    public final ClassTypeSelectView selectView;

    public ClassTypeChapterCountResetClickListener(ClassTypeSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        selectView.selectItemAdapter2.resetSelection();
    }
}
