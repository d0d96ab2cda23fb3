/*
 * Each operation copies the input into a new list, so the caller's list is left unchanged, and
 * wraps the result in an UpdateSelectedCurrencies action.
 */
package currency.selection

import app.ui.currencies.CurrencyAction

class CurrencySelectorImpl : CurrencySelector {

    override suspend fun removeCurrency(selectedCurrencies: List<String>, currency: String): CurrencyAction {
        val updatedCurrencies = selectedCurrencies.toMutableList()
        // Only the first match is removed. An absent currency leaves the copy equal to the input.
        updatedCurrencies.remove(currency)

        return CurrencyAction.UpdateSelectedCurrencies(updatedCurrencies)
    }

    override suspend fun addCurrency(selectedCurrencies: List<String>, currency: String): CurrencyAction {
        val updatedCurrencies = selectedCurrencies.toMutableList()
        // Duplicates are skipped: adding "EUR" to ["USD", "EUR"] returns ["USD", "EUR"] unchanged.
        if (!updatedCurrencies.contains(currency)) {
            updatedCurrencies.add(currency)
        }

        return CurrencyAction.UpdateSelectedCurrencies(updatedCurrencies)
    }
}
