/*
 * Implements the wallet header view contract by forwarding each presenter call to the
 * WalletFragment it wraps, mainly its headerView, refresh layout, analytics sender and error
 * handler. It keeps no state of its own; everything it reads or changes lives on that fragment.
 * Click handlers installed here call back into the fragment, its header presenter and analytics.
 */
package ru.quasano.money.view.fragments.main

import analytics4.trackEvent
import app.cyrinia.CyriNia
import app.wallet.WalletHeaderViewContract
import io.you.money.R
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.account.YmAccount
import ru.quasano.money.cashback.domain.CheckCashbackStartSource
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.model.Currency
import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource
import ru.quasano.money.profile.presentation.UserProfileActivity
import ru.quasano.money.view.fragments.main.walletheader.FoodState
import ru.quasano.money.view.util.formatHeaderText
import ui.items.MainMenuButtonItem2
import java.math.BigDecimal

class WalletHeaderCallbacks(private val fragment: WalletFragment) : WalletHeaderViewContract {

    /**
     * Only the end of progress is acted on, by stopping the pull-to-refresh spinner; a true value
     * leaves the spinner unchanged.
     */
    override fun setProgressVisible(inProgress: Boolean) {
        if (!inProgress) fragment.refreshLayout.isRefreshing = false
    }

    override fun showLoginName(loginName: String) {
        fragment.headerView.loginName = loginName
    }

    override fun hideBalance() {
        fragment.headerView.hideCyriNia()
    }

    override fun showMainMenuButtons(mainMenuButtons: Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2>) {
        fragment.headerView.setMainButtons(
            mainMenuButtons.first,
            mainMenuButtons.second,
            mainMenuButtons.third
        )
        // The listener is replaced on every call, so only the one from the latest call is active.
        // Each tap is tracked, then handed to CategoryActionHelper with the QUICK_BUTTON ordinals
        // as start sources for the cashback and loyalty screens, and errors are routed to
        // fragment.handleError.
        fragment.headerView.onCategoryButtonClickListener = { categoryId ->
            fragment.analyticsSender.trackEvent("wallet.tapOnQuickButton")

            val startSourceCashback = CheckCashbackStartSource.QUICK_BUTTON.ordinal
            val startSourceLoyalty = LoyaltyCardListScreenStartSource.QUICK_BUTTON.ordinal

            // the fourth parameter is left at its default value
            CategoryActionHelper.handleCategoryAction(
                fragment,
                categoryId,
                { fragment.handleError(it) },
                themeResolver = fragment.themeResolver,
                webManager = fragment.webManager,
                accountProvider = fragment.accountProvider,
                cashbackForCheckSourceOrdinal = startSourceCashback,
                loyaltyCardSourceOrdinal = startSourceLoyalty
            )
        }
    }

    override fun showCyriNia(cyriNia: CyriNia) {
        // While the fragment has no context, nothing is shown. An EMPTY food state keeps the
        // header invisible, and a triple click asks the header presenter to change the food state.
        fragment.context?.let { context ->
            fragment.headerView.showCyriNia(
                foodDetails = cyriNia.run { formatHeaderText(context, fragment.currencyFormatter) },
                isSetInvisible = cyriNia.foodState == FoodState.EMPTY,
                tripleClick = { fragment.headerPresenter.changeFoodState() }
            )
        }
    }

    override fun showBalance(amount: BigDecimal, currency: Currency, bonusBalance: BigDecimal) {
        fragment.headerView.setBalanceLoaded(amount, currency)
    }

    override fun showError(errorCode: ErrorCode) {
        fragment.handleError(errorCode)
    }

    /**
     * The avatar circle shown here is hidden again by hideBonusBalance, which also runs after the
     * avatar is tapped.
     */
    override fun showEmptyState() {
        fragment.headerView.setAvatarCircleVisibility(true)
    }

    override fun showAccount(account: YmAccount) {
        // A tap tracks the event, opens the user profile for this account with a bottom-to-top
        // enter animation and fade-out exit, then hides the avatar circle.
        fragment.headerView.showHeaderAvatar(account) {
            fragment.analyticsSender.trackEvent("wallet.tapOnAvatar")
            val context = fragment.headerView.context
            fragment.startActivity(UserProfileActivity.createIntent(
                context,
                account)
            )
            fragment.activity?.overridePendingTransition(R.anim.from_bottom_to_top, R.anim.fade_out)
            hideBonusBalance()
        }
    }

    override fun setNotificationsIndicator(isExistNotifications: Boolean) {
        // The analytics event is sent on every call that reports notifications, while the badge
        // follows the flag both ways.
        if (isExistNotifications) {
            fragment.analyticsSender.trackEvent("wallet.profileRedIndicatorOn")
        }
        fragment.headerView.setAvatarBadgeVisible(isExistNotifications)
    }

    override fun hideBonusBalance() {
        fragment.headerView.setAvatarCircleVisibility(false)
    }

    override fun showBonusBalance(amount: BigDecimal, currency: Currency, bonusBalance: BigDecimal) {
        // This shows the balance through the header's loading state rather than its loaded state;
        // bonusBalance is not used.
        fragment.headerView.setBalanceLoading(amount, currency)
    }

    override fun showContentIds(contentIds: List<String>) {
        fragment.contentIds.postValue(contentIds)
    }

}
