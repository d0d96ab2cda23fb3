/*
 * Represents one entry with a drawable id, a title and a selection flag, and supports Parcel round
 * trips. The companion CREATOR reads iconRes, the title and the flag in the order writeToParcel
 * wrote them. equals and hashCode compare and combine the same three fields.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.DrawableRes

class GameMemoriaViewItem(
    @DrawableRes
    val iconRes: Int,
    val title: CharSequence,
    val selected: Boolean
) : CatalogLifecycleViewItem() {

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Compares all three fields, and the title uses its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameMemoriaViewItem) return false

        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * For iconRes 3, a String title "AB" (hash 65*31+66 = 2081) and selected false:
     * (3*31+2081)*31+0 = 67394.
     */
    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GameMemoriaViewItem(iconRes=$iconRes, title=$title, selected=$selected)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        TextUtils.writeToParcel(title, dest, flags)
        // The flag goes in as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameMemoriaViewItem> =
            object : Parcelable.Creator<GameMemoriaViewItem> {
                override fun createFromParcel(source: Parcel): GameMemoriaViewItem {
                    return GameMemoriaViewItem(
                        iconRes = source.readInt(),
                        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        selected = source.readInt() != 0
                    )
                }

                // Provides a null-filled array of the requested size.
                override fun newArray(size: Int) = arrayOfNulls<GameMemoriaViewItem>(size)
            }
    }
}
