/*
 * A bottom sheet around a date picker that is configured entirely from its arguments. create packs
 * the initial date and the bounds as epoch millis, along with a title resource, a color and the
 * picker type's int value. onCreate unpacks them into fields, and onViewCreated applies them to
 * the picker, the title and the buttons. A picker listener keeps date current. Confirm accepts
 * only a date within minDate and maxDate, and only then passes the picker's date to the callback
 * and dismisses.
 */
package app.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.welnevo.R
import app.welnevo.binding.DatePickerDialogBinding
import app.welnevo.ui2.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date

class DatePickerSheet : BottomSheetDialogFragment() {
    // Material 1.6's sheet takes no layout in its constructor, so the sheet inflates its own.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_date_picker, container, false)

    companion object Factory {
        // maxDate defaults to the moment create is called. Because title and color have no
        // defaults and follow defaulted parameters, callers have to pass them by name to skip the
        // defaults.
        fun create(
            date: Date,
            minDate: Date = Date(946684800000L),
            maxDate: Date = Date(),
            pickerType: PickerType = PickerType.DATE_WITH_TIME,
            @StringRes title: Int,
            @ColorInt color: Int
        ): DatePickerSheet = DatePickerSheet().apply {
            arguments = Bundle().apply {
                putLong("keyExtraDate", date.time)
                putLong("keyExtraMinDate", minDate.time)
                putLong("keyExtraMaxDate", maxDate.time)
                putInt("keyExtraTitle", title)
                putInt("keyExtraColor", color)
                // The type travels as its int value, and onCreate converts it back through
                // PickerType.fromValue.
                putInt("keyExtraType", pickerType.value)
            }
        }
    }

    enum class PickerType(val value: Int) {
        DATE(1),
        DATE_WITH_TIME(2),
        DATE_WITH_YEAR(3),
        TIME(4);

        companion object Lookup {
            /**
             * first throws NoSuchElementException when no constant has the given value.
             */
            fun fromValue(value: Int): PickerType = values().first { it.value == value }
        }
    }

    private val binding by viewBinding { view ->
        DatePickerDialogBinding.bind(view)
    }

    private var onDateSelected: ((Date) -> Unit)? = null

    /**
     * These are assigned in onCreate only when arguments exist. Without arguments, the first read
     * in onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var minDate: Date
    private lateinit var maxDate: Date
    private lateinit var date: Date
    private lateinit var title: String
    private var pickerType: PickerType = PickerType.DATE_WITH_TIME
    @ColorInt
    private var color: Int = 0

    /**
     * Stores the latest pick so onConfirmClick can test it against the bounds.
     */
    private fun onDatePicked(displayed: String, pickedDate: Date) {
        date = pickedDate
    }

    private fun onConfirmClick(view: View) {
        val picker = binding.picker
        // Out of range in either direction, the sheet stays open and no callback runs. For
        // example, with maxDate set to now, a pick of tomorrow does nothing.
        if (date.after(maxDate)) {
            // do nothing
        } else if (date.before(minDate)) {
            // do nothing
        } else {
            onDateSelected?.invoke(picker.date)
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setOnDateSelected(callback: ((Date) -> Unit)?) {
        this.onDateSelected = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            minDate = Date(this.getLong("keyExtraMinDate"))
            maxDate = Date(this.getLong("keyExtraMaxDate"))
            date = Date(this.getLong("keyExtraDate"))
        }
        // The ?: fallback applies only when arguments is null. In a Bundle, a missing int key
        // reads as 0.
        title = requireContext().getString(
            arguments?.getInt("keyExtraTitle") ?:
            R.string.label_date_time
        )
        color = arguments?.getInt("keyExtraColor") ?: Color.GRAY
        // Without arguments, this defaults to DATE_WITH_TIME. A Bundle that lacks the key gives 0,
        // which matches no type, so fromValue throws.
        pickerType = PickerType.fromValue(
            this.arguments?.getInt("keyExtraType")
                ?: PickerType.DATE_WITH_TIME.value
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The delegate is read once, and the local reference is used for the rest of the setup.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        binding.picker.setDefaultDate(date)

        // AM/PM is shown only when the device is not using 24-hour time.
        val is24 = DateFormat.is24HourFormat(context)
        binding.picker.setIsAmPm(!is24)

        // These bounds limit the picker itself, and onConfirmClick checks the same fields again.
        binding.picker.setMaxDate(maxDate)
        binding.picker.setMinDate(minDate)

        // Each type picks which columns are visible. DATE_WITH_TIME only hides years and leaves
        // the other columns as the picker has them, DATE_WITH_YEAR shows month, day of month and
        // year, and TIME shows only hours and minutes.
        when (pickerType) {
            PickerType.DATE -> {
                binding.picker.apply {
                    setDisplayMinutes(false)
                    setDisplayHours(false)
                    setDisplayDays(false)
                    setDisplayDays(true)
                    setDisplayMonths(false)
                    setDisplayDaysOfMonth(false)
                    setDisplayYears(false)
                }
            }
            PickerType.DATE_WITH_TIME -> {
                binding.picker.setDisplayYears(false)
            }
            PickerType.DATE_WITH_YEAR -> {
                binding.picker.apply {
                    setDisplayMinutes(false)
                    setDisplayHours(false)
                    setDisplayDays(false)
                    setDisplayMonths(true)
                    setDisplayDaysOfMonth(true)
                    setDisplayYears(true)
                }
            }
            PickerType.TIME -> {
                binding.picker.apply {
                    setDisplayMinutes(true)
                    setDisplayHours(true)
                    setDisplayDays(false)
                    setDisplayMonths(false)
                    setDisplayDaysOfMonth(false)
                    setDisplayYears(false)
                }
            }
        }
        binding.picker.setCurved(true)
        binding.picker.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_medium))
        // The same color tints the selected text, the selector and both buttons.
        binding.picker.setSelectedTextColor(color)
        binding.picker.setSelectorColor(color)
        // Each change updates date. Without this, the range check would test the initial date
        // only.
        binding.picker.addOnDateChangedListener { displayed, pickedDate ->
            onDatePicked(displayed, pickedDate)
        }
        binding.tvTitle.text = title
        binding.btnCancel.setBackgroundTintList(ColorStateList.valueOf(color))
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(color))
        binding.btnSave.setOnClickListener(::onConfirmClick)
    }
}
