/*
 * Holds a named toggle with an enabled flag and an optional string value from JSON, and parcels
 * them as an int, then name, then value, which CREATOR reads back in that order.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class AccountToggleDto(
    @JsonKey("enabled")
    val enabled: Boolean,
    @JsonKey("name")
    val name: String,
    @JsonKey("value")
    val value: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // enabled is stored as 1 or 0; the reader maps any nonzero int to true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountToggleDto> = object : Parcelable.Creator<AccountToggleDto> {
            override fun createFromParcel(parcel: Parcel): AccountToggleDto {
                return AccountToggleDto(
                    parcel.readInt() != 0, parcel.readString()!!, parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AccountToggleDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
