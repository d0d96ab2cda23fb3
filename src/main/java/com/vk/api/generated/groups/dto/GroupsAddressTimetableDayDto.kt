package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Working hours of one day, in minutes from midnight.
 */
data class GroupsAddressTimetableDayDto(
    @SerializedName("open_time")
    val openTime: Int? = null,
    @SerializedName("close_time")
    val closeTime: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (openTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(openTime)
        }
        if (closeTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(closeTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupsAddressTimetableDayDto> {
        override fun createFromParcel(parcel: Parcel): GroupsAddressTimetableDayDto = GroupsAddressTimetableDayDto(
            openTime = if (parcel.readInt() == 0) null else parcel.readInt(),
            closeTime = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<GroupsAddressTimetableDayDto?> = arrayOfNulls(size)
    }
}
