/*
 * Holds a story's body, with every field optional: text, a titled list of strings with its own
 * colour, a colour and an image URL. writeToParcel stores them in declaration order, and
 * StoryBodyCreator rebuilds them in that same order, so the two must change together.
 */
package ru.quasano.money.milanor.stories.domain

import android.os.Parcel
import android.os.Parcelable

data class StoryBody(
        val text: String?,
        val listTitle: String?,
        val list: List<String>?,
        val color: String?,
        val listColor: String?,
        val imageUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryBody> = StoryBodyCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(listTitle)
        // writeStringList encodes a null list itself, and createStringArrayList restores it as
        // null, so no separate presence flag is needed here.
        parcel.writeStringList(list)
        parcel.writeString(color)
        parcel.writeString(listColor)
        parcel.writeString(imageUrl)
    }

    class StoryBodyCreator : Parcelable.Creator<StoryBody> {
        override fun newArray(size: Int): Array<StoryBody?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): StoryBody = StoryBody(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )
    }
}
