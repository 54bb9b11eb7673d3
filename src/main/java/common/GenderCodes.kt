package common

/**
 * The stored int codes of the two genders.
 */
interface GenderCodes {
    fun girlCode(): Int
    fun boyCode(): Int
}
