/*
 * A compound view that shows an icon and a value text over a background and an aura, with its icon
 * and first text taken from layout attributes. setValue changes the text and then tints the aura,
 * icon and background with the last used profile color from SettingsStore.
 */
package app.welnevo.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.welnevo.R
import app.growth.SettingsStore

class TrackableDataInputView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private lateinit var ivIcon: AppCompatImageView
    private lateinit var ivBackground: AppCompatImageView
    private lateinit var ivAura: AppCompatImageView
    private lateinit var tvValue: TextView

    init {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.button_trackable_data_view, this)

        ivIcon = findViewById(R.id.ivIcon)
        ivBackground = findViewById(R.id.ivBackground)
        tvValue = findViewById(R.id.tvValue)
        ivAura = findViewById(R.id.ivAura)

        attrs?.let { a ->
            val ta = context.theme.obtainStyledAttributes(a, R.styleable.DataInputView, 0, 0)

            ivIcon.setImageResource(ta.getResourceId(0, 0))
            // In R.styleable.DataInputView, index 0 is the icon and index 1 the text. A missing
            // text attribute gives null, which leaves the label empty.
            tvValue.text = ta.getString(1)
            ta.recycle()
        }
    }

    /**
     * The color is read from SettingsStore each time. A profile change shows only after the next
     * setValue, and before the first call the layout tints remain.
     */
    private fun applyProfileTint() {
        val profileColor = ColorStateList.valueOf(SettingsStore.lastUsedProfileColor)
        ivAura.imageTintList = profileColor
        ivIcon.imageTintList = profileColor
        // The background view is tinted through its background, not its image.
        ivBackground.backgroundTintList = profileColor
    }

    fun setValue(valueToShow: CharSequence) {
        tvValue.text = valueToShow
        applyProfileTint()
    }
}
