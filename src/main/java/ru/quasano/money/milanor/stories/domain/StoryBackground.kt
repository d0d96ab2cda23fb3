/*
 * Carries a background colour string, an optional Gradient and an optional image URL, and parcels
 * them in a fixed order that createFromParcel reads back identically.
 */
package ru.quasano.money.milanor.stories.domain

import android.os.Parcel
import android.os.Parcelable

data class StoryBackground(val color: String, val gradient: Gradient?, val imageUrl: String?) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoryBackground> = StoryBackgroundCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        // A 1 or 0 flag comes before the gradient so the reader knows whether a name string
        // follows; a null gradient writes only the 0.
        if (gradient != null) {
            parcel.writeInt(1)
            parcel.writeString(gradient.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imageUrl)
    }

    class StoryBackgroundCreator: Parcelable.Creator<StoryBackground> {
        override fun newArray(size: Int): Array<StoryBackground?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): StoryBackground {
            // Kotlin evaluates these arguments left to right, which matches the write order above.
            return StoryBackground(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Gradient.valueOf(parcel.readString()),
                    parcel.readString()
            )
        }
    }
}
