/*
 * Inflates a profile data row with an icon, a label and a value over a background. It fills the
 * icon and texts from XML attributes and lets callers set the background tint and the shown value
 * later.
 */
package app.welnevo.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.welnevo.R
import app.ext.show

class DataInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var ivIcon: AppCompatImageView
    private lateinit var ivBackground: AppCompatImageView

    private lateinit var tvLabel: TextView
    private lateinit var tvValue: TextView

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.button_profile_data_view, this)

        ivIcon = findViewById(R.id.ivIcon)
        ivBackground = findViewById(R.id.ivBackground)
        tvLabel = findViewById(R.id.tvLabel)
        tvValue = findViewById(R.id.tvValue)

        // Without an AttributeSet nothing is read, so the icon and texts stay as the layout
        // defines them.
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.DataInputView, 0, 0)

            // Numbers below are attribute indices within the DataInputView styleable
            ivIcon.setImageResource(a.getResourceId(0, 0))
            tvLabel.text = a.getString(1)
            tvValue.text = a.getString(1)
            a.recycle()
        }
    }

    fun setTintColor(@ColorInt color: Int) {
        // This tints the background drawable of ivBackground, not its image as the other views do.
        ivBackground.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * This also shows the label, in case it was hidden earlier.
     */
    fun setValue(valueToShow: String) {
        tvLabel.show()
        tvValue.text = valueToShow
    }
}
