package rateme.ui

/**
 * Resource ids that callers read as `Id.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object Id {
    const val body = R.id.body
    const val chips = R.id.chips
    const val container = R.id.container
    const val content = R.id.content
    const val editText = R.id.edit_text
    const val footer = R.id.footer
    const val formContent = R.id.form_content
    const val formPrimaryButton = R.id.form_primary_button
    const val formSecondaryButton = R.id.form_secondary_button
    const val frameBody = R.id.frame_body
    const val frameChips = R.id.frame_chips
    const val frameTitle = R.id.frame_title
    const val image = R.id.image
    const val inputLayout = R.id.input_layout
    const val primaryButton = R.id.primary_button
    const val rating = R.id.rating
    const val screenPrimaryButton = R.id.screen_primary_button
    const val scroll = R.id.scroll
    const val secondaryButton = R.id.secondary_button
    const val subtitle = R.id.subtitle
    const val title = R.id.title
}
