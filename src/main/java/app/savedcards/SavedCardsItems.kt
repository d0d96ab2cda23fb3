package app.savedcards

/**
 * Everything the saved cards list shows, in screen order: the optional large header, the cards,
 * the optional small header, the partners and the optional all-partners button.
 */
data class SavedCardsItems(
    val largeHeader: LargeHeaderItem? = null,
    val smallHeader: SmallHeaderItem? = null,
    val allPartners: AllPartnersItem? = null,
    val cardItems: List<CardItem> = emptyList(),
    val partnerItems: List<PartnerItem> = emptyList()
)
