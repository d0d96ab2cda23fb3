/*
 * Holds a week of working hours for an address as seven optional day entries, which Gson fills
 * from the JSON keys in the annotations and which travel between Android components as a
 * Parcelable. writeToParcel writes the days in the fixed order fri, mon, sat, sun, thu, tue, wed.
 * TimetableDtoCreator.createFromParcel reads them back in exactly that order, so the two lists
 * must always change together. Each present day is written and read by
 * GroupsAddressTimetableDayDto's own parcel methods, so its fields sit inline in the same parcel.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param fri - Friday working hours
 * @param mon - Monday working hours
 * @param sat - Saturday working hours
 * @param sun - Sunday working hours
 * @param thu - Thursday working hours
 * @param tue - Tuesday working hours
 * @param wed - Wednesday working hours
 */
public data class GroupsAddressTimetableDto(
    @SerializedName("fri")
    private val fri: GroupsAddressTimetableDayDto? = null,
    @SerializedName("mon")
    private val mon: GroupsAddressTimetableDayDto? = null,
    @SerializedName("sat")
    private val sat: GroupsAddressTimetableDayDto? = null,
    @SerializedName("sun")
    private val sun: GroupsAddressTimetableDayDto? = null,
    @SerializedName("thu")
    private val thu: GroupsAddressTimetableDayDto? = null,
    @SerializedName("tue")
    private val tue: GroupsAddressTimetableDayDto? = null,
    @SerializedName("wed")
    private val wed: GroupsAddressTimetableDayDto? = null,
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each day is written as a presence flag followed by the day itself
        if (fri == null) {
            // A 0 flag makes the reader return null for the day without reading further. For
            // example, a timetable with only Monday set writes 0, then 1 and Monday's data, then
            // five more 0 flags.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fri.writeToParcel(out, flags)
        }
        if (mon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mon.writeToParcel(out, flags)
        }
        if (sat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sat.writeToParcel(out, flags)
        }
        if (sun == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sun.writeToParcel(out, flags)
        }
        if (thu == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            thu.writeToParcel(out, flags)
        }
        if (tue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tue.writeToParcel(out, flags)
        }
        if (wed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wed.writeToParcel(out, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsAddressTimetableDto> = TimetableDtoCreator()
    }

    public class TimetableDtoCreator : Parcelable.Creator<GroupsAddressTimetableDto> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so each readInt flag and
         * its day are consumed in the same order that writeToParcel produced them. Reordering
         * these arguments would read a day's data as a flag.
         */
        override fun createFromParcel(parcel: Parcel) = GroupsAddressTimetableDto(
            fri = if (parcel.readInt() == 0) null
                else GroupsAddressTimetableDayDto.CREATOR.createFromParcel(parcel),
            mon = if (parcel.readInt() == 0) null
                else GroupsAddressTimetableDayDto.CREATOR.createFromParcel(parcel),
            sat = if (parcel.readInt() == 0) null
                else GroupsAddressTimetableDayDto.CREATOR.createFromParcel(parcel),
            sun = if (parcel.readInt() == 0) null
                else GroupsAddressTimetableDayDto.CREATOR.createFromParcel(parcel),
            thu = if (parcel.readInt() == 0) null
                else GroupsAddressTimetableDayDto.CREATOR.createFromParcel(parcel),
            tue = if (parcel.readInt() == 0) null
                else GroupsAddressTimetableDayDto.CREATOR.createFromParcel(parcel),
            wed = if (parcel.readInt() == 0) null
                else GroupsAddressTimetableDayDto.CREATOR.createFromParcel(parcel),
        )

        /**
         * Returns an array of the given size filled with nulls, as the Creator contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<GroupsAddressTimetableDto?>(size)
    }
}
