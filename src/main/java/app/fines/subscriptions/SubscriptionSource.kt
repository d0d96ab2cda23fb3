package app.fines.subscriptions

import rx.b_2
import rx.d_2
import ru.quasano.sdk.fines.domain.subscription.model.Subscription

/**
 * Subscriptions grouped by type, plus a stream of their count.
 */
interface SubscriptionSource {

    fun loadSubscriptions(): b_2<Map<Subscription.Type, List<Subscription>>>

    fun observeSubscriptionCount(): d_2<Int>
}
