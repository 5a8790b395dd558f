package app.home.listeners;

import android.view.View;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;

/**
 * Any click, whatever view it came from, only calls xp() on selectItemAdapter3.
 */
public class ClassTypeSelectClickListener3 implements View.OnClickListener {
    public final ClassTypeSelectView selectView;

    public ClassTypeSelectClickListener3(ClassTypeSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        selectView.selectItemAdapter3.resetSelection();
    }
}
