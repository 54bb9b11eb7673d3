/*
 * A compound view of two image buttons and a label that reports a picked code to a single
 * listener. The start button sends userChoice.girlCode() and the end button sends
 * userChoice.boyCode(), so userChoice must be assigned before either button is tapped. The view
 * keeps no record of which button was picked. Icons and the first tint come from layout attributes
 * when the view is inflated.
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
import common.GenderCodes

/**
 * The two-argument constructor takes a non-null AttributeSet, so the view is built from layout
 * XML.
 */
class DoubleChoiceView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private lateinit var btnTypeChoiceStart: AppCompatImageView
    private lateinit var btnTypeChoiceEnd: AppCompatImageView
    private lateinit var ivIconChoiceStart: AppCompatImageView
    private lateinit var ivIconChoiceEnd: AppCompatImageView
    private lateinit var tvText: TextView

    private var tintColorList: ColorStateList? = null

    /**
     * Read at click time, not when it is set; a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userChoice: GenderCodes

    private var choiceListener: ((Int) -> Unit)? = null

    init {
        initViews(attrs)
    }

    private fun bindClickListeners() {
        btnTypeChoiceStart.setOnClickListener {
            choiceListener?.invoke(userChoice.girlCode())
        }
        btnTypeChoiceEnd.setOnClickListener {
            choiceListener?.invoke(userChoice.boyCode())
        }
    }

    private fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_double_selection, this)

        btnTypeChoiceStart = findViewById(R.id.btnChoiceStart)
        btnTypeChoiceEnd = findViewById(R.id.btnChoiceEnd)
        ivIconChoiceStart = findViewById(R.id.ivIconChoiceStart)
        ivIconChoiceEnd = findViewById(R.id.ivIconChoiceEnd)
        tvText = findViewById(R.id.tvText)

        // The indices are positions in R.styleable.ChoiceView: 0 is the end icon, 1 the start icon,
        // 2 the tint. A missing color reads as 0 (transparent).
        attrs?.let { a ->
            val ta = context.theme.obtainStyledAttributes(a, R.styleable.ChoiceView, 0, 0)

            ivIconChoiceStart.setImageResource(ta.getResourceId(1, 0))
            ivIconChoiceEnd.setImageResource(ta.getResourceId(0, 0))
            tintColorList = ColorStateList.valueOf(ta.getColor(2, 0))
            btnTypeChoiceStart.imageTintList = tintColorList
            btnTypeChoiceEnd.imageTintList = tintColorList
            ta.recycle()
        }

        bindClickListeners()
    }

    fun setChoiceName(value: String) {
        tvText.text = value
    }

    /**
     * Replaces any earlier listener. The Int is the code from userChoice, not a button position.
     */
    fun setOnChoiceChangedListener(listener: (Int) -> Unit) {
        choiceListener = listener
    }

    /**
     * Replaces the tint from the attributes on both buttons only; the icon views are not tinted
     * here.
     */
    fun setTintColor(color: Int) {
        btnTypeChoiceStart.imageTintList = ColorStateList.valueOf(color)
        btnTypeChoiceEnd.imageTintList = ColorStateList.valueOf(color)
    }
}
