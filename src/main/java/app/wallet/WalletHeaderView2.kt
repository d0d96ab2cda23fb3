/*
 * Declares everything a wallet header view is asked to display, from progress and login name
 * through balances, menu buttons and the account to errors, the empty state and notifications. It
 * is the type that a WalletHeaderPresenter2 takes as its listener, and the view only renders what
 * it is given.
 */
package app.wallet

import app.cyrinia.CyriNia
import java.math.BigDecimal
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.model.Currency
import ui.items.MainMenuButtonItem2

interface WalletHeaderViewContract {

    fun setProgressVisible(inProgress: Boolean)

    fun showLoginName(loginName: String)

    fun hideBalance()

    /**
     * The buttons arrive as a Triple, matching the count of three fixed by
     * MainMenuButtonsProvider.
     */
    fun showMainMenuButtons(buttons: Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2>)

    fun showCyriNia(cyriNia: CyriNia)

    fun showBalance(amount: BigDecimal, currency: Currency, bonusBalance: BigDecimal)

    fun showError(error: ErrorCode)

    fun showEmptyState()

    fun showAccount(account: YmAccount)

    fun setNotificationsIndicator(isExistNotifications: Boolean)

    fun hideBonusBalance()

    fun showBonusBalance(amount: BigDecimal, currency: Currency, bonusBalance: BigDecimal)

    fun showContentIds(contentIds: List<String>)
}
