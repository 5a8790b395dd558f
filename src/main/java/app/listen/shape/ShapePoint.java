/*
 * A mutable 2D point with a link to the next point, which lets PentagonShape walk its points as a
 * closed ring.
 */
package app.listen.shape;

public class ShapePoint {

    public ShapePoint next;
    public float x;
    public float y;

    public ShapePoint() {
    }

    public ShapePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
