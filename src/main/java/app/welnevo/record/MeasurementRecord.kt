package app.welnevo.record

import java.util.Date

/**
 * One chart point: the LMS values at an age, plus the measurement taken at that age. A date of -1
 * marks a placeholder with no measurement, whose measurement, percentile and z-score are -1.
 */
data class MeasurementRecord(
    var date: Long,
    val birthDate: Date,
    val age: Float,
    var measurement: Pair<Float, Float>,
    var percentile: Float,
    var zScore: Float,
    val l: Float,
    val m: Float,
    val s: Float
) {
    var id: Long = 0
}
