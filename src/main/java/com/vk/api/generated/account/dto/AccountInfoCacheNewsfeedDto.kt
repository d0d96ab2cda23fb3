/*
 * Holds the newsfeed cache settings: an optional item limit, an optional ttl and an optional smart
 * feed merge block. In the parcel, each field appears in declaration order as a flag followed by
 * its value, and the merge block writes itself inline through its own writeToParcel; the creator
 * mirrors that order. Nothing here checks the integer ranges, so zero or negative values pass
 * through unchanged.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoCacheNewsfeedDto(
    @field:SerializedName("fetch_items_limit")
    private val fetchItemsLimit: Int? = null,

    @field:SerializedName("ttl")
    private val ttl: Int? = null,

    @field:SerializedName("smart_feed_merge")
    private val smartFeedMerge: AccountInfoCacheNewsfeedSmartFeedMergeDto? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (fetchItemsLimit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fetchItemsLimit)
            }
            if (ttl == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ttl)
            }
            if (smartFeedMerge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The merge block has no nullable fields, so after this flag it always writes a
                // type name and then one int.
                smartFeedMerge.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfoCacheNewsfeedDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoCacheNewsfeedDto = with(parcel) {
                AccountInfoCacheNewsfeedDto(
                    fetchItemsLimit = if (readInt() == 0) null else readInt(),
                    ttl = if (readInt() == 0) null else readInt(),
                    smartFeedMerge = if (readInt() == 0) null else AccountInfoCacheNewsfeedSmartFeedMergeDto.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<AccountInfoCacheNewsfeedDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
