package pfm

/**
 * Resource ids that callers read as `LayoutRes2.name` (layouts): each field is the R field of the
 * resource named after it.
 */
object LayoutRes2 {
    const val calraTecShimmer = R.layout.calra_tec_shimmer
}
