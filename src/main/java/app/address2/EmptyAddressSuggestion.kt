package app.address2

import api.error.Failure2

/**
 * Singleton failure, so callers can test for it by identity.
 */
object EmptyAddressSuggestion : Failure2()
