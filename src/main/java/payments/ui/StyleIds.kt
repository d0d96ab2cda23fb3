/*
 * Collects view ids under camel-case names that are grouped by prefix, such as confirmation,
 * details, state, list and fiscalization. All fields are const val, so their values are inlined
 * into callers at compile time. A removed or renamed resource breaks the build of this object
 * rather than failing at run time.
 */
package payments.ui

/**
 * Resource ids that callers read as `StyleIds.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object StyleIds {
    const val C = R.id.style_ids_c
    const val L = R.id.style_ids_l
    const val confirmationBottomFrame = R.id.confirmation_bottom_frame
    const val confirmationCaption = R.id.confirmation_caption
    const val confirmationContentFrame = R.id.confirmation_content_frame
    const val confirmationGuideline = R.id.confirmation_guideline
    const val confirmationIcon = R.id.confirmation_icon
    const val confirmationSubtitle = R.id.confirmation_subtitle
    const val confirmationTitle = R.id.confirmation_title
    const val defaultLayout = R.id.default_layout
    const val defaultStyle = R.id.default_style
    const val detailsBranding = R.id.details_branding
    const val detailsCaption = R.id.details_caption
    const val detailsConfirmation = R.id.details_confirmation
    const val detailsDirection = R.id.details_direction
    /**
     * The details ids come in ordinal sets: first, second and third card, but only first and
     * second link, so there is no third link id.
     */
    const val detailsFirstCard = R.id.details_first_card
    const val detailsFirstLink = R.id.details_first_link
    const val detailsSecondCard = R.id.details_second_card
    const val detailsSecondLink = R.id.details_second_link
    const val detailsSwitch = R.id.details_switch
    const val detailsThirdCard = R.id.details_third_card
    const val directionView = R.id.direction_view
    const val f = R.id.style_ids_f
    /**
     * fiscalizationSwitch and fiscalizationSwitchContainer name the switch and the view around it
     * as separate ids.
     */
    const val fiscalizationSwitch = R.id.fiscalization_switch
    const val fiscalizationSwitchContainer = R.id.fiscalization_switch_container
    const val g = R.id.style_ids_g
    const val instrumentsList = R.id.instruments_list
    const val listIcon = R.id.list_icon
    const val listRecycler = R.id.list_recycler
    const val s = R.id.style_ids_s
    const val stateActionButton = R.id.state_action_button
    const val stateBranding = R.id.state_branding
    const val stateEmpty = R.id.state_empty
    const val stateFlip = R.id.state_flip
    const val stateMessage = R.id.state_message
    const val stateProgress = R.id.state_progress
    const val stateTopBar = R.id.state_top_bar
    const val v = R.id.style_ids_v
}
