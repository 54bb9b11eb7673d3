package app.chart

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.welnevo.R
import app.ext.getThemeColor
import app.ext.tint
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF

/**
 * A base marker view that provides common functionality for marker views, such as applying a tint to an
 * icon drawable and providing a default offset.
 *
 * @param context The context of the marker view.
 * @param layoutRes The layout resource ID of the marker view.
 */
abstract class BaseMarkerView(context: Context, layoutRes: Int) : MarkerView(context, layoutRes) {

    private var offset: MPPointF? = null

    /**
     * Sets a start icon for a TextView and tints the icon with the theme's colorControlNormal color.
     * Requires a Context object to access the resources.
     *
     * @param context  The context object to access the resources.
     * @param iconView The TextView to set the icon for.
     * @param iconRes  The resource ID of the icon to set.
     */
    fun setTintedIcon(context: Context, iconView: TextView, @DrawableRes iconRes: Int) {
        
        val iconTintColor = context.getThemeColor(R.attr.colorControlNormal)
        // Throws NullPointerException if the drawable cannot be loaded.
        val iconDrawable = ContextCompat.getDrawable(context, iconRes)!!.tint(iconTintColor)
        // Uses the relative start slot, so the icon sits on the right in right-to-left layouts.
        iconView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null)
    }


    // Places the marker above and to the left of the highlighted point
    override fun getOffset(): MPPointF {
        // Computed from the current width and height at each call, so the marker follows its
        // content when that changes size.
        offset = MPPointF((-width).toFloat(), (-height).toFloat())
        return offset!!
    }
}
