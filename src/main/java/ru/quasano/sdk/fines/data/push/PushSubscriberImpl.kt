/*
 * Sends a push subscription request through the subscription API and converts the response status
 * into a PushSubscribeResult. The platform name "GCM" and the channel list are fixed arguments,
 * while the request supplies the uuid, app name and token.
 */
package ru.quasano.sdk.fines.data.push

import app.fines.push.FinesPushSender
import app.fines.push.PushSubscribeResult
import ru.quasano.sdk.fines.domain.push.newpush.PushSubscribeRequest
import rx.Single
import subscription.api.SubscriptionApi

internal class PushSubscriberImpl(
    private val unauthApi: SubscriptionApi
) : FinesPushSender {
    override fun submitPush(request: PushSubscribeRequest): Single<PushSubscribeResult> {
        return unauthApi.subscribe(
            request.uuid,
            request.applicationName,
            "GCM",
            request.notificationToken,
            "[38,39]"
        ).map {
            // Any status other than exactly "success" is passed to create unchanged, so a null
            // status also yields create(null).
            if ("success" == it.status)
                PushSubscribeResult.create(null)
            else
                PushSubscribeResult.create(it.status)
        }
    }
}
