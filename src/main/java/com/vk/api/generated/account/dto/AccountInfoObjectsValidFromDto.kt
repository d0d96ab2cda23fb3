/*
 * Holds two optional integers, discover_posts and discover_categories, mapped from JSON and passed
 * through Android Parcels. Each one is written as an int flag plus the value when present, and
 * createFromParcel reads them back in the same order.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AccountInfoObjectsValidFromDto(
    @SerializedName("discover_posts")
    public val discoverPosts: Int? = null,
    @SerializedName("discover_categories")
    public val discoverCategories: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * With discoverPosts null and discoverCategories 5 the parcel gets 0, 1, 5. Reading the first
     * flag as 0 moves straight on to the second flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (discoverPosts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discoverPosts)
        }
        if (discoverCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discoverCategories)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoObjectsValidFromDto> = object :
                Parcelable.Creator<AccountInfoObjectsValidFromDto> {
            // Both conditionals mean the same thing: a zero flag yields null, and otherwise the
            // next int is the value.
            override fun createFromParcel(parcel: Parcel): AccountInfoObjectsValidFromDto =
                AccountInfoObjectsValidFromDto(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                )

            override fun newArray(size: Int): Array<AccountInfoObjectsValidFromDto?> = arrayOfNulls(size)
        }
    }
}
