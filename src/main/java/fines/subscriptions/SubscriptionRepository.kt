/*
 * Declares RxJava operations that subscribe document items, check whether they are subscribed, and
 * load existing subscriptions.
 */
package fines.subscriptions

import documents.DocumentItem
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Completable
import rx.Single

interface SubscriptionRepository {
    fun subscribe(data: List<DocumentItem>): Completable
    fun checkSubscribed(data: List<DocumentItem>): Single<Boolean>
    fun getSubscriptions(): Single<List<Subscription>>
}
