/*
 * Parses the subscription list response on top of SubscriptionErrorResponse. The fetch path reads
 * only subscribedDocuments, exposed as a plain Java field through JvmField, and treats a missing
 * key as an empty list. Subscriber info, creation time and notification channels are parsed but
 * kept internal.
 */
package ru.quasano.sdk.fines.data.network.subscription.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

internal class SubscriptionsResponse : SubscriptionErrorResponse() {

    @SerializedName("subscribedDocuments")
    @JvmField
    var subscribedDocuments: List<SubscribedDocument>? = null

    @SerializedName("subscriberInfo")
    private var subscriberInfo: SubscriberInfo? = null

    @SerializedName("createDateTime")
    private var createDateTime: String? = null

    @SerializedName("notificationChannels")
    val notificationChannels: List<NotificationChannel>? = null

}
