/*
 * Carries two adult-status flags from JSON and across Android Parcels, with each one encoded as an
 * int.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AccountInfoMarketAdult18plusDto(
    @SerializedName("is_adult_by_profile")
    public val isAdultByProfile: Boolean,
    @SerializedName("is_adult_confirm")
    public val isAdultConfirm: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0. createFromParcel treats any nonzero int as true, and it must
        // read isAdultByProfile before isAdultConfirm to match this order.
        parcel.writeInt(if (isAdultByProfile) 1 else 0)
        parcel.writeInt(if (isAdultConfirm) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoMarketAdult18plusDto> = object :
                Parcelable.Creator<AccountInfoMarketAdult18plusDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoMarketAdult18plusDto =
                AccountInfoMarketAdult18plusDto(parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<AccountInfoMarketAdult18plusDto?> = arrayOfNulls(size)
        }
    }
}
