/*
 * Holds an optional delay and an optional list of description strings for a comment restriction,
 * read from JSON and passed through Android Parcels. The delay is handled before the list in both
 * directions.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AccountInfoObjectsCommentRestrictionDto(
    @SerializedName("delay")
    public val delay: Int? = null,
    @SerializedName("descriptions")
    public val descriptions: List<String>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null delay writes only flag 0, while a delay of 30 writes 1 then 30.
        if (delay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delay)
        }
        // The list needs no flag of its own. writeStringList records a null list as length -1 and
        // createStringArrayList turns that back into null, while an empty list stays empty.
        parcel.writeStringList(descriptions)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoObjectsCommentRestrictionDto> = object :
                Parcelable.Creator<AccountInfoObjectsCommentRestrictionDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoObjectsCommentRestrictionDto =
                AccountInfoObjectsCommentRestrictionDto(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                )

            override fun newArray(size: Int): Array<AccountInfoObjectsCommentRestrictionDto?> = arrayOfNulls(size)
        }
    }
}
