/*
 * Inflates a round button layout with an icon over a tinted background image, and applies the icon
 * and tint from XML. Clicks and later tint changes all go through the background image, so the
 * listener fires only for taps on it.
 */
package app.welnevo.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.welnevo.R

class CircleSecondaryActionButton(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private lateinit var ivIcon: AppCompatImageView
    private lateinit var ivBackground: AppCompatImageView

    init {
        initView(attrs)
    }

    /**
     * Each call replaces the previous listener. The lambda is wrapped because the view listener
     * receives the clicked View.
     */
    fun setOnActionClickListener(listener: () -> Unit) {
        ivBackground.setOnClickListener { listener() }
    }

    fun setTintColor(@ColorInt colorInt: Int) {
        ivBackground.imageTintList = ColorStateList.valueOf(colorInt)
    }

    fun setTintColor(colorStateList: ColorStateList) {
        ivBackground.imageTintList = colorStateList
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_circle_secondary_action_button, this)

        ivIcon = findViewById(R.id.ivIcon)
        ivBackground = findViewById(R.id.ivBackground)

        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.CircleSecondaryActionButton, 0, 0)

            // Numbers below are attribute indices within the CircleSecondaryActionButton styleable
            ivIcon.setImageResource(a.getResourceId(1, 0))
            // A missing color gives 0, which is a transparent tint.
            val colorStateList = ColorStateList.valueOf(a.getColor(0, 0))
            ivBackground.imageTintList = colorStateList
            a.recycle()
        }
    }
}
