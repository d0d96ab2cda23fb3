package cards.api

import g3.c_2

/**
 * Body for closing a card; the annotation fixes the JSON key as cardId.
 */
internal data class CloseCardRequest(
    @c_2("cardId")
    val cardId: String
)
