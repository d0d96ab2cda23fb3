/*
 * Gives view ids camel-case names, covering chart, list, onboarding, preview, progress and text
 * ids. The fields are const val, so each caller compiles the int in. Names such as body,
 * container, content, image and title also appear in the rateme Id holder, but each holder reads
 * the R of its own package.
 */
package pfm

/**
 * Resource ids that callers read as `IdRes2.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object IdRes2 {
    const val alert = R.id.alert
    const val alertEnabled = R.id.alert_enabled
    /**
     * Amount, image, preview and frame ids are numbered by position. The plain image id has no
     * First suffix beside imageSecond and imageThird, and frameFirst has no later siblings.
     */
    const val amountFirst = R.id.amount_first
    const val amountSecond = R.id.amount_second
    const val amountThird = R.id.amount_third
    const val arrow = R.id.arrow
    const val barChart = R.id.bar_chart
    const val body = R.id.body
    const val cancelledDestination = R.id.cancelled_destination
    const val container = R.id.container
    const val containerIncome = R.id.container_income
    const val content = R.id.content
    const val delete = R.id.delete
    const val dismissedDestination = R.id.dismissed_destination
    const val entryBodyBottom = R.id.entry_body_bottom
    const val entryBodyTop = R.id.entry_body_top
    const val frameFirst = R.id.frame_first
    const val headLayout = R.id.head_layout
    const val headlineIcon = R.id.headline_icon
    const val headlineList = R.id.headline_list
    const val image = R.id.image
    const val imageContainer = R.id.image_container
    const val imageSecond = R.id.image_second
    const val imageThird = R.id.image_third
    const val list = R.id.list
    const val onboardingPie = R.id.onboarding_pie
    const val onboardingSplit = R.id.onboarding_split
    const val period = R.id.period
    const val pieChart = R.id.pie_chart
    const val plus = R.id.plus
    const val plusContainer = R.id.plus_container
    const val previewFirst = R.id.preview_first
    const val previewSecond = R.id.preview_second
    const val progress = R.id.progress
    const val refreshList = R.id.refresh_list
    const val shimmer = R.id.shimmer
    const val stateFlip = R.id.state_flip
    const val summary = R.id.summary
    const val textBody = R.id.text_body
    const val textBodyBottom = R.id.text_body_bottom
    const val textBodyTop = R.id.text_body_top
    const val textProgress = R.id.text_progress
    const val textSubtitle = R.id.text_subtitle
    const val textTitle = R.id.text_title
    const val title = R.id.title
    const val titlePie = R.id.title_pie
    const val titleSubtitle = R.id.title_subtitle
}
