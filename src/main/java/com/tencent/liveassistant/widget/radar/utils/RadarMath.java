/*
 * Plane geometry helpers for the radar view, in screen coordinates where y grows downward;
 * quadrants are numbered counter-clockwise from the upper right, and angleOf flips the y
 * difference so that up counts as positive.
 */
package com.tencent.liveassistant.widget.radar.utils;

import android.graphics.PointF;

public class RadarMath {

    public static final double TWO_PI = Math.PI * 2;

    public static double sectorAngle(PointF startPoint, PointF endPoint, PointF center) {

        final int startQuadrant = quadrant(startPoint, center);
        final int endQuadrant = quadrant(endPoint, center);

        final double startAngle = angleOf(startPoint, center);
        final double endAngle = angleOf(endPoint, center);

        // A difference is returned only when both quadrant results match; otherwise the result is
        // 0.
        if (startQuadrant == endQuadrant) {
            return startAngle - endAngle;
        }

        // fail scenario
        return 0d;
    }

    public static int quadrant(PointF point, PointF center) {

        final float px = point.x;
        final float py = point.y;

        final float originX = center.x;
        final float originY = center.y;

        if (px > originX && py > originY) {
            return 4;
        }
        if (px > originX && py < originY) {
            return 1;
        }
        if (px < originX && py > originY) {
            return 3;
        }
        if (px < originX && py < originY) {
            return 2;
        }
        // one of the axes
        return -1;
    }

    public static double angleOf(PointF p1, PointF p2) {
        final float deltaY = (p2.y - p1.y);
        final float deltaX = (p1.x - p2.x);
        return RadarMath.normalizeAngle(Math.atan(deltaY / deltaX));
    }

    public static double normalizeAngle(double angle) {

        // Adds 2π until the angle is non-negative, then takes the remainder, so -π/4 becomes 7π/4
        // and a finite input ends in [0, 2π).
        while (angle < 0)
            angle += 2 * Math.PI;

        return angle % (2 * Math.PI);
    }
}
