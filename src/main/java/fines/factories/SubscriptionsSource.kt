package fines.factories

import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.b_2

/**
* Data source for subscriptions. */
interface SubscriptionsSource {

    /**
     * Get actual subscriptions of the user. */
    fun getSubscriptions(): b_2<Map<Subscription.Type, List<Subscription>>>
}
