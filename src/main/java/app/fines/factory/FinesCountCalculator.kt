/*
 * Counts fines asynchronously as one-value Singles, either from subscriptions grouped by type or
 * from a charges list that may be null.
 */
package app.fines.factory

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Single

interface FinesCountCalculator {

    fun countBySubscriptions(subscriptions: Map<Subscription.Type, List<Subscription>>): Single<Int>

    fun countByCharges(items: List<StateChargesGetResponse.Item>?): Single<Int>
}
