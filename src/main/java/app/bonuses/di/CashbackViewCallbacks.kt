/*
 * Display operations of the cashback view; CashbackScreen's lifecycle is parameterised by this
 * type.
 */
package app.bonuses.di

interface CashbackViewCallbacks {
    fun showError()
    fun showLoading()
    fun showEmptyState()
    fun hideKeyboard()
    fun setInputText(value: CharSequence)
    fun showCashbackEnabled()
}
