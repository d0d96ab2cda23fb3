/*
 * Carries the display data of one status card (two color ints, a drawable resource id and three
 * strings) and copies it through a Parcel. Fields are written and read in declaration order, so
 * both methods must change together.
 */
package ru.quasano.money.identification.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class StatusCardViewModel(
    @ColorInt val backgroundColor: Int,
    val title: String,
    @ColorInt val titleColor: Int,
    @DrawableRes val titleIcon: Int,
    val description: String?,
    val tag: String?
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly, and the title is asserted non-null, so a
     * null title in the parcel throws.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Any field added here must be read back at the same position in the parcel constructor, or
     * every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(backgroundColor)
        writeString(title)
        writeInt(titleColor)
        writeInt(titleIcon)
        writeString(description)
        writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<StatusCardViewModel> {
        override fun createFromParcel(source: Parcel): StatusCardViewModel = StatusCardViewModel(source)
        override fun newArray(size: Int): Array<StatusCardViewModel?> = arrayOfNulls(size)
    }

}
