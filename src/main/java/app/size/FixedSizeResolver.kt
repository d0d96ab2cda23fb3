/*
 * Resolves to the same Size given at construction, on every call.
 */
package app.size

class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolveSize() = size

    /**
     * Equality and hashCode both follow the wrapped size, so two resolvers built from equal sizes
     * count as equal.
     */
    override fun equals(other: Any?) = this === other ||
            other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
