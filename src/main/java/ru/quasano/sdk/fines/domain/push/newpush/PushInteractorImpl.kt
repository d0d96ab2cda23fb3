/*
 * Subscribes the device to push notifications: it reads a uuid, then sends a request carrying
 * YooFinesSDK.scopeName, that uuid and the token taken from YooFinesSDK.secret.
 */
package ru.quasano.sdk.fines.domain.push.newpush

import android.text.TextUtils
import app.fines.push.FinesLoader
import app.fines.push.FinesPushSender
import app.fines.push.PushSubscribeResult
import ru.quasano.sdk.fines.YooFinesSDK
import rx.Single
import string.source.StringSource

class PushInteractorImpl(private val pushSubscribeSource: FinesPushSender, private val uuidRepository: StringSource) : FinesLoader {
    override fun loadFines(): Single<PushSubscribeResult> {
        // If the uuid lookup fails, it is retried up to three more times before the error reaches
        // the caller.
        return uuidRepository.getValue()
                .retry(3)
                .flatMap<PushSubscribeResult> { uuid ->
                    val pushToken = YooFinesSDK.secret
                    // A null or empty token fails the Single with IllegalStateException and sends
                    // no request.
                    if (pushToken != null && !TextUtils.isEmpty(pushToken)) {
                        pushSubscribeSource.submitPush(PushSubscribeRequest.builder()
                                .setApplicationName(YooFinesSDK.scopeName)
                                .setUuid(uuid)
                                .setNotificationToken(pushToken)
                                .build())
                    } else Single.error(IllegalStateException("Push token can't be null"))
                }
    }
}
