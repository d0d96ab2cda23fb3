/*
 * Maps the string resources of the offer screens, guide tooltips and cashback texts to their ids
 * under the names callers read. Every field is a const val, so each R.string field it copies must
 * itself be a compile-time constant, and Kotlin inlines that value wherever it is used. Java sees
 * these fields as static fields of StringResources. A Java class with the same simple name in
 * app.resources2 holds other strings, so the import picks the set.
 */
package app.res

/**
 * Resource ids that callers read as `StringResources.name` (strings): each field is the R field of the
 * resource named after it.
 */
object StringResources {
    const val attribution_format = R.string.attribution_format
    const val cashback_redeem_value = R.string.cashback_redeem_value
    const val choose_category_action = R.string.choose_category_action
    const val emptyDescription = R.string.empty_description
    const val emptyMessage = R.string.empty_message
    const val filtersTitle = R.string.filters_title
    const val guideTooltipOfferActionNext = R.string.guide_tooltip_offer_action_next
    const val guideTooltipOffersFilters = R.string.guide_tooltip_offers_filters
    const val guideTooltipOffersSearch = R.string.guide_tooltip_offers_search
    /**
     * guideTooltipSkipAction and guide_tooltip_skip_action below both hold
     * R.string.guide_tooltip_skip_action, so either name yields the same text, and removing one
     * leaves callers of the other working.
     */
    const val guideTooltipSkipAction = R.string.guide_tooltip_skip_action
    /**
     * camelCase and snake_case names sit side by side. guide_tooltip_offer_action_done has no
     * camelCase twin in this object, so callers must use the snake_case spelling.
     */
    const val guide_tooltip_offer_action_done = R.string.guide_tooltip_offer_action_done
    const val guide_tooltip_offers_top_bar = R.string.guide_tooltip_offers_top_bar
    const val guide_tooltip_skip_action = R.string.guide_tooltip_skip_action
    const val merchant_info_format = R.string.merchant_info_format
    const val noticeErrorMessage = R.string.notice_error_message
    const val offer_categories_all = R.string.offer_categories_all
    const val offer_details_accept = R.string.offer_details_accept
    const val offer_details_accept_cashback = R.string.offer_details_accept_cashback
    const val offer_details_closed_message = R.string.offer_details_closed_message
    const val offer_details_started_message = R.string.offer_details_started_message
    const val offer_valid_until_short = R.string.offer_valid_until_short
    const val offer_filters_title = R.string.offer_filters_title
    const val offer_promo_default_action = R.string.offer_promo_default_action
    const val offer_promo_go_to_link = R.string.offer_promo_go_to_link
    const val offer_selections_title = R.string.offer_selections_title
    const val offers_about_cashback = R.string.offers_about_cashback
    const val offers_bottom_menu_dislike = R.string.offers_bottom_menu_dislike
    const val offers_bottom_menu_remove = R.string.offers_bottom_menu_remove
    const val offers_search_empty_description = R.string.offers_search_empty_description
    const val offers_search_empty_title = R.string.offers_search_empty_title
    const val pin = R.string.pin
    const val recommended_filters_title = R.string.recommended_filters_title
    const val recommended_offers_title = R.string.recommended_offers_title
    const val saved_offers_title = R.string.saved_offers_title
}
