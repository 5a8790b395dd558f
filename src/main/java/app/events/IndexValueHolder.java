/*
 * Wraps one int index, set by the constructor and still publicly writable.
 */
package app.events;

public class IndexValueHolder {

    public int index;

    public IndexValueHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
