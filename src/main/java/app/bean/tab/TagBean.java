/*
 * Wraps a single int tag value, with the same structure as TabBean but using tag in place of tab.
 */
package app.bean.tab;

public class TagBean {

    public int tag;


    public TagBean(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
