package app.welnevo.collect

/**
 * Pairs an element with its zero-based position from IndexingIterator.
 */
data class IndexedValue<out T>(
    /**
     * The index of an [IndexedValue] in the iterated collection.
     */
    val index: Int, /**
     * The value of an [IndexedValue]
     */
    val value: T
)
