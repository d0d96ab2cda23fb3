/*
 * Groups the discover and newsfeed cache sections, and either may be absent. writeToParcel puts a
 * 0 or 1 flag before each section and lets a present section write its own fields right after the
 * flag. createFromParcel checks each flag and hands the same parcel to that section's CREATOR,
 * which consumes exactly the fields it wrote. Swapping the order of discover and newsfeed on only
 * one side would misread every value that follows.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoCacheDto(
    @field:SerializedName("discover")
    private val discover: AccountInfoCacheDiscoverDto? = null,

    @field:SerializedName("newsfeed")
    private val newsfeed: AccountInfoCacheNewsfeedDto? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (discover == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object receives the same flags value that was passed to this method.
                discover.writeToParcel(this, flags)
            }
            if (newsfeed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                newsfeed.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfoCacheDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoCacheDto = with(parcel) {
                AccountInfoCacheDto(
                    discover = if (readInt() == 0) null else AccountInfoCacheDiscoverDto.CREATOR.createFromParcel(this),
                    newsfeed = if (readInt() == 0) null else AccountInfoCacheNewsfeedDto.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<AccountInfoCacheDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
