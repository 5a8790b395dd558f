package app.home.listeners;

import android.view.View;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;

/**
 * Any click, whatever view it came from, only calls resetSelection() on selectItemAdapter4.
 */
public class ClassTypeStatusResetClickListener implements View.OnClickListener {
    public final ClassTypeSelectView selectView;

    public ClassTypeStatusResetClickListener(ClassTypeSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        selectView.selectItemAdapter4.resetSelection();
    }
}
