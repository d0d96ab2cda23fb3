/*
 * Module-internal GenericFailure carrying an optional retryAfter value.
 */
package app.feature.suggestions

import api.error.GenericFailure

internal data class SuggestionApiError(val retryAfter: Int?) : GenericFailure()
