package cards.api

import g3.c_2

/**
 * Body for suspending a card; the JSON key is cardId.
 */
internal data class SuspendCardRequest(
    @c_2("cardId")
    val cardId: String
)
