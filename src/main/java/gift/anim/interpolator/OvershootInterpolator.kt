/*
 * Passes progress straight through a cubic curve whose control values lie outside 0 to 1.
 */
package gift.anim.interpolator

import android.view.animation.Interpolator

import app.util.CubicBezier

class OvershootInterpolator : Interpolator {
    private val bezier = CubicBezier(1.0f, -0.63f, 0.25f, 1.33f)
    override fun getInterpolation(input: Float): Float {
        return bezier.evaluate(input)
    }
}
