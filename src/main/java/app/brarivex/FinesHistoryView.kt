/*
 * Declares the commands a presenter sends to the payment history screen: loading, pull-to-refresh,
 * full-screen error, list data, empty state, and the paging footer and its error. Every command
 * uses AddToEndSingleStrategy, so Moxy keeps only the latest call of each method and replays it
 * when the view reattaches.
 */
package app.brarivex

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse
import yoo.fines.di.BaseView

interface FinesHistoryView : BaseView {

    /**
     * Only the last call per method is replayed, so a state must be hidden by an explicit call
     * with false.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSwipeRefresh(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorMessage(error: Throwable?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(
        show: Boolean,
        data: List<PaymentsHistoryResponse.HistoryItem>
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmpty(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaging(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFooterLoading(show: Boolean)

    /**
     * Paging errors are kept apart from the full-screen error in showErrorMessage.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPagingError(show: Boolean, error: Throwable?)
}
