/*
 * Holds a list of download profiler settings plus a boolean flag, mapped from JSON by Gson and
 * flattened into a Parcel. The list is written as a count followed by each item's own parcel form,
 * then the boolean as 0 or 1. createFromParcel reads them back in exactly that order, so a change
 * to one side must be matched on the other.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class AccountInfoProfilerSettingsDto(
    @SerializedName("download_patterns")
    public val downloadPatterns: List<AccountInfoDownloadProfilerSettingsDto>,
    @SerializedName("api_requests")
    public val apiRequests: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Size followed by the items, without per-item null markers
        out.writeInt(downloadPatterns.size)
        for (item in downloadPatterns) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(if(apiRequests) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoProfilerSettingsDto> = object :
            Parcelable.Creator<AccountInfoProfilerSettingsDto> {
            public override fun createFromParcel(parcel: Parcel): AccountInfoProfilerSettingsDto {
                val size = parcel.readInt()
                // The capacity is preset to the count read, and an empty list writes 0 and reads
                // back as an empty list.
                val downloadPatterns = ArrayList<AccountInfoDownloadProfilerSettingsDto>(size)
                repeat(size) { downloadPatterns.add(AccountInfoDownloadProfilerSettingsDto.CREATOR.createFromParcel(parcel)) }
                // The boolean is read only after every list item has been consumed, and any
                // nonzero int reads back as true.
                return AccountInfoProfilerSettingsDto(downloadPatterns, parcel.readInt() != 0)
            }

            public override fun newArray(size: Int): Array<AccountInfoProfilerSettingsDto?> = arrayOfNulls(size)
        }
    }
}
