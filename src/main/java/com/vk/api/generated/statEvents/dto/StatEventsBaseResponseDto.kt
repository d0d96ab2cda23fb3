package com.vk.api.generated.statEvents.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The answer of statEvents.add: the ids of the events the server could not take, if any.
 */
data class StatEventsBaseResponseDto(
    @SerializedName("failed_ids")
    val failedIds: List<Int>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A 1 or 0 flag comes before the optional list, then its size and the ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (failedIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(failedIds.size)
            failedIds.forEach { parcel.writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatEventsBaseResponseDto> = object : Parcelable.Creator<StatEventsBaseResponseDto> {
            override fun createFromParcel(parcel: Parcel): StatEventsBaseResponseDto = StatEventsBaseResponseDto(
                failedIds = if (parcel.readInt() == 0) null else buildList { repeat(parcel.readInt()) { add(parcel.readInt()) } }
            )

            override fun newArray(size: Int): Array<StatEventsBaseResponseDto?> = arrayOfNulls(size)
        }
    }
}
