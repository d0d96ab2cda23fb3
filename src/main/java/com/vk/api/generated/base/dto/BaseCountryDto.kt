/*
 * Carries a country's id and name from Gson and through a Parcel; CountryDtoCreator, published as
 * CREATOR, reads them back in writeToParcel's order.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A country: its id and its name.
 */
public data class BaseCountryDto(
    @SerializedName("id")
    public val id: Int,
    @SerializedName("title")
    public val title: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BaseCountryDto> = CountryDtoCreator()
    }

    public class CountryDtoCreator : Parcelable.Creator<BaseCountryDto> {
        /**
         * Arguments are positional: id is read first and title second, matching the writes.
         * Because title is never null, the !! holds.
         */
        override fun createFromParcel(parcel: Parcel): BaseCountryDto = BaseCountryDto(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BaseCountryDto?> = arrayOfNulls(size)
    }
}
