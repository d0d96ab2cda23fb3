/*
 * A request failure holding the optional retryAfter value taken from the server error.
 */
package currency.account.model

internal data class CurrencyAccountProcessingRequestFailure(val retryAfter: Int?) : CurrencyAccountRequestResult()
