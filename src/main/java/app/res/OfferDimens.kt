package app.res

/**
 * Resource ids that callers read as `OfferDimens.name` (dimensions): each field is the R field of the
 * resource named after it.
 */
object OfferDimens {
    const val cardElevation = R.dimen.card_elevation
    const val cardHeight = R.dimen.card_height
    const val cardWidth = R.dimen.card_width
    const val compactCardHeight = R.dimen.compact_card_height
    const val compactCardWidth = R.dimen.compact_card_width
    const val offer_item_long_title = R.dimen.offer_item_long_title
    const val offer_item_short_title = R.dimen.offer_item_short_title
    const val offer_list_item_card_elevation = R.dimen.offer_list_item_card_elevation
    const val offer_list_item_height = R.dimen.offer_list_item_height
    const val spaceXL = R.dimen.space_xl
    const val titleSizeLong = R.dimen.title_size_long
    const val titleSizeShort = R.dimen.title_size_short
}
