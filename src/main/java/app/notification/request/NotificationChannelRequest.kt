/*
 * A Gson request body that pairs an application type with a uuid serialized as "address". Equality
 * and hashing use both fields, and toString labels it AddNotificationChannelRequest.
 */
package app.notification.request

import com.google.gson.annotations.SerializedName

class NotificationChannelRequest(
    @SerializedName("applicationType") private val applicationType: String,
    @SerializedName("address") private val uuid: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationChannelRequest) return false

        if (applicationType != other.applicationType) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationType.hashCode()
        // The 31-multiplier combination uses the same two fields as equals, so equal requests
        // always hash alike.
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddNotificationChannelRequest(" +
            "applicationType=$applicationType, " +
            "uuid=$uuid)"
    }
}
