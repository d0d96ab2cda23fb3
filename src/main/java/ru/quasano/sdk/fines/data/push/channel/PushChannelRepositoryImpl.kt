/*
 * Reads, adds and removes the notification channels of the current instance through two remote
 * APIs. Reading fetches the subscriber by instance id and passport token, then turns the push
 * channel types that are present into settings in which email is always on. A 400 response becomes
 * settings with only email on, and other errors pass through. Adding first resolves a uuid from
 * the string source and then creates the channel with it. Removing deletes the channel by its key.
 * The instance id and token come from the shared SDK preferences.
 */
package ru.quasano.sdk.fines.data.push.channel

import app.notification.request.NotificationChannelRequest
import app.checkout.SdkPreferences
import fines.push.PushChannelManager
import java.net.HttpURLConnection
import retrofit2.HttpException
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.datasync.models.SubscriptionSettings
import ru.quasano.sdk.fines.domain.push.channel.PushChannel
import rx.Completable
import rx.Single
import app.nordelor.NordeLorRetrofitApi
import app.nordelor.SubscriptionApi
import string.source.StringSource

internal class PushChannelRepositoryImpl constructor(
    private val preference: SdkPreferences,
    private val uuidRepository: StringSource,
    private val api: SubscriptionApi,
    private val subscriptionApi: NordeLorRetrofitApi
) : PushChannelManager {

    override fun observeEvents(): Single<SubscriptionSettings> {
        // The token fills exactly one of the two token arguments, chosen by
        // YooFinesSDK.sendMetrics, and the other argument is null.
        return api.getSubscription(preference.instanceId, getTokenIfEnabled(), getTokenIfDisabled())
            .map { finesSubscriber ->
                val notificationChannels = finesSubscriber?.notificationChannels
                // A null subscriber or channel list counts as having no channels, so each flag
                // becomes false.
                val isPushFines = notificationChannels?.any { it.type == "PushYooFines" } ?: false
                val isPushWallet =
                    notificationChannels?.any { it.type == "PushYooWallet" } ?: false
                val isPushNav = notificationChannels?.any { it.type == "PushNavigator" } ?: false
                SubscriptionSettings().apply {
                    setSubscriptionEmail(true)
                    setSubscriptionPushFines(isPushFines)
                    setSubscriptionPushNav(isPushNav)
                    setSubscriptionPushWallet(isPushWallet)
                }
            }
            .onErrorResumeNext { fallbackOnBadRequest(it) }
    }

    override fun unsubscribe(channel: PushChannel): Completable {
        return subscriptionApi.deletePushChannel(preference.instanceId.orEmpty(), channel.key)
    }

    override fun subscribe(channel: PushChannel): Completable {
        // The channel is created only after the uuid Single succeeds, and a uuid error fails the
        // returned Completable.
        return uuidRepository.getValue().flatMapCompletable { uuid ->
            subscriptionApi.createPushChannel(
                preference.instanceId.orEmpty(),
                NotificationChannelRequest(channel.key, uuid)
            )
        }
    }

    private fun getTokenIfEnabled(): String? {
        return if (YooFinesSDK.sendMetrics) preference.passportToken else null
    }

    private fun getTokenIfDisabled(): String? {
        return if (!YooFinesSDK.sendMetrics) preference.passportToken else null
    }

    // On HTTP 400 falls back to settings with only email enabled
    private fun fallbackOnBadRequest(e: Throwable): Single<SubscriptionSettings> {
        if (e is HttpException && e.code() == HttpURLConnection.HTTP_BAD_REQUEST)
            return Single.just(SubscriptionSettings().apply {
                setSubscriptionEmail(true)
                setSubscriptionPushFines(false)
                setSubscriptionPushNav(false)
                setSubscriptionPushWallet(false)
            })
        // Any other error, including other HTTP codes, is passed downstream unchanged.
        return Single.error(e)
    }
}
