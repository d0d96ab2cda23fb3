package budgets

/**
 * Resource ids that callers read as `LayoutRes2.name` (layouts): each field is the R field of the
 * resource named after it.
 */
object LayoutRes2 {
    const val budget_period = R.layout.budget_period
    const val headline_recycler = R.layout.headline_recycler
    const val link_list_fragment = R.layout.link_list_fragment
    const val recycler_dual_view = R.layout.recycler_dual_view
    const val recycler_flip = R.layout.recycler_flip
    const val recycler_flip_list = R.layout.recycler_flip_list
    const val recycler_only = R.layout.recycler_only
    const val shimmer_refresh = R.layout.shimmer_refresh
    const val text_input_form = R.layout.text_input_form
}
