/*
 * A bottom sheet that lets the user pick a chart period from four radio buttons, tinted with a
 * color passed through its arguments. The pending choice starts from SettingsStore.chartPeriod
 * when the sheet is constructed, and radio changes only update that local value. Save writes it
 * back to SettingsStore and then hands it to the optional callback; Cancel closes the sheet and
 * leaves the store unchanged. onCreate must find arguments, and onViewCreated checks the current
 * button before it attaches the radio listener.
 */
package app.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.annotation.ColorInt
import app.welnevo.R
import app.welnevo.binding.ChartSettingsDialogBinding
import app.welnevo.model2.DayPeriod
import app.welnevo.ui2.viewBinding
import app.growth.SettingsStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChartSettingsSheet : BottomSheetDialogFragment() {
    // Material 1.6's sheet takes no layout in its constructor, so the sheet inflates its own.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_chart_settings, container, false)
    private val binding by viewBinding { view ->
        ChartSettingsDialogBinding.bind(view)
    }

    companion object Factory {
        /**
         * The tint is stored under "keyExtraEditableListItemParcel", and onCreate reads it back
         * with the same key, so the two keys must stay identical.
         */
        fun create(@ColorInt tintColor: Int): ChartSettingsSheet =
            ChartSettingsSheet().apply {
                arguments = Bundle().apply { putInt("keyExtraEditableListItemParcel", tintColor) }
            }
    }

    private var tintColor: Int = Color.GRAY
    /**
     * Read from the store once, when the instance is built, and kept as the unsaved selection
     * until Save is pressed.
     */
    private var period: DayPeriod = SettingsStore.chartPeriod

    private var onPeriodSelected: ((DayPeriod) -> Unit)? = null

    private fun updateSelection() {
        // Maps the period to its radio id. Any DayPeriod other than these four throws, so a new
        // period needs a button here and a matching branch in onPeriodChanged.
        val checkedId = when (period) {
            DayPeriod.ALL -> R.id.rbAllTime
            DayPeriod.YEAR_2 -> R.id.rb2Years
            DayPeriod.YEAR_1 -> R.id.rb1Year
            DayPeriod.DAYS_180 -> R.id.rbA6months
            else -> throw IllegalArgumentException("No such button for chart period ${period.name}")
        }
        binding.groupChartPeriod.check(checkedId)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // The store is written before the callback runs, so a callback that reads
        // SettingsStore.chartPeriod already sees the new value.
        SettingsStore.chartPeriod = period
        onPeriodSelected?.invoke(period)
        dismiss()
    }

    private fun onPeriodChanged(group: RadioGroup, selectedId: Int) {
        // The inverse of updateSelection. An id outside the four buttons throws.
        period = when (selectedId) {
            R.id.rbAllTime -> DayPeriod.ALL
            R.id.rb2Years -> DayPeriod.YEAR_2
            R.id.rb1Year -> DayPeriod.YEAR_1
            R.id.rbA6months -> DayPeriod.DAYS_180
            else -> throw IllegalArgumentException("No such button for chart period $selectedId")
        }
    }

    fun setOnPeriodSelected(callback: ((DayPeriod) -> Unit)?) {
        this.onPeriodSelected = callback
    }

    private fun setupRadioListener() {
        binding.groupChartPeriod.setOnCheckedChangeListener { radioGroup, selectedId->
            onPeriodChanged(radioGroup, selectedId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, onCreate throws. With arguments that lack the key, the tint
        // falls back to gray.
        arguments?.run {
            tintColor = this.getInt("keyExtraEditableListItemParcel", Color.GRAY)
        } ?: throw IllegalArgumentException("Baby color not found")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check happens before the listener is attached, so this initial selection does not
        // pass through onPeriodChanged. The value would be the same anyway.
        updateSelection()
        setupRadioListener()

        // Both buttons and all four radio buttons take the same tint.
        binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(tintColor))
        binding.btnSave.setOnClickListener(::onSaveClick)
        binding.btnCancel.setBackgroundTintList(ColorStateList.valueOf(tintColor))
        binding.btnCancel.setOnClickListener(::onCancelClick)

        binding.rbAllTime.setButtonTintList(ColorStateList.valueOf(tintColor))
        binding.rb2Years.setButtonTintList(ColorStateList.valueOf(tintColor))
        binding.rb1Year.setButtonTintList(ColorStateList.valueOf(tintColor))
        binding.rbA6Months.setButtonTintList(ColorStateList.valueOf(tintColor))
    }
}
