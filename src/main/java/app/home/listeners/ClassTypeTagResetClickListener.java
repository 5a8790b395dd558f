package app.home.listeners;

import android.view.View;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;

/**
 * Any click, whatever view it came from, only calls resetSelection() on selectItemAdapter1.
 */
public class ClassTypeTagResetClickListener implements View.OnClickListener {
    public final ClassTypeSelectView selectView;

    public ClassTypeTagResetClickListener(ClassTypeSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        selectView.selectItemAdapter1.resetSelection();
    }
}
