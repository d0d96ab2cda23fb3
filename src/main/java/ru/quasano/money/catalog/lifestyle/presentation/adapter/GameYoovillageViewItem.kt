/*
 * A parcelable list item holding an icon resource, a title and a selected flag. writeToParcel
 * stores them as an int, a char sequence and an int, and the CREATOR companion reads them back in
 * that same order. Equality and hashing use all three fields.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.DrawableRes

internal class GameYoovillageViewItem(
    @param:DrawableRes val iconRes: Int,
    val title: CharSequence,
    val selected: Boolean
) : CatalogLifecycleViewItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        // TextUtils writes the title as a CharSequence rather than a plain String, so it has to be
        // read back with CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(title, dest, flags)
        // The flag is stored as 1 or 0 because Parcel has no boolean writer used here.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GameYoovillageViewItem> {
        override fun createFromParcel(parcel: Parcel): GameYoovillageViewItem {
            // The reads must follow the write order: icon, title, then flag. Swapping any step on
            // either side shifts every later field.
            return GameYoovillageViewItem(
                parcel.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GameYoovillageViewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameYoovillageViewItem) return false

        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconRes.hashCode()
        // The 31 multiplier mixes each field into the hash, so items that differ only in title or
        // flag usually get different hashes.
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GameYoovillageViewItem(iconRes=$iconRes, title=$title, selected=$selected)"
    }
}
