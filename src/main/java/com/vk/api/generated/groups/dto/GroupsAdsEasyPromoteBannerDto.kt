/*
 * Holds the link of an easy-promote banner, which Gson reads from "link_url". It is parceled as a
 * single string, and AdsEasyPromoteBannerDtoCreator reads that string back into a new instance.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param linkUrl - Link URL
 */
public data class GroupsAdsEasyPromoteBannerDto(
    @SerializedName("link_url")
    private val linkUrl: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkUrl)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsAdsEasyPromoteBannerDto> =
                AdsEasyPromoteBannerDtoCreator()
    }

    public class AdsEasyPromoteBannerDtoCreator : Parcelable.Creator<GroupsAdsEasyPromoteBannerDto> {
        /**
         * The !! throws NullPointerException if the parcel holds a null string, because linkUrl is
         * declared non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
                GroupsAdsEasyPromoteBannerDto(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<GroupsAdsEasyPromoteBannerDto?>(size)
    }
}
