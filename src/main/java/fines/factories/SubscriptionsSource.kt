package fines.factories

import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Observable

/**
* Data source for subscriptions. */
interface SubscriptionsSource {

    /**
     * Get actual subscriptions of the user. */
    fun getSubscriptions(): Observable<Map<Subscription.Type, List<Subscription>>>
}
