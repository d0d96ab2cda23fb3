package cardeditor

/**
 * The partner name and image URL can each be null.
 */
internal data class CardPartnerState(val name: String?, val imageUrl: String?)
