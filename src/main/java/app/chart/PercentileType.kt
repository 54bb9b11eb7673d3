/*
 * Pairs each drawn percentile curve with the z-score that buildPoints feeds into the LMS formula.
 */
package app.chart

enum class PercentileType(val zScore: Float) {
    PERCENTILE_5(-1.65f),
    PERCENTILE_10(-1.28f),
    PERCENTILE_25(-0.68f),
    PERCENTILE_50(0.0f),
    PERCENTILE_75(0.68f),
    PERCENTILE_90(1.28f),
    PERCENTILE_95(1.65f);

    companion object {
    }
}
