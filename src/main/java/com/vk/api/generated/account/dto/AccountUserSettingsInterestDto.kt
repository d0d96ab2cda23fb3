/*
 * Holds a title and value pair read from JSON, both private and non-null, and parcels them as two
 * strings in that order for CREATOR to restore.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @param title - title of the interest
 * @param value - value of the interest
 */
data class AccountUserSettingsInterestDto(
    @JsonKey("title")
    private val title: String,
    @JsonKey("value")
    private val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUserSettingsInterestDto> = object : Parcelable.Creator<AccountUserSettingsInterestDto> {
            override fun createFromParcel(parcel: Parcel): AccountUserSettingsInterestDto {
                // Both reads use !!, so a parcel holding a null string for either field throws
                // NullPointerException instead of building the object; the first string read
                // becomes title.
                return AccountUserSettingsInterestDto(
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AccountUserSettingsInterestDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
