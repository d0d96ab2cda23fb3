/*
 * Bundles a content id, a duration and an ordered list of StoryContent stories, and converts
 * itself to and from an Android Parcel. writeToParcel and MilaNorCreator must stay mirror images:
 * a string, a long, an int count, then each story in list order.
 */
package ru.quasano.money.milanor.stories.domain

import android.os.Parcel
import android.os.Parcelable

data class MilaNor(val contentId: String, val duration: Long, val stories: List<StoryContent>): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MilaNor> = MilaNorCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeLong(duration)
        // The count tells the reader how many stories to decode; an empty list writes 0 and
        // nothing after it.
        parcel.writeInt(stories.size)
        stories.forEach { it.writeToParcel(parcel, flags) }
    }

    class MilaNorCreator: Parcelable.Creator<MilaNor> {
        override fun newArray(size: Int): Array<MilaNor?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): MilaNor {
            val contentId = parcel.readString()
            val duration = parcel.readLong()
            val storiesSize = parcel.readInt()
            val stories = ArrayList<StoryContent>(storiesSize)
            for (i in 0 until storiesSize) {
                stories.add(StoryContent.CREATOR.createFromParcel(parcel))
            }
            return MilaNor(contentId, duration, stories)
        }
    }
}
