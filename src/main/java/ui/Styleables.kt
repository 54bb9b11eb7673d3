package ui

import app.welnevo.R

/**
 * The custom views' styleables. The views read attributes by index, so the indices follow the
 * order aapt gives each declare-styleable.
 */
object Styleables {
    val ViewCardRow: IntArray = R.styleable.ViewCardRow
    val CircleSecondaryActionButton: IntArray = R.styleable.CircleSecondaryActionButton
    val DataInputView: IntArray = R.styleable.DataInputView
    val DatePickerView: IntArray = R.styleable.DatePickerView
    val ChoiceView: IntArray = R.styleable.ChoiceView
}
