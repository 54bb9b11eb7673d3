@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.welnevo.collect

// Read-only collection view over an array.
internal class ReadOnlyArrayList<out T>(
    private val values: Array<T>,
    /**
     * Whether [values] came from a vararg; passed on when copying in [toArray].
     */
    private val isVarargs: Boolean
) : Collection<T> {
    override val size: Int
        get() = values.size

    override fun isEmpty() = values.isEmpty()

    override fun contains(element: @UnsafeVariance T) = values.contains(element)

    /**
     * True for an empty collection; otherwise each element costs a linear scan of values.
     */
    override fun containsAll(elements: Collection<@UnsafeVariance T>) =
        elements.all { contains(it) }

    override fun iterator() = values.iterator()

    fun toArray(): Array<out Any?> = values.copyToArrayOfAny(isVarargs)
}
