/*
 * Declares subscribing to and unsubscribing from a push channel as RxJava Completables, plus a
 * Single that emits the subscription settings once.
 */
package fines.push

import ru.quasano.sdk.fines.data.network.datasync.models.SubscriptionSettings
import ru.quasano.sdk.fines.domain.push.channel.PushChannel
import rx.Completable
import rx.Single

interface PushChannelManager {

    fun subscribe(selectedChannel: PushChannel): Completable

    fun unsubscribe(selectedChannel: PushChannel): Completable

    fun observeEvents(): Single<SubscriptionSettings>
}
