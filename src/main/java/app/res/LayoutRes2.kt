package app.res

/**
 * Layout resources that callers read as `LayoutRes2.name`: each field is the R field of the
 * layout named after it.
 */
object LayoutRes2 {
    const val fragmentContainerTopBar = R.layout.fragment_container_top_bar
    const val fragmentTopBar = R.layout.fragment_top_bar
    const val fragmentTopBarAlt = R.layout.fragment_top_bar_alt
    const val fragmentTopBarMain = R.layout.fragment_top_bar_main
    const val frameTopBar = R.layout.frame_top_bar
    const val shimmerButton = R.layout.shimmer_button
    const val tabPager = R.layout.tab_pager
    const val textContent = R.layout.text_content
    const val topBarFragment = R.layout.top_bar_fragment
}
