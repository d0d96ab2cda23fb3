package fines.push

import ru.quasano.sdk.fines.data.network.datasync.models.SubscriptionSettings
import ru.quasano.sdk.fines.domain.push.channel.PushChannel
import rx.a_2
import rx.d_2

/**
 * Subscription changes per push channel, and a stream of the resulting settings.
 */
interface PushChannelManager {

    fun subscribe(selectedChannel: PushChannel): a_2

    fun unsubscribe(selectedChannel: PushChannel): a_2

    fun observeEvents(): d_2<SubscriptionSettings>
}
