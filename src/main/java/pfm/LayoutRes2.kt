package pfm

/**
 * Resource ids that callers read as `LayoutRes2.name` (layouts): each field is the R field of the
 * resource named after it.
 */
object LayoutRes2 {
    const val calraTecShimmer = R.layout.calra_tec_shimmer
    const val chartMarker = R.layout.chart_marker
    const val contentActionList = R.layout.content_action_list
    const val contentHeadlineIcon = R.layout.content_headline_icon
    const val contentRefreshList = R.layout.content_refresh_list
    const val legendItem = R.layout.legend_item
    const val pfmCategoryItem = R.layout.pfm_category_item
    const val pfmPreviewItem = R.layout.pfm_preview_item
}
