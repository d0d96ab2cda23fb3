package cards.api

import cards.model.Card2
import g3.c_2

/**
 * The suspended card is read from the card key.
 */
internal data class SuspendCardSuccessResponse(
    @c_2("card")
    val card: Card2
)
