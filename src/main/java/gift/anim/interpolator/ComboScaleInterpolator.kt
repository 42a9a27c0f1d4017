/*
 * Maps animation progress to a scale by easing it with a cubic curve, then splitting the eased
 * value into three linear pieces.
 */
package gift.anim.interpolator

import android.view.animation.Interpolator

import app.util.CubicBezier

// Grows to 1.03, falls back to 0.98, then settles at 1.0.
class ComboScaleInterpolator : Interpolator {
    private val bezier = CubicBezier(0.25f, 0.1f, 0.25f, 1.0f)
    override fun getInterpolation(input: Float): Float {
        val bx = bezier.evaluate(input)
        return if (bx <= 0.5f) {
            bx / 0.5f * 1.03f
        } else if (bx <= 0.8f) {
            // The pieces join: 0.5 gives 1.03 from both sides, 0.8 gives 0.98, 1.0 gives 1.0.
            1.03f - (bx - 0.5f) / 0.3f * 0.05f
        } else {
            0.98f + (bx - 0.8f) * 0.02f / 0.2f
        }
    }
}
