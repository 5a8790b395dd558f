/*
 * Wraps one int index, readable through the public field or getIndex.
 */
package app.events;

public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
