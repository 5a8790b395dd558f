/*
 * Moves the highlight to the tapped type the way changeSelection does, but without its
 * same-position check, then asks the fragment to scroll to that section. As a result, tapping the
 * current entry still redraws and scrolls.
 */
package app.classify.adapter;

import android.view.View;

public class ClassifyTypeClickListener implements View.OnClickListener {
    private final ClassifyTypeAdapter adapter;
    private final int position;

    public ClassifyTypeClickListener(ClassifyTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.list.get(adapter.getSelectedPosition()).setChoose(false);
        adapter.list.get(position).setChoose(true);
        adapter.notifyDataSetChanged();
        adapter.setSelectedPosition(position);
        adapter.getListener().scrollToSection(position);
    }
}
