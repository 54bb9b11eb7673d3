/*
 * Holds a baby's profile as a parcelable value and blends a colour toward the current theme's
 * surface colour.
 */
package app.welnevo.model

import android.content.Context
import android.os.Parcelable
import androidx.core.graphics.ColorUtils
import app.welnevo.R
import app.welnevo.model2.Gender
import app.ext.getThemeColor
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class BabyProfile(
    val id: Long = 0,
    val name: String,
    val gender: Gender,
    val birthDate: Date,
    var color: Int
) : Parcelable {
    companion object {
        /**
         * The ratio alpha weights the surface colour, so the default 0.9 gives 90% surface and 10%
         * of the given colour, while 0 would return the colour unchanged.
         */
        fun blendWithSurface(
            context: Context,
            color: Int,
            alpha: Float = 0.9f,
        ): Int = ColorUtils.blendARGB(
            color,
            context.getThemeColor(R.attr.colorSurface),
            alpha
        )
    }
}
