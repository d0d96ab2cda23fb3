/*
 * Loads one payment's history details by order id and sends the user to the screen for them, or to
 * their documents. loadDetails asks the API and turns any unsuccessful response into an error. The
 * request runs on the io scheduler and results arrive on the main thread. Progress is shown on
 * subscribe and hidden once the stream ends, whether it succeeded or failed. On success the router
 * replaces the screen with params that hold the body, and failures go to showError.
 */
package ru.quasano.sdk.fines.presentation.history.historydetails

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import fines.history.api.FinesPaymentHistoryApi
import yoo.fines.di.BasePresenter
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse
import ru.quasano.sdk.fines.presentation.history.documents.DocumentsParams
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.Single
import app.fines.historydetails.ProgressView

@InjectViewState
class HistoryDetailPresenter(
    val router: FinesMessageNotifier,
    private val api: FinesPaymentHistoryApi
) : BasePresenter<ProgressView>() {

    fun loadDetails(orderId: String) {
        api.getPaymentDetails(orderId)
            .flatMap { response ->
                // an unsuccessful HTTP response becomes an error carrying its status code
                if (response.isSuccessful) Single.just(response.body())
                else Single.error<PaymentHistoryDetailResponse>(RuntimeException("${response.code()}"))
            }
            .retry(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribeObservable(
                uniqueSubscriptions,
                { router.replaceScreen(FINE_HISTORY_DETAIL, HistoryDetailsParams(orderId, it)) },
                { showError(it) },
                "orderPayments"
            )
    }

    private fun showError(throwable: Throwable) {
        if (isNetworkError(throwable)) {
            viewState.showSuccess()
        }
    }

    fun openDocuments(details: HistoryDetailsParams) {
        // Expects historyDetail to be loaded; the fragment checks it for null before calling.
        router.navigateTo(FINE_HISTORY_DOCUMENTS, DocumentsParams(details.orderId, details.historyDetail!!))
    }

    companion object {
        private const val FINE_HISTORY_DETAIL = "FINE_HISTORY_DETAIL"
        private const val FINE_HISTORY_DOCUMENTS = "FINE_HISTORY_DOCUMENTS"
    }
}
