package app.fines.push

import rx.Single
import ru.quasano.sdk.fines.domain.push.newpush.PushSubscribeRequest

/**
 * Sends a fines push subscription request and streams back its result.
 */
interface FinesPushSender {

    /**
     * @param subscribeRequest тело запроса [PushSubscribeRequest]
     * @return поток, эмитящий [PushSubscribeResult]
     */
    fun submitPush(subscribeRequest: PushSubscribeRequest): Single<PushSubscribeResult>
}
