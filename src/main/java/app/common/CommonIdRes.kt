package app.common

/**
 * Resource ids that callers read as `CommonIdRes.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object CommonIdRes {
    const val firstLayout = R.id.first_layout
}
