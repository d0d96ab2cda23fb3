package stories

/**
 * Resource ids that callers read as `ViewIds.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object ViewIds {
    const val content_pager = R.id.content_pager
}
