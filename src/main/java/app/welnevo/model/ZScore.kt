/*
 * Pairs a z-score with its matching percentile as a parcelable value.
 */
package app.welnevo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZScore(
    val zScore: Float,
    val percentile: Float
): Parcelable
