/*
 * Holds the optional discover section of the cached account info, which Gson fills through the
 * SerializedName keys and which travels between Android components as a Parcelable. Each nullable
 * field goes into the parcel as an int flag, 0 for null and 1 for present, with the value
 * following only when it is present. createFromParcel reads the same flags in the same order, so
 * the field order in writeToParcel and in the constructor call must stay matched.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoCacheDiscoverDto(
    @field:SerializedName("preload")
    private val preload: Int? = null,

    @field:SerializedName("preload_not_seen")
    private val preloadNotSeen: Int? = null,

    @field:SerializedName("valid_from")
    private val validFrom: AccountInfoCacheDiscoverValidFromDto? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (preload == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(preload)
            }
            if (preloadNotSeen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(preloadNotSeen)
            }
            if (validFrom == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes its own fields inline right after the flag, so its
                // parcel layout becomes part of this one's.
                validFrom.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfoCacheDiscoverDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoCacheDiscoverDto = with(parcel) {
                // Kotlin evaluates these arguments left to right, so each flag readInt runs before
                // its value readInt; preload=5 is stored as 1, 5, while null is stored as a single
                // 0.
                AccountInfoCacheDiscoverDto(
                    preload = if (readInt() == 0) null else readInt(),
                    preloadNotSeen = if (readInt() == 0) null else readInt(),
                    validFrom = if (readInt() == 0) null else AccountInfoCacheDiscoverValidFromDto.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<AccountInfoCacheDiscoverDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
