/*
 * Holds user and device details that Gson fills in. Both fields are lateinit, and only
 * deserialization sets them, because no constructor or setter assigns them. equals, hashCode and
 * toString all read both fields, so calling any of them on an unfilled instance throws
 * UninitializedPropertyAccessException.
 */
package app.transfer.model

import com.google.gson.annotations.SerializedName

class ClientDetails {
    @SerializedName("user")
    private lateinit var user: UserDetails

    @SerializedName("device")
    private lateinit var device: DeviceDetails

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientDetails) return false

        if (user != other.user) return false
        if (device != other.device) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + device.hashCode()
        return result
    }

    override fun toString(): String {
        val user = user
        val device = device
        return "ClientDetails(user=$user, device=$device)"
    }
}
