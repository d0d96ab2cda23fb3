package cards.api

import cards.model.CardExpiry
import g3.c_2

/**
 * The JSON key is card, although the property is named hceCard.
 */
internal data class HceCardSuccessResponse(
    @c_2("card")
    val hceCard: CardExpiry
)
