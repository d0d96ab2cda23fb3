package fines.finesdata

import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Completable
import rx.Observable

interface FinesRepository {
    /**
     * Odd names Completable and Observable stand as given; nothing about them is stated.
     */
    fun loadSubscriptions(): Observable<List<Subscription>>
    fun clearFines(): Completable
    fun loadFines(subscriptions: List<Subscription>): Observable<FinesData>
}
