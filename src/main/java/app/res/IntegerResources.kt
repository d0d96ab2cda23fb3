package app.res

/**
 * Resource ids that callers read as `IntegerResources.name` (integers): each field is the R field of the
 * resource named after it.
 */
object IntegerResources {
    const val color = R.integer.color
    const val offerAlpha = R.integer.offer_alpha
}
