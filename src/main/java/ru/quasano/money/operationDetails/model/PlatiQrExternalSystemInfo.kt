/*
 * Describes an operation reported by an outside system. Gson fills it from JSON, taking type from
 * the "system" key, and it moves between components as a Parcelable. It is the concrete
 * ExternalSystemInfo here and overrides type and operationId, while the three other text fields
 * may be null. writeToParcel and the nested creator share a fixed order of five strings, with the
 * enum saved by its constant name.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Данные из внеешней системы для Платежей по QR.
 */
internal class PlatiQrExternalSystemInfo(
    @SerializedName("system")
    override val type: ExternalSystemType,
    @SerializedName("operationId")
    override val operationId: String,
    @SerializedName("authCode")
    val authCode: String?,
    @SerializedName("orgName")
    val orgName: String?,
    @SerializedName("merchantName")
    val merchantName: String?
) : ExternalSystemInfo() {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatiQrExternalSystemInfo) return false
        if (type != other.type) return false
        if (operationId != other.operationId) return false
        if (authCode != other.authCode) return false
        if (orgName != other.orgName) return false
        if (merchantName != other.merchantName) return false
        return true
    }

    /**
     * Each absent nullable field adds 0, so hashing follows equals field for field.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + (authCode?.hashCode() ?: 0)
        result = 31 * result + (orgName?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatiQrExternalSystemInfo(system=$type, operationId=$operationId, authCode=$authCode, orgName=$orgName, merchantName=$merchantName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name, not its Gson name, and valueOf restores it;
        // renaming a constant makes valueOf throw on parcels written under the old name.
        parcel.writeString(type.name)
        parcel.writeString(operationId)
        parcel.writeString(authCode)
        parcel.writeString(orgName)
        parcel.writeString(merchantName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlatiQrExternalSystemInfo> = PlatiQrExternalSystemInfoCreator()
    }

    internal class PlatiQrExternalSystemInfoCreator : Parcelable.Creator<PlatiQrExternalSystemInfo> {
        override fun createFromParcel(parcel: Parcel): PlatiQrExternalSystemInfo {
            // Reads mirror writeToParcel: system name, operationId, then the three nullable
            // strings. valueOf throws for an unknown name, and the !! check throws for a missing
            // one.
            val system = ExternalSystemType.valueOf(parcel.readString()!!)
            val operationId = parcel.readString()!!
            val authCode = parcel.readString()
            val orgName = parcel.readString()
            val merchantName = parcel.readString()
            return PlatiQrExternalSystemInfo(system, operationId, authCode, orgName, merchantName)
        }

        override fun newArray(size: Int): Array<PlatiQrExternalSystemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
