/*
 * Wraps one public int type, readable through the field or getType.
 */
package app.events;

public class TypeValueHolder {

    public int type;

    public TypeValueHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
