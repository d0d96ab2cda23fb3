/*
 * Adapts the subscription stream of SubscriptionInteractor to SubscriptionSource, either grouping
 * subscriptions by type or counting them once.
 */
package ru.quasano.sdk.fines.domain.settings

import app.fines.subscriptions.SubscriptionSource
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Observable
import rx.Single

/**
 * @suppress
 */
internal class SettingsInteractorImpl(
        private val interactor: SubscriptionInteractor
) : SubscriptionSource {

    /**
     * Each emitted list is regrouped, so a fresh map arrives on every emission, with keys in the
     * natural order of Subscription.Type.
     */
    override fun loadSubscriptions(): Observable<Map<Subscription.Type, List<Subscription>>> {
        return interactor.subscriptions
                .map { subscriptions ->  subscriptions
                        .groupBy(Subscription::type)
                        //default natural order sorting
                        .toSortedMap() }
    }

    /**
     * Only the first emitted list is counted; if the stream completes without emitting, the Single
     * fails.
     */
    override fun observeSubscriptionCount(): Single<Int> {
        return interactor.subscriptions
                .take(1)
                .map { documents -> documents.size }
                .toSingle()
    }
}
