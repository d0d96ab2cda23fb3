package app.size

/**
 * Creates a [SizeResolver] that always resolves to the given [size].
 */
@JvmName("create")
fun create(size: Size): SizeResolver {
    // Each call returns a new resolver, which still equals one built from an equal size.
    return FixedSizeResolver(size)
}
