/*
 * Describes a station with a required ID and name plus an optional city ID and color, filled from
 * JSON by Gson and round-tripped through an Android Parcel in a fixed field order.
 */
package com.vk.api.generated.database.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param id - Station ID.
 * @param name - Station name.
 * @param cityId - City ID.
 * @param color - Station color.
 */
data class DatabaseStationDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("color")
    val color: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
        // The optional city ID is written as a flag int then the value, so 42 becomes 1, 42 and
        // null becomes a single 0.
        cityId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseStationDto> {
            override fun createFromParcel(parcel: Parcel): DatabaseStationDto = DatabaseStationDto(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                cityId = when(parcel.readInt()) {
                    // The flag must be consumed before color is read, or the string would be taken
                    // from the wrong position.
                    0 -> null
                    else -> parcel.readInt()
                },
                color = parcel.readString()
            )

            override fun newArray(size: Int): Array<DatabaseStationDto?> = arrayOfNulls(size)
        }
    }
}
