/*
 * Length units keyed by integer codes; fromCode throws NoSuchElementException for an unknown code.
 */
package app.welnevo.model2

enum class LengthUnit(val code: Int) {
    CM(200),
    IN(201);

    companion object {
        fun fromCode(code: Int) = values().first { it.code == code }
    }
}
