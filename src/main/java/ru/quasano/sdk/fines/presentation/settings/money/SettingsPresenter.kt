/*
 * Drives the documents screen: it loads subscriptions off the main thread, chooses which
 * DocumentsView state to show, and turns clicks into navigation through FinesMessageNotifier. Each
 * load also starts a fines count whose result goes no further. Failures from loading or from the
 * limit check become a failure message, and an HTTP 401 is reported separately from other errors.
 */
package ru.quasano.sdk.fines.presentation.settings.money

import app.checkout.ErrorLogger
import app.common2.FeatureFlags
import resources.R
import app.fines.di2.FinesMessageNotifier
import app.fines.factory.FinesCountCalculator
import app.fines.subscriptions.SubscriptionSource
import fines.documents.ui.DocumentsView
import fines.documents.ui.SubscriptionDocument
import fines.network.interceptor.NetworkState
import java.net.HttpURLConnection

import moxy.InjectViewState

import retrofit2.HttpException

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.utils.applyProgressSingle
import ru.quasano.sdk.fines.utils.ioToMainObservable
import ru.quasano.sdk.fines.utils.ioToMainSingle
import ru.quasano.sdk.fines.utils.subscribeObservable
import ru.quasano.sdk.fines.utils.subscribeSingle

import yoo.fines.di.BasePresenter

@InjectViewState
class SettingsPresenter(
        private val interactor: SubscriptionSource,
        private val router: FinesMessageNotifier,
        private val logger: ErrorLogger,
        private val finesCountInteractor: FinesCountCalculator,
        private val networkState: NetworkState
)  : BasePresenter<DocumentsView>() {

    /**
     * Lives as long as the presenter and is never reset.
     */
    private var tapCount = 0

    /**
     * Runs once per presenter, so the refresh button stays disabled until the first load returns
     * documents.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.settings")
        // The search button is shown only to unauthorized users who came from the EvtaTia app.
        viewState.setSubmitVisible(!YooFinesSDK.isAuthorized() && YooFinesSDK.fromEvtaTia)
        viewState.setRefreshEnabled(false)
    }

    /**
     * Loads on an IO thread and delivers on the main thread with progress shown. A non-empty
     * result fills the list, enables refresh and re-evaluates search visibility. An empty result
     * shows the error state and hides search. A failure prints the stack trace and shows an
     * unauthorized or network error message.
     */
    fun loadDocuments() {
        interactor.loadSubscriptions()
                .ioToMainSingle()
                .applyProgressSingle(viewState)
                .subscribeSingle(uniqueSubscriptions, { documents ->
                    calculateFinesCount(documents)
                    viewState.setRefreshEnabled(!documents.isEmpty())
                    if (!documents.isEmpty()) {
                        viewState.showDocuments(documents)
                        viewState.setSubmitVisible(!YooFinesSDK.isAuthorized() && YooFinesSDK.fromEvtaTia)
                    } else {
                        viewState.showError()
                        viewState.setSubmitVisible(false)
                    }
                }, "getSubscriptions", onError = {
                    it.printStackTrace()
                    if (isAuthError(it)) router.showFailure(R.string.unauthorized) else router.showFailure(R.string.network_error)
                })
    }

    fun checkDocumentLimit() {
        interactor.observeSubscriptionCount().subscribeObservable(uniqueSubscriptions, {
            // The limit is 20: a count of 20 shows the limit message, while 19 opens the
            // add-documents dialog.
            if (it >= 20) viewState.showContent() else viewState.showEmptyState()
        }, {
            it.printStackTrace()
            if (isAuthError(it)) router.showFailure(R.string.unauthorized) else router.showFailure(R.string.network_error)
        }, tag = "checkDocumentCount")
    }

    fun openAddDocumentsFlow() {
        if (!networkState.isAvailable) {
            router.showFailure(R.string.network_unavailable)
        }
        router.openAddDocuments()
    }

    fun editDocument(document: SubscriptionDocument) {
        // The chosen subscription is passed as the argument of the edit screen.
        router.navigateTo("EDIT_SUBSCRIBE", document.subscription)
    }

    fun openFinesList() {
        // The fines list becomes the new root screen rather than being pushed on top of this one.
        router.newRootScreen("FINES_LIST")
    }

    fun onDebugTap() {
        // Only the 11th tap opens the debug screen, because the check is an equality; the 12th and
        // later taps do nothing.
        tapCount++
        if (tapCount == 11) {
            router.navigateTo("DEBUG_SCREEN")
        }
    }

    private fun calculateFinesCount(subsriptionsList: Map<Subscription.Type, List<Subscription>>) {
        // Errors are rethrown when FeatureFlags.ENABLED is set and are only logged otherwise.
        finesCountInteractor.countBySubscriptions(subsriptionsList).ioToMainObservable().subscribeObservable(uniqueSubscriptions, {
            // Only reads the listener; the count is not passed on
            YooFinesSDK.tokenListener
        }, { if (FeatureFlags.ENABLED) throw it else logger.error("Cant update fines count", it) }, "getFinesCount")
    }

    /**
     * An HTTP 401 answer means the stored token is no longer accepted.
     */
    private fun isAuthError(throwable: Throwable): Boolean =
            throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED
}
