/*
 * Stores one timestamped set of weight, height and head-size values for a profile, with -1 marking
 * a value not entered, and derives a body-mass index from weight and height.
 */
package app.welnevo.model

import android.os.Parcelable
import app.welnevo.record.AgeRecord
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrowthRecord(
    val id: Long = 0,
    val profileId: Long,
    override var timestamp: Long,
    override var weight: Float,
    override var height: Float,
    override var headSize: Float
) : AgeRecord, Parcelable {
    // The same values under the names the DAO, the chart and the record screen read.
    val timestampValue get() = timestamp
    val weightValue get() = weight
    val heightValue get() = height
    val headSizeValue get() = headSize

    // -1 when weight or height is missing
    override val bmi: Float
        get() = when {
            // Height is divided by 100 before squaring, so weight 10 with height 80 gives 10 /
            // (0.8 * 0.8) = 15.625.
            this.weight == -1f || this.height == -1f -> -1f
            else -> this.weight / ((this.height / 100) * (this.height / 100))
        }

    companion object Factory {
        /**
         * Starts a record stamped with the current time whose three measurements are all -1, so
         * its bmi is also -1 until weight and height are set.
         */
        fun create(profileId: Long): GrowthRecord {
            val now = System.currentTimeMillis()
            return GrowthRecord(
                profileId = profileId,
                timestamp = now,
                weight = -1f,
                height = -1f,
                headSize = -1f
            )
        }
    }
}
