package app.res

/**
 * Resource ids that callers read as `IdRes2.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object IdRes2 {
    const val bodyText = R.id.body_text
    const val contentBody = R.id.content_body
    const val contentTitle = R.id.content_title
    const val firstImage = R.id.first_image
    const val fragmentContainer = R.id.fragment_container
    const val frameContainer = R.id.frame_container
    const val headline = R.id.headline
    const val mainFragmentContainer = R.id.main_fragment_container
    const val pager = R.id.pager
    const val primaryButton = R.id.primary_button
    const val secondImage = R.id.second_image
    const val shimmer = R.id.shimmer
    const val stateFlip = R.id.state_flip
    const val tabBar = R.id.tab_bar
    const val topBar = R.id.top_bar
    const val topBarFragmentContainer = R.id.top_bar_fragment_container
}
