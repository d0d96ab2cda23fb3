/*
 * Declares the commands a presenter sends to the documents screen, each with a Moxy replay
 * strategy. Empty and content states run once and are not replayed when a view reattaches. Error,
 * refresh, and the document list keep only their latest call, while submit visibility replays
 * every call in order.
 */
package fines.documents.ui

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import yoo.fines.di.BaseView

interface DocumentsView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContent()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshEnabled(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDocuments(documents: Map<Subscription.Type, List<Subscription>>)

    @StateStrategyType(AddToEndStrategy::class)
    fun setSubmitVisible(show: Boolean)
}
