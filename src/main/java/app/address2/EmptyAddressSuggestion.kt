/*
 * A singleton failure value, a GenericFailure subtype that carries no data of its own.
 */
package app.address2

import api.error.GenericFailure

object EmptyAddressSuggestion : GenericFailure()
