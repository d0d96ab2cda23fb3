/*
 * Wraps a WalletHeaderPresenterContract so callers never run its work inline. The three action
 * methods pass their calls to Async.execute. setActionListener wraps the given view in
 * MainThreadView, so each callback from the inner presenter goes through Async.runOnMainThread.
 * The inner presenter keeps the wrapper, not the original view, so it may call the view from any
 * thread.
 */
package ru.quasano.money.view.fragments.main.walletheader

import androidx.compose.runtime.internal.StabilityInferred
import app.cyrinia.CyriNia
import java.math.BigDecimal
import ui.items.MainMenuButtonItem2
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.utils.Async
import app.wallet.WalletHeaderViewContract

/**
 * Runs the wrapped presenter's calls asynchronously and forwards every view call to the main thread.
 */
@StabilityInferred(parameters = 0)
class AsyncWalletHeaderPresenter(
    private val presenter: WalletHeaderPresenterContract
) : WalletHeaderPresenterContract {
    /**
     * Only the call into the inner presenter is deferred; this method returns whatever
     * Async.execute returns.
     */
    override fun changeFoodState() = Async.execute { presenter.changeFoodState() }

    override fun setActionListener(view: WalletHeaderViewContract?) {
        // Unlike the other methods, registration runs at once on the caller's thread. A null view
        // is passed on as null, and each non-null view gets a new wrapper.
        presenter.setActionListener(view?.let(::MainThreadView))
    }

    override fun refresh() = Async.execute { presenter.refresh() }

    override fun show() = Async.execute { presenter.show() }

    /**
     * Holds only the target view and reposts every call with its arguments unchanged.
     */
    private class MainThreadView(private val view: WalletHeaderViewContract) : WalletHeaderViewContract {
        override fun setProgressVisible(inProgress: Boolean) =
            Async.runOnMainThread { view.setProgressVisible(inProgress) }

        override fun showLoginName(loginName: String) = Async.runOnMainThread { view.showLoginName(loginName) }
        override fun hideBalance() = Async.runOnMainThread { view.hideBalance() }
        override fun showMainMenuButtons(buttons: Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2>) =
            Async.runOnMainThread { view.showMainMenuButtons(buttons) }

        override fun showCyriNia(cyriNia: CyriNia) = Async.runOnMainThread { view.showCyriNia(cyriNia) }
        override fun showBalance(
            amount: BigDecimal,
            currency: Currency,
            bonusBalance: BigDecimal
        ) = Async.runOnMainThread { view.showBalance(amount, currency, bonusBalance) }

        override fun showError(error: ErrorCode) = Async.runOnMainThread { view.showError(error) }
        override fun showEmptyState() = Async.runOnMainThread { view.showEmptyState() }
        override fun showAccount(account: YmAccount) = Async.runOnMainThread { view.showAccount(account) }
        override fun setNotificationsIndicator(isExistNotifications: Boolean) =
            Async.runOnMainThread { view.setNotificationsIndicator(isExistNotifications) }

        override fun hideBonusBalance() = Async.runOnMainThread { view.hideBonusBalance() }
        override fun showBonusBalance(
            amount: BigDecimal,
            currency: Currency,
            bonusBalance: BigDecimal
        ) = Async.runOnMainThread { view.showBonusBalance(amount, currency, bonusBalance) }

        /**
         * The lambda captures the list by reference, so changes made to a mutable list before the
         * main thread runs are seen.
         */
        override fun showContentIds(contentIds: List<String>) = Async.runOnMainThread { view.showContentIds(contentIds) }
    }
}
