/*
 * Rises linearly to 1 over the first half, then holds at 1.
 */
package gift.anim.interpolator

import android.view.animation.Interpolator

class RampInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return if (input <= 0.5f) input / 0.5f else 1.0f
    }
}
