package ru.quasano.money.view.fragments.main.walletheader

import androidx.compose.runtime.internal.StabilityInferred
import app.cyrinia.CyriNia
import java.math.BigDecimal
import mainmenu.MainMenuButtonItem
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.utils.Async
import walletheader.WalletHeaderPresenter
import walletheader.WalletHeaderView

/**
 * Runs the wrapped presenter's calls asynchronously and forwards every view call to the main thread.
 */
@StabilityInferred(parameters = 0)
class AsyncWalletHeaderPresenter(private val presenter: WalletHeaderPresenter) : WalletHeaderPresenter {
    /**
     * Returns at once; the state change and any view updates happen later.
     */
    override fun changeFoodState() = Async.execute { presenter.changeFoodState() }

    override fun setView(value: WalletHeaderView?) {
        // Wrapping the view here means the inner presenter only ever sees the main-thread proxy,
        // so its callbacks reach the real view on the main thread whichever thread it runs on. A
        // null view is passed through unwrapped so the presenter can still be detached.
        presenter.setView(value?.let(::MainThreadView))
    }

    override fun showCachedInfo() = Async.execute { presenter.showCachedInfo() }

    override fun show() = Async.execute { presenter.show() }

    /**
     * Every method posts to the main thread instead of calling directly, so the calls return
     * before the view has run them. Calls keep their order only if runOnMainThread queues them in
     * order.
     */
    private class MainThreadView(private val view: WalletHeaderView) : WalletHeaderView {
        override fun onProgressChanged(inProgress: Boolean) = Async.runOnMainThread { view.onProgressChanged(inProgress) }
        override fun showLogin(login: String?) = Async.runOnMainThread { view.showLogin(login) }
        override fun hideCyriNia() = Async.runOnMainThread { view.hideCyriNia() }
        override fun showMainMenuButtons(buttons: Triple<MainMenuButtonItem, MainMenuButtonItem, MainMenuButtonItem>) =
            Async.runOnMainThread { view.showMainMenuButtons(buttons) }

        override fun showCyriNia(cyriNia: CyriNia) = Async.runOnMainThread { view.showCyriNia(cyriNia) }
        override fun showBalance(
            amount: BigDecimal,
            currency: Currency,
            bonusBalance: BigDecimal
        ) = Async.runOnMainThread { view.showBalance(amount, currency, bonusBalance) }

        override fun onError(error: ErrorCode) = Async.runOnMainThread { view.onError(error) }
        override fun showAvatarCircle() = Async.runOnMainThread { view.showAvatarCircle() }
        override fun showAvatar(account: YmAccount) = Async.runOnMainThread { view.showAvatar(account) }
        override fun updateNotificationBadge(hasNotifications: Boolean) =
            Async.runOnMainThread { view.updateNotificationBadge(hasNotifications) }

        override fun hideAvatarCircle() = Async.runOnMainThread { view.hideAvatarCircle() }
        override fun showCachedBalance(
            amount: BigDecimal,
            currency: Currency,
            bonusBalance: BigDecimal
        ) = Async.runOnMainThread { view.showCachedBalance(amount, currency, bonusBalance) }

        override fun updatePreviewContent(contentIds: List<String>) = Async.runOnMainThread { view.updatePreviewContent(contentIds) }
    }
}
