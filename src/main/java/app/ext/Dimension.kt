package app.ext

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp to pixels with the system display density, so no Context is needed.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

/**
 * Same as dpToPx.
 */
fun toPixels(value: Int): Int {
    return dpToPx(value)
}
