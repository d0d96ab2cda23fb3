/*
 * Tests the connection off the main thread and tells the view to hold or release. After each
 * finished load it hides refreshing and, once per connected init, sends the balances event.
 * isConnected and analyticsPending carry state between init, checkConnection and onFinishLoading.
 */
package ru.quasano.money.allAccounts

import app.common.action.Runners
import loading.FinishListener
import loading.LoadingHandler
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.arch.AbstractPresenter
import settings3.AllAccountsView
import settings3.SettingsStore

internal class AllAccountsPresenter(
    view: AllAccountsView,
    private val loadingHandler: LoadingHandler,
    private val allAccountsRepository: SettingsStore,
    private val hasConnection: () -> Boolean,
    private val sendAnalytic: (AnalyticsEvent) -> Unit,
    executors: Runners
) : AbstractPresenter<AllAccountsView>(executors, view), FinishListener {
    /**
     * Only init or checkConnection ever set this, and only to true. Nothing here resets it, so
     * once a connection has been seen, later finished loads may still send analytics.
     */
    private var isConnected = false

    // the balances list event is reported once per initialization
    private var analyticsPending = true

    init {
        loadingHandler.removeFinishListener(this)
    }

    override fun onFinishLoading() {
        if (analyticsPending && isConnected) {
            analyticsPending = false
            sendAnalytic(AnalyticsEvent(
                    "allBalances.List",
                    mutableMapOf<String, Any>().apply {
                        // Example: pinEnabled null or false gives loyalty=false; only true gives
                        // true.
                        this["loyalty"] = allAccountsRepository.pinEnabled == true
                        // A null fingerprintEnabled or attempts leaves that key out of the map
                        // rather than storing null.
                        allAccountsRepository.fingerprintEnabled?.let { this["hasMiteRo"] = it }
                        allAccountsRepository.attempts?.let { this["countOfCurrencies"] = it }
                    }
            ))
        }
        // hideRefreshing runs after every finished load, whether or not analytics was sent.
        onView { hideRefreshing() }
    }

    /**
     * Acts only when a connection is found; with none, nothing is cleared, reloaded or shown.
     */
    fun checkConnection() {
        backgroundExecutor {
            if (hasConnection()) {
                isConnected = true
                onView {
                    onHold()
                    clearAndReload()
                }
            }
        }
    }

    fun clearAndReload() {
        allAccountsRepository.clear()
        loadingHandler.finishLoading()
    }

    override fun detachView() {
        super.detachView()
        // This handler's addFinishListener releases the listener that init registered through
        // removeFinishListener, so no load finished after the detach reaches this presenter.
        loadingHandler.addFinishListener(this)
        loadingHandler.startLoading()
    }

    /**
     * Re-arms analyticsPending, so each connected init allows one more balances event. Without a
     * connection both flags keep their previous values.
     */
    fun init() = backgroundExecutor {
        if (hasConnection()) {
            analyticsPending = true
            isConnected = true
            onView { onHold() }
        } else {
            onView { onRelease() }
        }
    }
}
