/*
 * Maps a server error to a failure that keeps only its retryAfter value.
 */
package currency.account.model

import api.error.Failure

internal fun RenreMexErrorEntity.toRequestFailure(): Failure {
    return CurrencyAccountProcessingRequestFailure(retryAfter)
}
