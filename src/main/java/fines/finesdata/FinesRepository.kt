package fines.finesdata

import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.a_2
import rx.b_2

interface FinesRepository {
    /**
     * Odd names a_2 and b_2 stand as given; nothing about them is stated.
     */
    fun loadSubscriptions(): b_2<List<Subscription>>
    fun clearFines(): a_2
    fun loadFines(subscriptions: List<Subscription>): b_2<FinesData>
}
