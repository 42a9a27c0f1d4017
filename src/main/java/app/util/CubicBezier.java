package app.util;

/**
 * Cubic Bezier easing curve from (0,0) to (1,1) with control points (x1,y1) and (x2,y2), as CSS
 * cubic-bezier(): evaluate(t) gives the curve's y at x = t.
 */
public class CubicBezier {
    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    public CubicBezier(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static float bezier(float s, float p1, float p2) {
        float u = 1 - s;
        return 3 * u * u * s * p1 + 3 * u * s * s * p2 + s * s * s;
    }

    /**
     * y of the curve at x = t (t clamped to 0..1).
     */
    public float evaluate(float t) {
        if (t <= 0f) {
            return 0f;
        }
        if (t >= 1f) {
            return 1f;
        }
        // x(s) rises from 0 to 1, so bisection finds the s with x(s) = t
        float lo = 0f;
        float hi = 1f;
        float s = t;
        for (int i = 0; i < 32; i++) {
            float x = bezier(s, x1, x2);
            if (Math.abs(x - t) < 1e-5f) {
                break;
            }
            if (x < t) {
                lo = s;
            } else {
                hi = s;
            }
            s = (lo + hi) / 2f;
        }
        return bezier(s, y1, y2);
    }
}
