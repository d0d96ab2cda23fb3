/*
 * Holds the ipAddress JSON field in the property idAddress, which only deserialization sets.
 * equals, hashCode and toString all read it, so on an unfilled instance they throw.
 */
package app.transfer.model

import com.google.gson.annotations.SerializedName

class DeviceDetails {
    @SerializedName("ipAddress")
    private lateinit var idAddress: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceDetails) return false

        if (idAddress != other.idAddress) return false

        return true
    }

    override fun hashCode(): Int {
        return idAddress.hashCode()
    }

    override fun toString(): String {
        return "DeviceDetails(idAddress=$idAddress)"
    }

}
