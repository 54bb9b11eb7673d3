/*
 * Wraps a source iterator and pairs each element it yields with a zero-based position, counted as
 * elements are taken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.welnevo.collect

internal class IndexingIterator<out T>(private val iterator: Iterator<T>) :
    Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }
    override fun next(): IndexedValue<T> {
        // checkIndexOverflow throws instead of handing out a wrapped negative index.
        return IndexedValue(checkIndexOverflow(index++), iterator.next())
    }
}
