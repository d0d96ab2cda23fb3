package renremex

import app.common.action.ScreenView
import currency.account.model.CurrencyAccountViewEntity
import ru.evtatia.sdk.gui.dialog.PopupContent
import ru.quasano.money.core.model.YmCurrency

/**
 * Screen of currencies in which a new currency account can be opened. [showError] shows the
 * failed list with a retry; [showNotice] reports a failed opening without leaving the list;
 * [hideProgress] closes the opening dialog.
 */
interface AccountListView : ScreenView {

    fun showAccounts(values: List<CurrencyAccountViewEntity>)

    fun showEmptyState()

    fun showOpeningWalletDialog(dialogInfo: PopupContent.ListContent, currency: YmCurrency)

    fun showNotice(error: CharSequence)

    fun navigateAfterOpening()
}
