package app.home.listeners;

import android.view.View;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;

/**
 * Any click, whatever view it came from, only calls resetSelection() on selectItemAdapter5.
 */
public class ClassTypeSortResetClickListener implements View.OnClickListener {
    public final ClassTypeSelectView selectView;

    public ClassTypeSortResetClickListener(ClassTypeSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        selectView.selectItemAdapter5.resetSelection();
    }
}
