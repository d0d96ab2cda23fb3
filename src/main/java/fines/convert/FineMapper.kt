/*
 * Maps an error response to a failure state. The when has no else branch, so every ErrorResponse
 * subtype must be listed here for the code to compile.
 */
package fines.convert

import api.error.EmptyErrorResponse
import api.error.EmptyFailure
import api.error.ErrorResponse
import api.error.Failure2
import api.error.TechnicalErrorResponse
import api.error.TechnicalFailure2

fun ErrorResponse.toState(): Failure2 = when (this) {
    is EmptyErrorResponse -> EmptyFailure
    is TechnicalErrorResponse -> TechnicalFailure2(retryAfter = retryAfter)
}
