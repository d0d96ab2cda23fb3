/*
 * Drives the fine payment history screen. The presenter acts as the ContentView of a
 * FineHistoryListController and turns its progress, content, paging and error callbacks into
 * view-state commands. Loading starts on the first view attach, and the list is reset on destroy.
 * Tapping an item fetches its payment details off the main thread and opens the detail screen,
 * with or without the fetched data.
 */
package ru.quasano.sdk.fines.presentation.history.finehistory

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import moxy.InjectViewState

import fines.history.api.FinesPaymentHistoryApi
import app.brarivex.FinesHistoryView
import app.ui.ContentView
import async.strings.AsyncStringSupplier
import app.fines.di2.FinesMessageNotifier
import yoo.fines.di.BasePresenter
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse
import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailsParams
import ru.quasano.sdk.fines.utils.subscribeObservable

import rx.Single


@InjectViewState
class FineHistoryPresenter(
    private val api: FinesPaymentHistoryApi,
    private val router: FinesMessageNotifier,
    repository: AsyncStringSupplier
) : BasePresenter<FinesHistoryView>(),
    ContentView<PaymentsHistoryResponse.HistoryItem> {

    private val listController = FineHistoryListController(this, api, repository)

    override fun showProgress(show: Boolean) {
        viewState.showSwipeRefresh(show)
    }

    /**
     * Errors that isNetworkError accepts are sent to showSuccess instead of the error state; all
     * other errors go to showError.
     */
    override fun showFailure(error: Throwable) {
        if (isNetworkError(error)) {
            viewState.showSuccess()
        } else {
            viewState.showError(error)
        }
    }

    override fun showContent(show: Boolean, data: List<PaymentsHistoryResponse.HistoryItem>) {
        viewState.showData(show, data)
    }

    override fun showPullRefresh(show: Boolean) {
        viewState.showEmpty(show)
    }

    override fun showPaging(show: Boolean) {
        viewState.showPaging(show)
    }

    override fun showRetry(show: Boolean) {
        viewState.showFooterLoading(show)
    }

    /**
     * Only a shown paging error that isNetworkError accepts is sent to showSuccess. Hiding the
     * error, or any other cause, goes to showPagingError unchanged.
     */
    override fun showPagingError(show: Boolean, cause: Throwable?) {
        if (show && isNetworkError(cause)) {
            viewState.showSuccess()
        } else {
            viewState.showPagingError(show, cause)
        }
    }

    fun onLoadMore() {
        listController.loadNextPage()
    }

    fun onFineClick(fine: PaymentsHistoryResponse.HistoryItem) {
        api.getPaymentDetails(fine.orderId)
                .flatMap { response ->
                    if (response.isSuccessful) {
                        Single.just(response.body())
                    } else {
                        Single.error(RuntimeException(response.code().toString()))
                    }
                }
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doAfterTerminate { viewState.showLoading(false) }.subscribeObservable(
            uniqueSubscriptions,
            { router.navigateTo("FINE_HISTORY_DETAIL", HistoryDetailsParams(fine.orderId, it)) },
            { onFineClickError(it, fine) },
            "onFineClick"
        )
    }

    /**
     * On a failure that isNetworkError does not accept, the detail screen still opens, carrying
     * only the order id. Network failures call showSuccess instead.
     */
    fun onFineClickError(throwable: Throwable, fine: PaymentsHistoryResponse.HistoryItem) {
        if (isNetworkError(throwable)) {
            viewState.showSuccess()
        } else {
            router.navigateTo("FINE_HISTORY_DETAIL", HistoryDetailsParams(fine.orderId))
        }
    }

    fun onRefresh() {
        listController.refresh()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listController.start()
    }

    override fun onDestroy() {
        listController.stop()
        super.onDestroy()
    }
}
