/*
 * Suspending operations that take the selected currency strings and return a CurrencyAction after
 * adding or removing one.
 */
package currency.selection

import app.ui.currencies.CurrencyAction

interface CurrencySelector {
    suspend fun removeCurrency(selectedCurrencies: List<String>, currency: String): CurrencyAction
    suspend fun addCurrency(selectedCurrencies: List<String>, currency: String): CurrencyAction
}
