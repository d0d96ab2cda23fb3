/*
 * Wraps an optional newsfeed page-size object from JSON. It parcels the object by writing a
 * presence flag and then letting the nested object write its own fields.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AccountInfoPageSizeDto(
    @SerializedName("newsfeed")
    public val newsfeed: AccountInfoPageSizeNewsfeedDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (newsfeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested writer appends its fields directly to this parcel. So createFromParcel
            // must pass the same parcel to AccountInfoPageSizeNewsfeedDto.CREATOR right after it
            // reads the flag.
            newsfeed.writeToParcel(parcel, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoPageSizeDto> = object :
                Parcelable.Creator<AccountInfoPageSizeDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoPageSizeDto =
                AccountInfoPageSizeDto(
                    if (parcel.readInt() == 0) null else AccountInfoPageSizeNewsfeedDto.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<AccountInfoPageSizeDto?> = arrayOfNulls(size)
        }
    }
}
