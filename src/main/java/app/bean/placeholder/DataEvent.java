/*
 * Event holding an index fixed at construction and a string value that stays null until setValue
 * is called.
 */
package app.bean.placeholder;

/**
 * 传给网页的事件：index 区分类型，value 为数据
 */
public class DataEvent {
    public int index;
    public String value;

    public DataEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
