package transfer.ui

/**
 * Resource ids that callers read as `ScreenIds.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object ScreenIds {
    const val emptyStateView = R.id.empty_state_view
    const val errorStateView = R.id.error_state_view
    const val refreshLayout = R.id.refresh_layout
    const val shimmerLayout = R.id.shimmer_layout
}
