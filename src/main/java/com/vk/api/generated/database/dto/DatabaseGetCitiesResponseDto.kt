/*
 * Wraps a city search result, a total count and a list of city DTOs, parsed from JSON by Gson and
 * passed through an Android Parcel. The count and the list size are written separately and never
 * checked against each other.
 */
package com.vk.api.generated.database.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatabaseGetCitiesResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<DatabaseCityDto>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(count)
        // The list size comes before the items so the creator knows how many to read; for example,
        // count 120 with two items writes 120, 2, then both cities' fields.
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseGetCitiesResponseDto> {
            override fun createFromParcel(parcel: Parcel): DatabaseGetCitiesResponseDto = DatabaseGetCitiesResponseDto(
                count = parcel.readInt(),
                items = parcel.readInt().let { size ->
                    ArrayList<com.vk.api.generated.database.dto.DatabaseCityDto>(size).apply {
                        repeat(size) {
                            // Items are read through the city creator directly because
                            // writeToParcel wrote their fields inline, with no class name before
                            // them.
                            add(DatabaseCityDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<DatabaseGetCitiesResponseDto?> = arrayOfNulls(size)
        }
    }
}
