package app.growth

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.CycleInterpolator

/**
 * Runs a short horizontal shake animation on a view.
 */
object ViewShaker {
    /**
     * Shakes a view horizontally for attention
     */
    fun shake(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 16f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -16f)
        ).apply {
            // CycleInterpolator(3f) swings the offset back and forth three times in 500 ms and
            // ends at fraction 0, so the view returns to its starting translation.
            interpolator = CycleInterpolator(3f)
            duration = 500
            start()
        }
    }
}
