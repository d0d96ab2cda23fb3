/*
 * Carries a city's id and name from Gson and through a Parcel; CityDtoCreator, exposed as CREATOR,
 * reads the int and then the string in the order writeToParcel wrote them.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A city: its id and its name.
 */
public data class BaseCityDto(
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
        public val CREATOR: Parcelable.Creator<BaseCityDto> = CityDtoCreator()
    }

    public class CityDtoCreator : Parcelable.Creator<BaseCityDto> {
        /**
         * The !! holds for any parcel this class wrote, because title can never be null here.
         */
        override fun createFromParcel(parcel: Parcel): BaseCityDto = BaseCityDto(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BaseCityDto?> = arrayOfNulls(size)
    }
}
