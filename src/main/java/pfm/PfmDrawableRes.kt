package pfm

/**
 * Resource ids that callers read as `PfmDrawableRes.name` (drawables): each field is the R field of the
 * resource named after it.
 */
object PfmDrawableRes {
    const val budgetEditIcon = R.drawable.budget_edit_icon
    const val markerPoint = R.drawable.marker_point
}
