/*
 * Holds two optional integer counts under the valid_from key of the discover cache, filled by Gson
 * and parcelled inside AccountInfoCacheDiscoverDto. Each field is written as a presence flag, then
 * the value only when it is non-null, and the creator reads them back in the same order.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoCacheDiscoverValidFromDto(
    @field:SerializedName("posts")
    private val posts: Int? = null,

    @field:SerializedName("categories")
    private val categories: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (posts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(posts)
            }
            if (categories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(categories)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfoCacheDiscoverValidFromDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoCacheDiscoverValidFromDto = with(parcel) {
                AccountInfoCacheDiscoverValidFromDto(
                    posts = if (readInt() == 0) null else readInt(),
                    categories = if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<AccountInfoCacheDiscoverValidFromDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
