/*
 * Gives Kotlin code short names for the app's view ids. Each constant equals the R.id field of the
 * same name, so IdRes2.scroll_view and R.id.scroll_view are the same Int, and the object holds no
 * state or logic.
 */
package budgets

/**
 * Resource ids that callers read as `IdRes2.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object IdRes2 {
    /**
     * Each const val is inlined into calling code when it compiles, so reading
     * IdRes2.action_button at run time does not load this object.
     */
    const val action_button = R.id.action_button
    const val caption_first = R.id.caption_first
    const val caption_second = R.id.caption_second
    const val content_layout = R.id.content_layout
    const val first_fragment = R.id.first_fragment
    const val form_action_button = R.id.form_action_button
    const val headline_action = R.id.headline_action
    const val headline_list = R.id.headline_list
    const val informer = R.id.informer
    const val input_field = R.id.input_field
    const val item_link = R.id.item_link
    const val items_container = R.id.items_container
    const val linear_content = R.id.linear_content
    const val loading_container = R.id.loading_container
    const val primary_item = R.id.primary_item
    const val refresh_layout = R.id.refresh_layout
    const val scroll_view = R.id.scroll_view
    const val second_fragment = R.id.second_fragment
    const val secondary_item = R.id.secondary_item
    const val single_list = R.id.single_list
    const val state_flipper = R.id.state_flipper
    const val tertiary_item = R.id.tertiary_item
    const val third_fragment = R.id.third_fragment
}
