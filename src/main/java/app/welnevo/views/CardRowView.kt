/*
 * Builds a card row from an inflated layout. The constructor inflates the layout, binds the child
 * views, then applies XML attributes for the icons, texts and tint and for which parts are shown.
 * The public setters change the texts, tint, icon and action icon afterwards. Every setter relies
 * on the lateinit fields that the init block fills, so they only work once construction has
 * finished.
 */
package app.welnevo.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.welnevo.R
import app.ext.hide

class CardRowView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(
    context,
    attrs
) {

    private lateinit var container: ConstraintLayout

    private lateinit var btnAction: Button
    private lateinit var ivAura: AppCompatImageView
    private lateinit var ivIcon: AppCompatImageView
    private lateinit var ivSeparator: AppCompatImageView
    private lateinit var ivActionIcon: AppCompatImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView

    init {
        initView(attrs)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setValue(value: String) {
        tvValue.text = value
    }

    /**
     * These overloads take styled text such as spans, which the String overloads cannot carry.
     */
    fun setTitle(title: CharSequence) {
        tvTitle.text = title
    }

    fun setValue(value: CharSequence) {
        tvValue.text = value
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_card_row, this)

        container = findViewById(R.id.container)
        btnAction = findViewById(R.id.btnAction)
        ivAura = findViewById(R.id.ivAura)
        ivIcon = findViewById(R.id.ivIcon)
        ivSeparator = findViewById(R.id.ivSeparator)
        ivActionIcon = findViewById(R.id.ivActionIcon)
        tvTitle = findViewById(R.id.tvTitle)
        ivAura = findViewById(R.id.ivAura)
        tvValue = findViewById(R.id.tvValue)

        // Attributes apply only when an AttributeSet is given. Missing entries fall back to the
        // defaults: resource 0 clears the image, texts become null, the color is 0, and the
        // booleans take their listed defaults.
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.ViewCardRow, 0, 0)

            // Numbers below are attribute indices within the ViewCardRow styleable
            ivIcon.setImageResource(a.getResourceId(6, 0))
            ivActionIcon.setImageResource(a.getResourceId(0, 0))
            tvTitle.text = a.getString(7)
            tvValue.text = a.getString(8)

            // One tint from index 1 colors the aura, icon and action icon. With no color given it
            // is 0, which is fully transparent.
            val colorStateList = ColorStateList.valueOf(a.getColor(1, 0))
            ivAura.imageTintList = colorStateList
            ivIcon.imageTintList = colorStateList
            ivActionIcon.imageTintList = colorStateList

            // When the value is hidden, the title is re-anchored to the container's start and top
            // edges, so its position comes from the container alone.
            if (!a.getBoolean(5, true)) {
                tvValue.hide()
                val params = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = container.id
                params.topToTop = container.id
                tvTitle.layoutParams = params
            }

            // The separator and action button are shown by default; only an explicit false hides
            // them.
            if (!a.getBoolean(3, true)) {
                ivSeparator.hide()
            }

            if (!a.getBoolean(2, true)) {
                btnAction.hide()
            }

            // Index 4 defaults to false. When it is true, the separator is stretched to the
            // container's end.
            val doShowActionIcon = a.getBoolean(4, false)
            if (doShowActionIcon) {
                val params = ivSeparator.layoutParams as ConstraintLayout.LayoutParams
                params.endToEnd = container.id
                ivSeparator.layoutParams = params
            }
            // Recycling returns the TypedArray to its pool, so it must come after the last read
            // from a.
            a.recycle()
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no layout space.
     */
    fun setActionIconVisibility(isVisible: Boolean) {
        ivActionIcon.visibility = if (isVisible)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Unlike the XML setup, this leaves the action icon's tint unchanged.
     */
    fun setColor(@ColorInt color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        ivAura.imageTintList = colorStateList
        ivIcon.imageTintList = colorStateList
    }

    fun setIcon(drawable: Drawable) {
        ivIcon.setImageDrawable(drawable)
    }
}
