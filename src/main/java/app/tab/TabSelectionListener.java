package app.tab;

/**
 * 页签选择监听事件
 */
public interface TabSelectionListener {

    /**
     * 当前选中页签
     * @param position 选中页签位置
     */
    void onTabSelected(int position);

    /**
     * 当前未选中页签
     * @param position 未选中页签位置
     */
    void onTabUnselected(int position);

}
