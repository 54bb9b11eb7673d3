package app.ext

import kotlin.math.round

/**
 * Rounds to the nearest whole number, e.g. 62.4 gives 62.0. Halves go to the even neighbour.
 */
fun Float.roundToWhole(): Float {
    return round(this)
}
