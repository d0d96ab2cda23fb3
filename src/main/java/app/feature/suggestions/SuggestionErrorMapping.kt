/*
 * Turns a SuggestionError into a Failure, keeping only its retryAfter value.
 */
package app.feature.suggestions

import api.error.Failure
import app.address2.SuggestionError

internal fun SuggestionError.toSuggestionError(): Failure {
    return SuggestionApiError(retryAfter)
}
