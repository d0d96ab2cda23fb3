/*
 * Holds one optional is_affiliate flag read from JSON by Gson and carries it across Android
 * Parcels. A presence marker is written before the value so that a null flag survives the round
 * trip.
 */
package com.vk.api.generated.link.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinkAliexpressPropertiesDto(
    @SerializedName("is_affiliate")
    private val isAffiliate: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null flag writes only 0, true writes 1 then 1, and false writes 1 then 0, so the
        // reader must check the marker before reading the value.
        if (isAffiliate == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(if (isAffiliate) 1 else 0); }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAliexpressPropertiesDto> = object : Parcelable.Creator<LinkAliexpressPropertiesDto> {
            override fun createFromParcel(parcel: Parcel): LinkAliexpressPropertiesDto = LinkAliexpressPropertiesDto(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            )

            override fun newArray(size: Int): Array<LinkAliexpressPropertiesDto?> = arrayOfNulls(size)
        }
    }

}
