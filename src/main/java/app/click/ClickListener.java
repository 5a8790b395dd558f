package app.click;

/**
 * 点击事件的监听接口。
 */
public interface ClickListener {
    /**
     * 事件进行处理的函数。
     */
    void onClick();
}
