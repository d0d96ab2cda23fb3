/*
 * Loads the fine payment history page by page for a ListControllerImpl using cursor paging. Each
 * page request fetches an app token and calls the history API with the cursor saved by the
 * previous page and a page size of 25. It then records the returned cursor for the page after it.
 * The public methods only forward to the list controller.
 */
package ru.quasano.sdk.fines.presentation.history.finehistory

import java.util.concurrent.ConcurrentHashMap

import rx.Single

import app.ui.ContentView
import fines.history.api.FinesPaymentHistoryApi
import async.strings.AsyncStringSupplier
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse
import ru.quasano.sdk.fines.presentation.common.ListControllerImpl

class FineHistoryListController(
    viewController: ContentView<PaymentsHistoryResponse.HistoryItem>,
    api: FinesPaymentHistoryApi,
    repository: AsyncStringSupplier
) {
    // Page number -> cursor for loading the page that follows it
    private val cursors: ConcurrentHashMap<Int, String> = ConcurrentHashMap()

    private val listController = ListControllerImpl<PaymentsHistoryResponse.HistoryItem>(viewController) { page ->
        if (page == 1) cursors.clear()

        val after = cursors[page - 1]
        // A later page with no stored cursor means the previous page returned none, so the list
        // has ended. For example, page 3 with no entry for page 2 yields an empty list without a
        // request.
        if (after == null && page != 1) {
            Single.just(listOf())
        } else {
            repository.fetchString()
                .flatMap { appToken ->
                    api.getPaymentHistory(appToken, after, 25)
                        .map {
                            val body = it.body()
                            if (body != null) {
                                val nextAfter = body.after
                                if (nextAfter != null) {
                                    cursors[page] = nextAfter
                                }

                                body.items
                            } else {
                                listOf()
                            }
                        }
                }
                .retry(3L)
        }
    }

    fun loadNextPage() {
        listController.retry()
    }

    fun refresh() {
        listController.refresh()
    }

    fun start() {
        listController.refresh()
    }

    fun stop() {
        listController.resetList()
    }
}
