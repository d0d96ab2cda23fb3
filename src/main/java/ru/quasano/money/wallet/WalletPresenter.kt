/*
 * Drives a four-tab promo screen: it marks tabs from stored flags, clears a tab's mark once
 * viewed, sends analytics events, and opens a personal-data page or shows an error. Work that
 * reads repositories or builds events runs through backgroundExecutor, and every view change goes
 * through onView. Tab indices 0 to 3 stand for WALLET, CATALOG, HISTORY and CARDS in both
 * showLoader and onTabViewed, so the two mappings must change together.
 */
package ru.quasano.money.wallet

import account.AccountProvider
import api.result.Outcome
import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import app.promo.DataConfirmationSettings
import app.promo.PromoTabsView
import app.promo.PromoPresenter
import app.remoteconfig.MarkedViewsStorage
import flags.FlagHolder
import identification.data.PersonalDataRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractPresenter
import ru.quasano.money.remoteconfig.model.SelectedViewId
import ru.quasano.money.remoteconfig.model.ShoppingConfig
import ru.quasano.money.utils.isFeatureEnabled

internal class WalletPresenter(
    view: PromoTabsView,
    private val walletIdentificationRepository: PersonalDataRepository,
    private val errorMessageRepository: FailureMessageProvider,
    private val markedViewsLocalStorage: MarkedViewsStorage,
    private val getShoppingConfig: () -> ShoppingConfig,
    private val state: DataConfirmationSettings,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    private val accountProvider: AccountProvider,
    private val analyticsEntryMethodRepository: FlagHolder,
    executors: Runners
) : AbstractPresenter<PromoTabsView>(executors, view), PromoPresenter {
    override fun showLoader() {
        // All four flags are read before any view call, so every tab gets its state from one pass
        // over storage.
        val wallet = markedViewsLocalStorage.isEnabled(SelectedViewId.WALLET)
        val catalogBubble = markedViewsLocalStorage.isEnabled(SelectedViewId.CATALOG)
        val history = markedViewsLocalStorage.isEnabled(SelectedViewId.HISTORY)
        val cards = markedViewsLocalStorage.isEnabled(SelectedViewId.CARDS)
        onView { selectTab(0, wallet) }
        onView { selectTab(1, catalogBubble) }
        onView { selectTab(2, history) }
        onView { selectTab(3, cards) }
    }

    override fun trackAction(type: String, method: String) {
        backgroundExecutor.invoke {
            // Requires a loaded account: if accountProvider.account is null, the !! throws inside
            // the background task.
            val identification = accountProvider.account!!.accountInfo.accountStatus
            val params = mapOf(
                "type" to type,
                "passcodeMethod" to method,
                "identification" to identification.code
            )
            // handleLoginAppEvent posts to backgroundExecutor again, so the event is built in a
            // second background task.
            handleLoginAppEvent(params)
        }
    }

    override fun sendAnalyticsEvent(event: AnalyticsEvent) {
        sendAnalytics(event)
        // Direct events set the first flag, while loginApp events from trackAction set the second
        // flag instead.
        analyticsEntryMethodRepository.setFirstFlag(true)
        onView { refreshTabs() }
    }

    override fun showDialog() {
        backgroundExecutor.invoke {
            // When no confirmation is required, nothing is fetched and the view is left unchanged.
            if (state.shouldConfirmData()) {
                val result = walletIdentificationRepository.getPersonalData()
                if (result is Outcome.Success) {
                    onView {
                        openUrl(
                            result.value.showcaseUrl, result.value.personalData
                        )
                    }
                } else if (result is Outcome.Failure) {
                    // The message is resolved in the background task, and only the finished string
                    // is handed to the view.
                    val message = errorMessageRepository.getFailureMessage(result.error)
                    onView { showError(message) }
                }
            }
        }
    }

    override fun close() {
        backgroundExecutor.invoke {
            onView {
                // getShoppingConfig is called inside the onView block, so the config is read when
                // that block runs, not when close is called.
                setBottomBarVisible(
                    getShoppingConfig().shoppingFeature.isFeatureEnabled()
                )
            }
        }
    }

    override fun onTabViewed(viewedId: Int) {
        markedViewsLocalStorage.disable(
            when (viewedId) {
                0 -> SelectedViewId.WALLET
                1 -> SelectedViewId.CATALOG
                2 -> SelectedViewId.HISTORY
                3 -> SelectedViewId.CARDS
                else -> SelectedViewId.UNKNOWN
            }
        )
    }

    private fun handleLoginAppEvent(params: Map<String, String>) {
        backgroundExecutor.invoke {
            // An empty map sends no event and leaves the second flag unset; the map from
            // trackAction always has three entries.
            if (params.isNotEmpty()) {
                val analyticsEvent = AnalyticsEvent("loginApp")

                for ((key, value) in params) {
                    analyticsEvent.addParameter(StringParameter(key, value))
                }

                sendLoginAppAnalytics(analyticsEvent)
            }
        }
    }

    private fun sendLoginAppAnalytics(analyticsEvent: AnalyticsEvent) {
        sendAnalytics(analyticsEvent)
        analyticsEntryMethodRepository.setSecondFlag(true)
        // Each loginApp event also shows the empty state on the view.
        onView(PromoTabsView::showEmptyState)
    }

}
