/*
 * Supplies subscriptions grouped by type as an RxJava stream, plus a one-shot subscription count.
 */
package app.fines.subscriptions

import rx.Observable
import rx.Single
import ru.quasano.sdk.fines.domain.subscription.model.Subscription

interface SubscriptionSource {

    fun loadSubscriptions(): Observable<Map<Subscription.Type, List<Subscription>>>

    fun observeSubscriptionCount(): Single<Int>
}
