/*
 * Pairs a latitude and a longitude as floats, filled by Gson from JSON keys and copied through a
 * Parcel as two bare floats, latitude first.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseGeoCoordinatesDto(
    @SerializedName("latitude")
    private val latitude: Float,
    @SerializedName("longitude")
    private val longitude: Float,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(latitude)
        out.writeFloat(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseGeoCoordinatesDto> = GeoCoordinatesDtoCreator()
    }

    class GeoCoordinatesDtoCreator : Parcelable.Creator<BaseGeoCoordinatesDto> {
        /**
         * Reads latitude before longitude to match writeToParcel; both are non-null, so no
         * presence flags are used.
         */
        override fun createFromParcel(parcel: Parcel): BaseGeoCoordinatesDto = BaseGeoCoordinatesDto(
            latitude = parcel.readFloat(),
            longitude = parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<BaseGeoCoordinatesDto?> = arrayOfNulls(size)
    }
}
