/*
 * Describes a city with a required ID and name plus optional area, region, country and an
 * important flag, filled from JSON by Gson and moved across an Android Parcel. writeToParcel and
 * the creator must list the six fields in the same order, since Parcel data carries no field
 * names.
 */
package com.vk.api.generated.database.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.google.gson.annotations.SerializedName

/**
 * @param id - City ID.
 * @param title - City name.
 * @param region - Region name.
 * @param country - Country name.
 */
data class DatabaseCityDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("important")
    val important: BaseBoolIntDto? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(title)
        writeString(area)
        writeString(region)
        writeString(country)
        // Written as a nested Parcelable; a null flag is recorded and read back as null.
        writeParcelable(important, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseCityDto> {
            // Reads in write order; readParcelable uses this class's class loader to rebuild the
            // nested flag's type.
            override fun createFromParcel(parcel: Parcel): DatabaseCityDto = DatabaseCityDto(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                area = parcel.readString(),
                region = parcel.readString(),
                country = parcel.readString(),
                important = parcel.readParcelable(DatabaseCityDto::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<DatabaseCityDto?> = arrayOfNulls(size)
        }
    }
}
