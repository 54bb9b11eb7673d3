package app.ext

/**
 * Lazily initializes values by requesting a parameter
 * to propagate onto its initializer.
 */
abstract class ParamLazy<P, T: Any>(private val initializer: (P) -> T) {
    /**
     * Volatile makes the unlocked first read see the assigned value. param is used only on the
     * first call, and later calls ignore it.
     */
    @Volatile
    private var cachedValue: T? = null

    fun getValue(param: P): T {
        return cachedValue ?: synchronized(this) {
            if (cachedValue == null) {
                cachedValue = initializer(param)
            }

            cachedValue!!
        }
    }
}
