/*
 * Describes one token source as a Parcelable so it can be passed between Android processes: a user
 * id, uuid, token, expiry time, weight and optional provider package. The Parcel constructor and
 * writeToParcel must read and write the six fields in the same order, and CREATOR rebuilds
 * instances through that constructor. fromSilentAuthInfo builds an instance by copying the same
 * six values out of a SilentAuthInfo. Equality, hashing and toString use every field.
 */
package com.vk.silentauth

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

/**
 * expireTime and weight are private, so outside code sees them only through equality, toString and
 * the parcel.
 */
class SilentTokenProviderInfo(
    val userId: UserId,
    val uuid: String,
    val token: String,
    private val expireTime: Long,
    private val weight: Int,
    val applicationProviderPackage: String?
) : Parcelable {

    /**
     * The read order must mirror writeToParcel exactly. The non-null assertions throw if the user
     * id, uuid or token was written as null, while the provider package may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserId::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested UserId is always written with flags 0, whatever flags were passed in.
        parcel.writeParcelable(userId, 0)
        parcel.writeString(uuid)
        parcel.writeString(token)
        parcel.writeLong(expireTime)
        parcel.writeInt(weight)
        parcel.writeString(applicationProviderPackage)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SilentTokenProviderInfo) return false

        if (userId != other.userId) return false
        if (uuid != other.uuid) return false
        if (token != other.token) return false
        if (expireTime != other.expireTime) return false
        if (weight != other.weight) return false
        if (applicationProviderPackage != other.applicationProviderPackage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + (applicationProviderPackage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SilentTokenProviderInfo(userId=$userId, uuid=$uuid, token=$token, expireTime=$expireTime, " +
            "weight=$weight, applicationProviderPackage=$applicationProviderPackage)"
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SilentTokenProviderInfo> {

            override fun createFromParcel(parcel: Parcel): SilentTokenProviderInfo {
                return SilentTokenProviderInfo(parcel)
            }

            override fun newArray(size: Int): Array<SilentTokenProviderInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies the values field by field, with no validation or conversion.
         */
        fun fromSilentAuthInfo(silentAuthInfo: SilentAuthInfo): SilentTokenProviderInfo {
            return SilentTokenProviderInfo(
                silentAuthInfo.userId,
                silentAuthInfo.uuid,
                silentAuthInfo.token,
                silentAuthInfo.expireTime,
                silentAuthInfo.weight,
                silentAuthInfo.applicationProviderPackage
            )
        }
    }
}
