/*
 * Implements the NordeLorApi subscription calls on top of SubscriptionApi. Every request carries
 * the passport token from SdkPreferences, in one of two forms chosen by YooFinesSDK.sendMetrics.
 * Outgoing subscriptions become DocumentDto lists built from number, type label and title. Fetched
 * SubscribedDocument entries come back through toSubscription, where entries of unknown type are
 * dropped and a 400 response becomes an empty list.
 */
package ru.quasano.sdk.fines.data.network.subscription

import app.checkout.SdkPreferences
import app.nordelor.NordeLorApi
import app.nordelor.SubscriptionApi
import java.net.HttpURLConnection
import retrofit2.HttpException
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.subscription.model.DocumentDto
import ru.quasano.sdk.fines.data.network.subscription.model.DocumentsRequest
import ru.quasano.sdk.fines.data.network.subscription.model.SubscriptionRequest
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Completable
import rx.Single

internal class AuthSubscriptionRepositoryImpl(private val api: SubscriptionApi,
                                              private val preference: SdkPreferences) : NordeLorApi {

    /**
     * Exactly one of this and getToken is non-null. With sendMetrics true the token goes out as a
     * Bearer value, otherwise as the plain token, and every call below passes both.
     */
    private fun getBearerToken(): String? =
            if (YooFinesSDK.sendMetrics) "Bearer ${preference.passportToken}" else null

    private fun getToken(): String? =
            if (!YooFinesSDK.sendMetrics) preference.passportToken else null

    /**
     * Sends the subscription's reference to deleteDocument with the same token pair.
     */
    override fun subscribe(instanceId: String, oAuthMoneyToken: String, subscription: Subscription): Completable {
        return api.deleteDocument(instanceId,
                getBearerToken(),
                getToken(),
                subscription.reference)
    }


    /**
     * A null response or a null document list yields an empty list. An entry without a value
     * throws IllegalStateException from toSubscription, which is not caught here, so the whole
     * Single fails instead of skipping that entry.
     */
    override fun fetchSubscriptions(instanceId: String, uuid: String): Single<List<Subscription>> =
            api.getSubscription(instanceId,
                    getBearerToken(),
                    getToken())
                    .map {
                        // documents of an unknown type are skipped
                        it?.subscribedDocuments?.mapNotNull { document ->
                            try {
                                document.toSubscription()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                                null
                            }
                        } ?: mutableListOf()
                    }
                    .onErrorResumeNext { e -> recoverFromBadRequest(e) }

    override fun updateSubscriptions(instanceId: String, oAuthMoneyToken: String, subscriptions: List<Subscription>): Completable {
        return api.addDocuments(instanceId,
                getBearerToken(),
                getToken(),
                DocumentsRequest(
                        subscriptions.map {
                            DocumentDto(it.number,
                                    Subscription.getTypeLabel(it),
                                    it.title)
                        }
                )
        )
    }

    /**
     * Unlike updateSubscriptions, the request also carries the application type name and uuid
     * alongside the same document list.
     */
    override fun updateSubscriptionsForUser(instanceId: String, uuid: String, subscriptions: List<Subscription>): Completable {
        return api.createSubscription(instanceId,
                getBearerToken(),
                getToken(),
                SubscriptionRequest(
                        subscriptions.map {
                            DocumentDto(it.number, Subscription.getTypeLabel(it), it.title)
                        },
                        YooFinesSDK.applicationType.name,
                        uuid
                )

        )
    }

    // a 400 response means there are no subscriptions yet
    private fun recoverFromBadRequest(e: Throwable): Single<List<Subscription>> {
        // Only an HttpException with code 400 is swallowed; other HTTP codes and network or
        // parsing errors reach the subscriber unchanged.
        if (e is HttpException && e.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            return Single.just(emptyList())
        } else {
            return Single.error(e)
        }
    }
}
