/*
 * No fields or methods besides a no-argument constructor; instances differ only by identity.
 */
package app.bean.tab;

public class EmptyBeanA {

    public EmptyBeanA() {
    }
}
