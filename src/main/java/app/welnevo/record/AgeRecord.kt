package app.welnevo.record

/**
 * A measurement taken at a point in time. A value of -1 means it was not entered.
 */
interface AgeRecord {
    var timestamp: Long
    var weight: Float
    var height: Float
    var headSize: Float
    val bmi: Float
}
