/*
 * A parcelable headline item carrying only a title. The title is written and read through
 * TextUtils so it stays a CharSequence, and equals, hashCode and toString all depend on the title
 * alone.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

internal class GamesHeadlineViewItem(
        val title: CharSequence
) : CatalogLifecycleViewItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, dest, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamesHeadlineViewItem) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // This agrees with equals, which also compares only the title.
        return title.hashCode()
    }

    override fun toString(): String {
        return "GamesHeadlineViewItem(title=$title)"
    }

    companion object CREATOR : Parcelable.Creator<GamesHeadlineViewItem> {
        override fun createFromParcel(parcel: Parcel): GamesHeadlineViewItem {
            // This reads the single CharSequence that writeToParcel wrote, so the two must stay
            // symmetric.
            return GamesHeadlineViewItem(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GamesHeadlineViewItem?> {
            return arrayOfNulls(size)
        }
    }
}
