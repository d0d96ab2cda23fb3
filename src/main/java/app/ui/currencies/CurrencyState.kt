/*
 * Screen states for choosing currencies: empty, finished with additional accounts, or content
 * holding opened, available and selected currency lists.
 */
package app.ui.currencies

sealed class CurrencyState {

    object Empty : CurrencyState() {
        override fun toString(): String = "State.Empty"
    }

    internal data class FinishChoosing(val additionalAccounts: List<String>) : CurrencyState()

    data class Content(
        val openedCurrencies: List<String>,
        val availableCurrencies: List<String>,
        val selectedCurrencies: List<String>
    ) : CurrencyState()
}
