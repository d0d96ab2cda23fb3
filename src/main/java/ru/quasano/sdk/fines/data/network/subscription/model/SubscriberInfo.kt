/*
 * Holds the subscriber's type and id as private nullable fields that Gson fills from JSON.
 */
package ru.quasano.sdk.fines.data.network.subscription.model

import com.google.gson.annotations.SerializedName

internal class SubscriberInfo {
    @SerializedName("type")
    private var type: String? = null

    @SerializedName("id")
    private var id: String? = null
}
