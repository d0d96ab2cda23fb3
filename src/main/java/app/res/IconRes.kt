package app.res

/**
 * Resource ids that callers read as `IconRes.name` (drawables): each field is the R field of the
 * resource named after it.
 */
object IconRes {
    const val emptyFilters = R.drawable.empty_filters
    const val filterPlaceholder = R.drawable.filter_placeholder
    const val ic_check_badge = R.drawable.ic_check_badge
    const val ic_cross_badge = R.drawable.ic_cross_badge
    const val ic_dislike = R.drawable.ic_dislike
    const val ic_lightning_badge = R.drawable.ic_lightning_badge
}
