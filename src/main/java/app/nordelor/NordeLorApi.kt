/*
 * Contract for managing subscriptions with RxJava 1 types: writes return Completable and the fetch
 * returns a Single list. Bulk updates come in two forms, one keyed by an OAuth money token and one
 * by a user uuid.
 */
package app.nordelor

import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Completable

interface NordeLorApi {

    fun subscribe(instanceId: String, oAuthMoneyToken: String, subscription: Subscription): Completable

    fun fetchSubscriptions(instanceId: String, uuid: String): rx.Single<List<Subscription>>

    fun updateSubscriptions(
        instanceId: String,
        oAuthMoneyToken: String,
        subscriptions: List<Subscription>
    ): Completable

    fun updateSubscriptionsForUser(
        instanceId: String,
        uuid: String,
        subscriptions: List<Subscription>
    ): Completable
}
