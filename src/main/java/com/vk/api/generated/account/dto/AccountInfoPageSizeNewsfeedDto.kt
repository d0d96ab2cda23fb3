/*
 * Holds optional top and recent section settings for the newsfeed page size. Each section is
 * parcelled as a presence flag followed by that section's own fields. writeToParcel and
 * createFromParcel both handle top first, then recent, and leave the section contents to
 * AccountInfoPageSizeNewsfeedSectionDto.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AccountInfoPageSizeNewsfeedDto(
    @SerializedName("top")
    public val top: AccountInfoPageSizeNewsfeedSectionDto? = null,
    @SerializedName("recent")
    public val recent: AccountInfoPageSizeNewsfeedSectionDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * With top set and recent null the parcel holds 1, top's fields, 0. If a section's writer and
     * its CREATOR disagree on the field count, the recent flag is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            top.writeToParcel(parcel, flags)
        }
        if (recent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recent.writeToParcel(parcel, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoPageSizeNewsfeedDto> = object :
                Parcelable.Creator<AccountInfoPageSizeNewsfeedDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoPageSizeNewsfeedDto =
                AccountInfoPageSizeNewsfeedDto(
                    if (parcel.readInt() == 0) null else AccountInfoPageSizeNewsfeedSectionDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) AccountInfoPageSizeNewsfeedSectionDto.CREATOR.createFromParcel(parcel) else null,
                )

            override fun newArray(size: Int): Array<AccountInfoPageSizeNewsfeedDto?> = arrayOfNulls(size)
        }
    }
}
