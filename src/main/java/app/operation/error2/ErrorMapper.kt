/*
 * Converts an ErrorDetails into a WalletApiFailure, keeping only its retryAfter value.
 */
package app.operation.error2

import api.error.Failure

internal fun ErrorDetails.toWalletApiFailure(): Failure {
    return WalletApiFailure(retryAfter)
}
