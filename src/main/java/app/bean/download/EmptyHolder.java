/*
 * Has no fields or behavior, so any use of it rests on its type alone.
 */
package app.bean.download;

public class EmptyHolder {
    public EmptyHolder(){}
}
