package stories

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
object LayoutIds {

    val content_container_activity = R.layout.content_container_activity
    val content_container_fragment = R.layout.content_container_fragment
}
