/*
 * Holds the dataL, dataM and dataS values for one age, gender and percentile type.
 */
package app.welnevo.model

import android.os.Parcelable
import app.welnevo.model2.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
data class Percentile(
    val age: Float,
    val gender: Gender,
    val type: PercentileType,
    val dataL: Float,
    val dataM: Float,
    val dataS: Float
): Parcelable
