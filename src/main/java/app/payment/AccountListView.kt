/*
 * Extends ScreenView and restates its progress and error methods. It adds clearing the error, a
 * currency choice dialog that receives the current currency, and rendering a list of currency
 * account entities.
 */
package app.payment

import app.common.action.ScreenView
import currency.account.model.CurrencyAccountViewEntity
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.dialog.PopupContent

interface AccountListView : ScreenView {

    override fun showProgress()

    fun showCurrencyDialog(dialogInfo: PopupContent.ListContent, currency: YmCurrency)

    override fun showError(error: CharSequence)

    override fun hideProgress()

    fun clearError()

    fun showCurrencies(values: List<CurrencyAccountViewEntity>)
}
