/*
 * Carries a city ID and name, mapped from JSON keys by Gson annotations, and round-trips them
 * through an Android Parcel.
 */
package com.vk.api.generated.database.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param id - City ID.
 * @param title - City name.
 */
data class DatabaseCityByIdDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseCityByIdDto> {
            // Reads id then title, the order writeToParcel writes them; the non-null assertion
            // relies on title having been written as a non-null string.
            override fun createFromParcel(parcel: Parcel): DatabaseCityByIdDto = DatabaseCityByIdDto(
                id = parcel.readInt(),
                title = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<DatabaseCityByIdDto?> = arrayOfNulls(size)
        }
    }
}
