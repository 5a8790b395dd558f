/*
 * Has no fields or methods besides a no-argument constructor, so only its type carries meaning.
 */
package app.bean.placeholder;

// 空壳类
public class EmptyMarker {

    public EmptyMarker() {
    }
}
