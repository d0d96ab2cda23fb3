/*
 * Sealed set of request results that are also failures, with Loading and Idle singletons.
 */
package currency.account.model

import api.error.GenericFailure

internal sealed class CurrencyAccountRequestResult : GenericFailure() {
    @Suppress("unused")
    object Loading : CurrencyAccountRequestResult()

    @Suppress("unused")
    object Idle : CurrencyAccountRequestResult()
}
