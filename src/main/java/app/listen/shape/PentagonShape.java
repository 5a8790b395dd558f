/*
 * Models a pentagon as a ring of ten linked ShapePoints: the five vertices sit at even indices and
 * the five edge midpoints at odd ones, and applyInnerRatio pulls the midpoints toward the centre.
 * rebuild lays out the points, applies the clamped inner ratio, then runs normalize, which flips
 * y, moves the left vertex to 0 and halves everything. After that, setScale, translate, moveTo and
 * resizeTo size and place the points. bounds is always read from points 0, 2, 4 and 8.
 */
package app.listen.shape;

import android.graphics.RectF;

public class PentagonShape {
    public static final float[] PENTAGON_POINTS = {
            -0.9511f, 0.309f,
            0.0000f, 1.0000f,
            0.9511f, 0.309f,
            0.5878f, -0.809f,
            -0.5878f, -0.809f
    };
    /**
     * This is height over width of the unit pentagon: (1.0 + 0.809) / (0.9511 + 0.9511), about
     * 0.951.
     */
    public static final float ASPECT_RATIO = (PENTAGON_POINTS[3] - PENTAGON_POINTS[7])
            / (PENTAGON_POINTS[4] - PENTAGON_POINTS[0]);
    public ShapePoint[] points;
    public ShapePoint head;
    /**
     * Starts at 0.9511; setScale multiplies the points by the new scale divided by this value.
     */
    public float scale = PENTAGON_POINTS[4];
    public RectF bounds = new RectF();
    public float innerRatio = 0.5f;

    public static float getAspectRatio() {
        return ASPECT_RATIO;
    }

    public static float toUnits(float width) {
        // resizeTo derives its scale with the same formula.
        return width / getAspectRatio();
    }

    public PentagonShape() {
        this(0.5f);
    }

    public PentagonShape(float alpha) {
        rebuild(alpha);
    }

    public final void initPoints() {
        if (head == null) {
            head = new ShapePoint(PENTAGON_POINTS[0], PENTAGON_POINTS[1]);
        } else {
            head.x = PENTAGON_POINTS[0];
            head.y = PENTAGON_POINTS[1];
        }

        if (points == null) {
            points = new ShapePoint[10]; // 5 outer vertices and 5 points between them
            points[0] = head; // 0, 2, 4, 6, 8
            for (int i = 1; i < 10; i++) {
                points[i] = new ShapePoint();
                points[i - 1].next = points[i]; // next point
            }
            points[9].next = points[0]; // last point
        }
        // Fills the even slots with the five vertices in table order by stepping two links at a
        // time.
        ShapePoint p = head;
        for (int i = 0; i < 5; i++) {
            p.x = PENTAGON_POINTS[2 * i];
            p.y = PENTAGON_POINTS[2 * i + 1];
            p = p.next.next;
        }
        // fill in the odd new points of the new pentagon.
        p = head;
        // Each odd slot becomes the midpoint of its two neighbours, and the fifth midpoint wraps
        // to point 0 through the ring.
        for (int i = 0; i < 5; i++) {
            p.next.x = (p.x + p.next.next.x) / 2f;
            p.next.y = (p.y + p.next.next.y) / 2f;
            p = p.next.next;
        }
    }


    public final void updateBounds() {
        // Only vertices are read. After normalize, point 2 has the smallest y, point 8 the
        // largest, and points 0 and 4 the extreme x.
        bounds.top = points[2].y;
        bounds.right = points[4].x;
        bounds.bottom = points[8].y;
        bounds.left = points[0].x;
    }


    public void moveTo(float x, float y) {
        // Shifts the shape so its top-left corner lands on (x, y).
        translate(x - bounds.left, y - bounds.top);
        updateBounds();
    }


    public void setRatio(float ratio) {
        // A ratio outside 0.3 to 0.9 is stored clamped, so it never matches here and always causes
        // a rebuild. After the rebuild, the old scale and corner are restored.
        if (innerRatio == ratio) return;
        float fs = scale;
        float ox = bounds.left;
        float oy = bounds.top;
        rebuild(ratio);
        setScale(fs);
        moveTo(ox, oy);
    }

    public void resizeTo(int x, int y, int w) {
        float s = w / getAspectRatio();
        // Moves the corner to the origin before scaling so the scale does not shift the position,
        // then places the shape at (x, y).
        translate(-bounds.left, -bounds.top);
        setScale(s);
        translate(x, y);
        updateBounds();
    }


    public RectF getBounds() {
        // Returns a copy, so callers cannot change the stored bounds.
        return new RectF(bounds);
    }


    public final void setScale(float s) {
        // Scaling is relative, so going from 0.9511 to 1.9022 doubles every coordinate. bounds is
        // left stale here and is refreshed by the callers through moveTo or updateBounds.
        float r = s / scale;
        if (r == 1.0f)
            return;
        for (int i = 0; i < points.length; i++) {
            points[i].x *= r;
            points[i].y *= r;
        }
        scale = s;
    }


    public ShapePoint getPoint(int index) {
        return points[index];
    }


    public final void normalize() {
        // Flips y about the top vertex, moves the left vertex to x 0, then halves; the unit
        // pentagon ends about 0.951 wide and 0.905 tall with its top at 0.
        float dx = -bounds.left;
        float y0 = bounds.top;
        for (int i = 0; i < points.length; i++) {
            points[i].y = -points[i].y + y0;
            points[i].x = points[i].x + dx;
            points[i].x /= 2;
            points[i].y /= 2;
        }
        updateBounds();
    }

    public final void translate(float dx, float dy) {
        for (int i = 0; i < points.length; i++) {
            points[i].x += dx;
            points[i].y += dy;
        }
    }


    public final void rebuild(float ratio) {
        scale = PENTAGON_POINTS[4];
        initPoints();
        updateBounds();
        // Must run before normalize, while the centre is still at the origin, so that scaling the
        // midpoints pulls them toward the centre.
        applyInnerRatio(ratio);
        normalize();
    }


    public final void applyInnerRatio(float ratio) {
        float maxRatio = 0.9f;
        float minRatio = 0.3f;
        // The ratio is clamped to 0.3 to 0.9, so 0.1 becomes 0.3.
        if (ratio < minRatio)
            ratio = minRatio;
        else if (ratio > maxRatio)
            ratio = maxRatio;
        // Only odd slots, the midpoints, are scaled.
        for (int i = 1; i < points.length; i += 2) {
            points[i].x *= ratio;
            points[i].y *= ratio;
        }
        innerRatio = ratio;
    }
}
