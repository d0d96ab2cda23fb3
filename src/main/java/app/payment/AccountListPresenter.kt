/*
 * Presenter contract tied to AccountListView through ViewLifecycle, adding callbacks for retry and
 * currency selection or change.
 */
package app.payment

import app.common.action.ViewLifecycle
import ru.quasano.money.core.model.YmCurrency

interface AccountListPresenter : ViewLifecycle<AccountListView> {

    fun onRetry()

    fun onCurrencySelected(currency: YmCurrency)

    fun onCurrencyChanged(currency: YmCurrency)
}
