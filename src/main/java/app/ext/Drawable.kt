/*
 * Returns a drawable whose tint fills only its opaque pixels, because the tint mode is SRC_IN.
 */
package app.ext

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tint(@ColorInt color: Int): Drawable {
    val tintedDrawable = DrawableCompat.wrap(this)
    // mutate keeps the tint from reaching other drawables that share the same constant state.
    DrawableCompat.setTint(tintedDrawable.mutate(), color)
    DrawableCompat.setTintMode(tintedDrawable, PorterDuff.Mode.SRC_IN)

    return tintedDrawable
}
