/*
 * Generic failure holding the optional retryAfter copied from ErrorDetails.
 */
package app.operation.error2

import api.error.GenericFailure

data class WalletApiFailure(
    val retryAfter: Int?,
) : GenericFailure()
