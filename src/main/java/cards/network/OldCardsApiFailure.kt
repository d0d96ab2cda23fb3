package cards.network

import api.error.GenericFailure

/**
 * Data class representing an old cards API failure.
 */
data class OldCardsApiFailure(val error: String) : GenericFailure()
