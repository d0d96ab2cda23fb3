/*
 * Offers actions: set visibility, or show bonus spending at a URL for an account.
 */
package app.offers

import ru.quasano.money.account.YmAccount

sealed class OffersAction {
    data class SetVisibleOffersAction(val isVisible: Boolean) : OffersAction()

    data class ShowBonusSpendingAction(
        val url: String,
        private val account: YmAccount
    ) : OffersAction()
}
