package cards.api

import cards.model.Card2
import g3.c_2

/**
 * The card returned after closing is read from the card key.
 */
internal data class CloseCardSuccessResponse(
    @c_2("card")
    val card: Card2
)
