/*
 * Moxy view contract for the subscriptions screen. It covers documents grouped by type with a
 * selection, submit availability, subscription details and a loading spinner. showLoading runs
 * once and is not replayed.
 */
package app.fines.di

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import yoo.fines.di.BaseView

interface SubscriptionsView : BaseView {

    /**
     * Показать подписки.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDocuments(
        documents: Map<Subscription.Type, List<Subscription>>,
        selected: Set<Subscription>,
    )

    /**
     * AddToEndSingleStrategy keeps only the latest call of each command, so a reattached view gets
     * the last enabled flag again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubmitEnabled(enable: Boolean)

    /**
     * Показать детальную информацию.
     * @param subscription подписка
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSubscriptionDetails(subscription: Subscription)

    /**
     * Показать спинер.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()
}
