/*
 * Gives each gender an integer code, shares those codes through GenderCodes, and maps each gender
 * to a label resource.
 */
package app.welnevo.model2

import app.welnevo.R
import common.GenderCodes

enum class Gender(val code: Int) {
    GIRL(0),
    BOY(1);

    companion object :
        GenderCodes {
        override fun girlCode() = GIRL.code
        override fun boyCode() = BOY.code

        /**
         * An unmatched code throws NoSuchElementException.
         */
        fun fromCode(code: Int) = values().first { it.code == code }

        fun getLabelResId(gender: Gender) = when (gender) {
            GIRL -> R.string.label_gender_girl
            BOY -> R.string.label_gender_boy
        }
    }
}
