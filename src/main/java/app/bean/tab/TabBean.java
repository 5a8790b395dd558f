/*
 * Wraps a single int tab value, set in the constructor and read through getTab or the public
 * field.
 */
package app.bean.tab;

public class TabBean {
    public int tab;

    public TabBean(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
