package app.ui.currencies

sealed class CurrencyAction {

    /**
     * Selects the specified [currency]
     */
    data class SelectCurrency(val currency: String) : CurrencyAction()

    /**
     * Unselects the specified [currency]
     */
    data class UnselectCurrency(val currency: String) : CurrencyAction()

    /**
     * Update selected [selectedCurrencies] instead of the current selected currencies
     */
    data class UpdateSelectedCurrencies(val selectedCurrencies: List<String>) : CurrencyAction()

    /**
     * Completes choosing currencies
     */
    object AcceptAccounts : CurrencyAction() {
        /**
         * A fixed string is given because an object has no generated data-class toString.
         */
        override fun toString(): String = "Action.AcceptAccounts"
    }

    /**
     * Internal, so only this module can set the opened, available and selected lists together at
     * once.
     */
    internal data class SetMultiCurrencyPackage(
        val openedCurrencies: List<String>,
        val availableCurrencies: List<String>,
        val selectedCurrencies: List<String>
    ) : CurrencyAction()
}
