package app.size

/**
 * Returns `true` if this size is Size.ORIGINAL.
 */
val Size.isOriginal: Boolean
    get() = this == Size.ORIGINAL
