/*
 * Holds no fields, so an instance carries nothing beyond its type.
 */
package app.events;

public class EmptyHolder {
    public EmptyHolder() {
    }
}
