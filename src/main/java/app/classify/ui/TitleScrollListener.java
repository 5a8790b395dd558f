/*
 * On each scroll step, checks whether the first visible row of the channel list is a TextView, as
 * title rows are, and if its text equals a type name, scrolls the left type list to that type and
 * selects it. Types are matched by name, so with duplicate names the first match wins. A first
 * visible row that is not a TextView leaves the selection unchanged.
 */
package app.classify.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TitleScrollListener extends RecyclerView.OnScrollListener {
    private final ClassifyChannelFragment fragment;

    public TitleScrollListener(ClassifyChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (ClassifyChannelFragment.getVirtualLayoutManager(fragment).findViewByPosition(ClassifyChannelFragment.getVirtualLayoutManager(fragment).findFirstVisibleItemPosition()) instanceof TextView) {
            TextView view = (TextView) ClassifyChannelFragment.getVirtualLayoutManager(fragment).findViewByPosition(ClassifyChannelFragment.getVirtualLayoutManager(fragment).findFirstVisibleItemPosition());
            if (ClassifyChannelFragment.getTypes(fragment) == null) return;
            // 列表滚动到某个分类标题时，同步选中左侧对应的分类类型
            for (int i = 0; i < ClassifyChannelFragment.getTypes(fragment).size(); i++) {
                if (view.getText().equals(ClassifyChannelFragment.getTypes(fragment).get(i).getName())) {
                    ClassifyChannelFragment.getTypeLayoutManager(fragment).scrollToPosition(i);
                    ClassifyChannelFragment.getTypeAdapter(fragment).changeSelection(i);
                    return;
                }
            }
        }


    }
}
