/*
 * Holds a notification channel's type and address as nullable JSON fields that default to null, so
 * absent keys stay null; equality and hashing use both fields.
 */
package ru.quasano.sdk.fines.data.network.subscription.model

import com.google.gson.annotations.SerializedName

internal class NotificationChannel(
        @SerializedName("type") val type: String? = null,
        @SerializedName("address") val address: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationChannel) return false

        if (type != other.type) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Null fields hash as 0, so a channel with both fields null hashes to 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationChannel(type=$type, address=$address)"
    }
}
