/*
 * Turns catalog actions into screen states posted to a TrackedLiveData, which is seeded from a
 * saved state when one exists. handleAction maps each action to a state, logs analytics for QR
 * taps and page selection, and posts only when the new state differs from the current one. A page
 * state lists the pages enabled in MarkedViewsStorage, then disables the flag of the opened page.
 * A restored Progress state resends the payment-options request on the background runner, which
 * posts either a payment state or an error state.
 */
package ru.quasano.money.catalog.main.domain

import api.error.Failure
import api.error.TechnicalFailure2
import api.result.Outcome
import analytics4.AnalyticsSender
import analytics4.trackEvent
import app.common.action.Runners
import app.remoteconfig.MarkedViewsStorage
import livedata.TrackedLiveData
import payment.options.profiling.PaymentOptionsProvider
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.catalog.main.domain.Catalog.State
import ru.quasano.money.payments.PaymentOptionsParcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId
import ui.payment.state.Toggleable

internal class CatalogViewModel(
    savedState: State?,
    private val paymentOptionsRepository: PaymentOptionsProvider,
    private val permissionRepository: Toggleable,
    private val analyticSender: AnalyticsSender,
    private val markedViewsLocalStorage: MarkedViewsStorage,
    private val executors: Runners
) : CatalogBaseViewModel() {

    /**
     * Seeded with the state the factory restored from the SavedStateHandle, so the screen can
     * resume where it was.
     */
    override val state: TrackedLiveData<State> = savedState?.let {
        TrackedLiveData(it)
    } ?: TrackedLiveData<State>()

    init {
        // Progress is the only state that needs work on restore, because its payment request is
        // sent again.
        if (savedState is State.Progress) {
            restoreProgress(savedState)
        }
    }

    override fun handleAction(action: CatalogAction) {
        val currentValue = state.value
        val nextState = when (action) {
            is CatalogAction.Search -> State.Search
            is CatalogAction.TapOnQrIcon -> {
                analyticSender.trackEvent("catalog.tapOnQrIcon")
                // With camera permission enabled the tap goes straight to ScanQr; otherwise it
                // asks for the permission first.
                resolveCameraState()
            }
            is CatalogAction.ScanQr -> State.ScanQr
            is CatalogAction.CameraPermissionRequired -> State.CameraPermissionRequiredError
            is CatalogAction.SelectPage -> {
                trackPageOpened(action.page)
                createPageState(action.page)
            }
        }
        // Skips redundant updates. For example, a second Search while Search is already shown
        // posts nothing.
        if (currentValue != nextState) {
            state.postValue(nextState)
        }
    }

    private fun trackPageOpened(page: Catalog.Page) {
        // For example, LIFESTYLE gives the event name "catalog.Lifestyle".
        val eventName = "catalog." + when (page) {
            Catalog.Page.PAYMENTS -> "Payments"
            Catalog.Page.TRANSFERS -> "Transfers"
            Catalog.Page.LIFESTYLE -> "Lifestyle"
        }
        analyticSender.onEvent(AnalyticsEvent(eventName))
    }

    private fun resolveCameraState(): State {
        return if (permissionRepository.isEnabled) {
            State.ScanQr
        } else {
            State.CameraPermissionRequest
        }
    }

    private fun createPageState(page: Catalog.Page): State {
        // The list is computed before the state is built, and computing it also disables the
        // opened page's flag.
        val availableCatalogs = prepareAvailableCatalogs(page)
        return when (page) {
            Catalog.Page.PAYMENTS -> State.PaymentsPage(availablePages = availableCatalogs)
            Catalog.Page.TRANSFERS -> State.TransfersPage(availablePages = availableCatalogs)
            Catalog.Page.LIFESTYLE -> State.LifestylePage(availablePages = availableCatalogs)
        }
    }

    private fun prepareAvailableCatalogs(page: Catalog.Page): List<Catalog.Page> {
        // The order is fixed as TRANSFERS, PAYMENTS, LIFESTYLE, and each page is included only if
        // its flag is enabled.
        val availableCatalogs = mutableListOf<Catalog.Page>()
        if (markedViewsLocalStorage.isEnabled(SelectedViewId.CATALOG_TRANSFERS)) {
            availableCatalogs += Catalog.Page.TRANSFERS
        }
        if (markedViewsLocalStorage.isEnabled(SelectedViewId.CATALOG_PAYMENTS)) {
            availableCatalogs += Catalog.Page.PAYMENTS
        }
        if (markedViewsLocalStorage.isEnabled(SelectedViewId.CATALOG_LIFESTYLE)) {
            availableCatalogs += Catalog.Page.LIFESTYLE
        }
        val currentViewId = when (page) {
            Catalog.Page.TRANSFERS -> SelectedViewId.CATALOG_TRANSFERS
            Catalog.Page.PAYMENTS -> SelectedViewId.CATALOG_PAYMENTS
            Catalog.Page.LIFESTYLE -> SelectedViewId.CATALOG_LIFESTYLE
        }
        // disable runs after the three checks, so the opened page's flag still counts in the list
        // returned now.
        markedViewsLocalStorage.disable(currentViewId)

        return availableCatalogs
    }

    private fun restoreProgress(savedState: State.Progress) {
        showProgress(savedState.paymentParams)
    }

    private fun showProgress(paymentParams: Map<String, String>) {
        val prevState = state.value
        // Wraps the previous state in Progress unless it already is one. requireNotNull throws
        // IllegalArgumentException if there is no previous value.
        if (prevState !is State.Progress) {
            state.postValue(State.Progress(requireNotNull(prevState), paymentParams))
        }
        // The request is sent whether or not a new Progress state was posted.
        preparePaymentByParams(paymentParams)
    }

    private fun preparePaymentByParams(paymentParams: Map<String, String>) {
        // The fetch runs on the background runner, and postValue hands its result to observers
        // from there.
        executors.backgroundRunner.invoke {
            state.postValue(
                when (val result = paymentOptionsRepository.fetchPaymentOptions(paymentParams)) {
                    is Outcome.Success -> {
                        // On success the options are wrapped for parcelling, and the state keeps
                        // the params and the session id.
                        val paymentOptionsParcelable = PaymentOptionsParcelable(value = result.value.paymentOptions)
                        State.PaymentByParams(paymentParams, paymentOptionsParcelable, result.value.tmxSessionId)
                    }
                    is Outcome.Failure -> toErrorState(result.error)
                }
            )
        }
    }

    private fun toErrorState(failure: Failure): State {
        // Only ErrorTechnicalFailure maps to NetworkError; every other failure becomes
        // TechnicalError.
        return when (failure) {
            is TechnicalFailure2.ErrorTechnicalFailure -> State.NetworkError
            else -> State.TechnicalError
        }
    }
}
