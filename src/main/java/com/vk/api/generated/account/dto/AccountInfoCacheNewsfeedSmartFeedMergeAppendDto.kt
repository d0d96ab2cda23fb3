/*
 * Wraps one required boolean, enable_button, for the append part of smart feed merge. The field
 * cannot be null, so there is no presence flag and the object takes exactly one int in the parcel.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoCacheNewsfeedSmartFeedMergeAppendDto(
    @field:SerializedName("enable_button")
    private val enableButton: Boolean
) : Parcelable {
    // 1 for true, 0 for false
    override fun hashCode(): Int = if (enableButton) 1 else 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfoCacheNewsfeedSmartFeedMergeAppendDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoCacheNewsfeedSmartFeedMergeAppendDto = with(parcel) {
                AccountInfoCacheNewsfeedSmartFeedMergeAppendDto(
                    enableButton = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AccountInfoCacheNewsfeedSmartFeedMergeAppendDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
