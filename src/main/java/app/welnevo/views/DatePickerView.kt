/*
 * A compound view that shows one timestamp with minus, plus and date buttons and holds it between
 * pastDateLimit and the current time. Minus and plus move the private timestamp by the current
 * Step and report it to the step listener. The date button opens a DatePickerSheet only after
 * setupDurationPicker has been called, and it reports the pick to that call's listener. Every
 * write to timestamp redraws the label, reading step at that moment.
 */
package app.welnevo.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.welnevo.R
import app.dialogs.DatePickerSheet
import app.ext.observable
import app.growth.DateFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class DatePickerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Step sizes in milliseconds: FIVE_MINUTES is 300000 and ONE_DAY is 86400000. The step also
     * picks the label format.
     */
    enum class Step(val millis: Long) {
        FIVE_MINUTES(TimeUnit.MINUTES.toMillis(5L)),
        ONE_DAY(TimeUnit.DAYS.toMillis(1L))
    }

    private lateinit var container: ConstraintLayout
    private lateinit var btnTimeMinus: AppCompatImageView
    private lateinit var btnTimePlus: AppCompatImageView
    private lateinit var btnSelectDate: AppCompatImageView
    private lateinit var ivIconStart: AppCompatImageView
    private lateinit var ivIconEnd: AppCompatImageView
    private lateinit var tvText: TextView

    /**
     * Earliest allowed timestamp in epoch milliseconds. It is read at each tap, so changing it
     * leaves the current value as it is until the next tap.
     */
    var pastDateLimit: Long = 0
    private var stepClickListener: ((newTimestamp: Long) -> Unit)? = null

    @get:ColorInt var color: Int by observable(Color.GRAY) {
        btnTimeMinus.imageTintList = ColorStateList.valueOf(color)
        btnTimePlus.imageTintList = ColorStateList.valueOf(color)
        btnSelectDate.imageTintList = ColorStateList.valueOf(color)
    }
    /**
     * Changing step does not redraw the label; the new format shows on the next write to
     * timestamp.
     */
    var step: Step = Step.FIVE_MINUTES

    // Refreshes the label in the format matching the current step
    private var timestamp: Long by Delegates.observable(System.currentTimeMillis()) { _, _, newTimestamp ->
        tvText.text = when (step) {
            Step.FIVE_MINUTES -> DateFormatter.formatDate(newTimestamp, "jjmmdMMM")
            Step.ONE_DAY -> DateFormatter.formatDate(newTimestamp, "dMMMMyyyy")
        }
    }

    init {
        initViews(attrs)
    }

    /**
     * The delegate's callback runs only on assignment, not for its initial value, so the label
     * keeps its layout text until setTime or a tap. setTime does no clamping.
     */
    fun setTime(time: Long) { timestamp = time }

    private fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_date_picker, this)

        container = findViewById(R.id.container)
        btnTimeMinus = findViewById(R.id.btnTimeMinus)
        btnTimePlus = findViewById(R.id.btnTimePlus)
        btnSelectDate = findViewById(R.id.btnSelectDuration)
        ivIconStart = findViewById(R.id.ivIconStart)
        ivIconEnd = findViewById(R.id.ivIconEnd)
        tvText = findViewById(R.id.tvText)

        // The indices are positions in R.styleable.DatePickerView: 0 is the color, 1 the end icon,
        // 2 the start icon. A missing color reads as 0 (transparent).
        attrs?.let { a ->
            val ta = context.theme.obtainStyledAttributes(a, R.styleable.DatePickerView, 0, 0)
            ivIconStart.setImageResource(ta.getResourceId(2, 0))
            ivIconEnd.setImageResource(ta.getResourceId(1, 0))
            color = ta.getColor(0, 0)
            btnTimeMinus.imageTintList = ColorStateList.valueOf(color)
            btnTimePlus.imageTintList = ColorStateList.valueOf(color)
            btnSelectDate.imageTintList = ColorStateList.valueOf(color)
            ta.recycle()
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        btnTimeMinus.setOnClickListener {
            // Subtract, then clamp to the floor. Example: a value 60000 ms above pastDateLimit
            // with FIVE_MINUTES drops to 240000 ms below it, then is raised to pastDateLimit.
            timestamp -= step.millis
            if (timestamp < pastDateLimit) timestamp = pastDateLimit

            stepClickListener?.invoke(timestamp)
        }
        btnTimePlus.setOnClickListener {
            timestamp += step.millis
            // Example: a value two minutes before now with FIVE_MINUTES would land three minutes
            // ahead, so it is set to the current time.
            if (timestamp > System.currentTimeMillis()) timestamp = System.currentTimeMillis()

            stepClickListener?.invoke(timestamp)
        }
    }

    /**
     * The date button does nothing until this is called.
     */
    fun setupDurationPicker(
        title: Int,
        type: DatePickerSheet.PickerType,
        fragmentManager: FragmentManager,
        listener: (timestamp: Long) -> Unit
    ) {
        // Each tap builds a new sheet from the current timestamp, bounded from pastDateLimit to
        // the time of the tap.
        btnSelectDate.setOnClickListener {
            val currentDate = Date(timestamp)
            val datePickerDialog = DatePickerSheet.create(
                date = currentDate,
                minDate = Date(pastDateLimit),
                maxDate = Date(),
                pickerType = type,
                title = title,
                color = color
            )
            datePickerDialog.setOnDateSelected { date ->
                timestamp = date.time
                // The pick is clamped the same way as the buttons before the listener gets it.
                // Minus and plus taps never reach this listener.
                if (timestamp < pastDateLimit) timestamp = pastDateLimit
                if (timestamp > System.currentTimeMillis()) timestamp = System.currentTimeMillis()

                listener.invoke(timestamp)
            }
            datePickerDialog.show(fragmentManager, datePickerDialog.tag)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnStepClickListener(listener: (newTimestamp: Long) -> Unit) {
        stepClickListener = listener
    }
}
