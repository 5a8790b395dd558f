/*
 * Wraps one public int type; there is no getter, so callers read the field.
 */
package app.events;

public class TypeHolder {
    public int type;

    public TypeHolder(int type) {
        this.type = type;
    }
}
