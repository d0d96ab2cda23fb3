/*
 * Holds a currency's display name, code and image resource id.
 */
package app.accounts.currency

data class CurrencyViewDataModel(val displayName: String, val code: String, val imageRes: Int)
