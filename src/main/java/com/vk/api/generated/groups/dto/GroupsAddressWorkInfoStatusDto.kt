/*
 * Lists the possible work states of an address. Each constant carries its API string, which is
 * used both as its Gson serialized name and as value. In a parcel, the constant travels as its
 * Kotlin name, and the creator maps that name back with valueOf.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public enum class GroupsAddressWorkInfoStatusDto(
    public val `value`: String,
) : Parcelable {
    @SerializedName("no_information")
    NO_INFORMATION("no_information"),
    @SerializedName("temporarily_closed")
    TEMPORARILY_CLOSED("temporarily_closed"),
    @SerializedName("always_opened")
    ALWAYS_OPENED("always_opened"),
    @SerializedName("timetable")
    TIMETABLE("timetable"),
    @SerializedName("forever_closed")
    FOREVER_CLOSED("forever_closed"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant's name, such as "TIMETABLE", not value "timetable", because valueOf
        // in the creator matches only names.
        out.writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsAddressWorkInfoStatusDto> = WorkInfoStatusDtoCreator()
    }

    public class WorkInfoStatusDtoCreator : Parcelable.Creator<GroupsAddressWorkInfoStatusDto> {
        /**
         * A null string fails at !!, and a string that names no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
                GroupsAddressWorkInfoStatusDto.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<GroupsAddressWorkInfoStatusDto?>(size)
    }
}
