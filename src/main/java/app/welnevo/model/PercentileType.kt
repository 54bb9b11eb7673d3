/*
 * Lists the five chart kinds with stable integer codes and maps each kind to its string resources.
 */
package app.welnevo.model

import android.content.Context
import app.welnevo.R

enum class PercentileType(val value: Int) {
    WEIGHT_AGE(1),
    HEIGHT_AGE(2),
    HEAD_AGE(3),
    BMI_AGE(4),
    WEIGHT_HEIGHT(5);

    companion object {
        /**
         * Throws NoSuchElementException when no constant carries the given code.
         */
        fun fromValue(value: Int) = PercentileType.values().first { it.value == value }

        /**
         * Only three kinds have a limit text; HEIGHT_AGE and BMI_AGE throw
         * IllegalArgumentException, so callers must check the kind first.
         */
        fun getLimitDescriptionRes(type: PercentileType): Int {
            return when (type) {
                WEIGHT_AGE -> R.string.percentiles_weight_age_limit_description
                HEAD_AGE -> R.string.percentiles_head_age_limit_description
                WEIGHT_HEIGHT -> R.string.percentiles_weight_height_limit_description
                else -> throw IllegalArgumentException("There is no limit to Type = $type")
            }
        }

        /**
         * The when has no else branch, so a new constant will not compile until it gets a label
         * here.
         */
        fun getLabelRes(type: PercentileType) =
            when (type) {
                WEIGHT_AGE -> R.string.label_chart_weight_percentile
                HEIGHT_AGE -> R.string.label_chart_height_percentile
                HEAD_AGE -> R.string.label_chart_head_percentile
                BMI_AGE -> R.string.label_chart_bmi_percentile
                WEIGHT_HEIGHT -> R.string.label_chart_weight_height_percentile
            }

        /**
         * Resolves the label resource from getLabelRes to text with the context's resources.
         */
        fun getTypeName(context: Context, type: PercentileType): String =
            context.resources.getString(getLabelRes(type))
    }
}
