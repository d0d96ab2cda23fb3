package mapping

/**
 * Maps every element of [items] through [transform]: the result has one element per input, in the
 * same order; nothing is filtered out.
 */
inline fun <T, R> strictMap(items: List<T>, transform: (T) -> R): List<R> {
    val result = ArrayList<R>(items.size)
    for (item in items) {
        result.add(transform(item))
    }
    return result
}
