/*
 * Describes a story button by its title, title colour, colour and action URL, all required
 * strings. They are parceled as four strings in declaration order and read back in the same
 * sequence; because every field is a string, reordering only one side would silently swap values
 * instead of failing.
 */
package ru.quasano.money.milanor.stories.domain

import android.os.Parcel
import android.os.Parcelable

data class StoryButton(val title: String, val titleColor: String, val color: String, val actionUrl: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoryButton> = StoryButtonCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(color)
        parcel.writeString(actionUrl)
    }

    class StoryButtonCreator: Parcelable.Creator<StoryButton> {
        override fun newArray(size: Int): Array<StoryButton?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): StoryButton {
            return StoryButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }
}
