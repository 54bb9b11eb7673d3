/*
 * Each iterator() call asks the factory for a fresh source, so indexes restart at zero.
 */
package app.welnevo.collect

class ResettableIterable<T : Any?>(private val iteratorFactory: () -> Iterator<T>) :
    Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> {
        return IndexingIterator(iteratorFactory())
    }
}
