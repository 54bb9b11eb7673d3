/*
 * Weight units keyed by integer codes; fromCode throws NoSuchElementException when no unit
 * matches.
 */
package app.welnevo.model2

enum class WeightUnit(val code: Int) {
    KG(100),
    LB(101);

    companion object {
        fun fromCode(code: Int) = values().first { it.code == code }
    }
}
