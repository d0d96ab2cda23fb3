/*
 * Immutable view item with a drawable id, a title and a selection flag. It is parcelled in a fixed
 * order: iconRes, the title through TextUtils, then selected as 1 or 0. The companion CREATOR
 * rebuilds the item by reading the same three values in that order.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.DrawableRes

class CategoryCashbackViewItem(
    @DrawableRes
    val iconRes: Int,
    val title: CharSequence,
    val selected: Boolean
) : CatalogLifecycleViewItem() {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Two items match only when iconRes, title and selected all match. The hash below combines the
     * same fields, so equal items get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryCashbackViewItem) return false

        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CategoryCashbackViewItem(iconRes=$iconRes, title=$title, selected=$selected)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryCashbackViewItem> =
            object : Parcelable.Creator<CategoryCashbackViewItem> {
                // Any non-zero int read for the flag yields true.
                override fun createFromParcel(source: Parcel): CategoryCashbackViewItem {
                    return CategoryCashbackViewItem(
                        iconRes = source.readInt(),
                        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        selected = source.readInt() != 0
                    )
                }

                // Gives a null-filled typed array for Parcel array reads.
                override fun newArray(size: Int) = arrayOfNulls<CategoryCashbackViewItem>(size)
            }
    }
}
