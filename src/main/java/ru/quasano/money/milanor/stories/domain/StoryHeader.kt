/*
 * Holds a story header's title, colour and StoryTextSize, parceling them as three strings in that
 * order, with the size written by its enum name.
 */
package ru.quasano.money.milanor.stories.domain

import android.os.Parcel
import android.os.Parcelable

data class StoryHeader(val title: String, val color: String, val size: StoryTextSize) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoryHeader> = StoryHeaderCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(color)
        parcel.writeString(size.name)
    }

    class StoryHeaderCreator : Parcelable.Creator<StoryHeader> {
        override fun newArray(size: Int): Array<StoryHeader?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): StoryHeader {
            // valueOf throws IllegalArgumentException when the stored name matches no
            // StoryTextSize constant, so written names must match the enum.
            return StoryHeader(
                    parcel.readString(),
                    parcel.readString(),
                    StoryTextSize.valueOf(parcel.readString())
            )
        }
    }
}
