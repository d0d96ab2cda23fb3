/*
 * Holds an icon resource, a title and a selected flag for one catalog entry, and lets the entry
 * travel in a Parcel. writeToParcel stores an int, the title, then an int, and CREATOR reads them
 * back in that same order, so a new field must go into both at the same position.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.DrawableRes

class CategoryCashbachForCheckViewItem(
    @DrawableRes
    val iconRes: Int,
    val title: CharSequence,
    val selected: Boolean
) : CatalogLifecycleViewItem() {

    override fun describeContents() = 0

    /**
     * Value equality over all three fields. The title uses the CharSequence's own equals, so its
     * runtime class matters as well as its text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryCashbachForCheckViewItem) return false

        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * For iconRes 5, a String title "A" (hash 65) and selected true: (5*31+65)*31+1 = 6821.
     */
    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CategoryCashbachForCheckViewItem(iconRes=$iconRes, title=$title, selected=$selected)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        TextUtils.writeToParcel(title, dest, flags)
        // The Boolean is stored as 1 or 0 because it is written with writeInt.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryCashbachForCheckViewItem> =
            object : Parcelable.Creator<CategoryCashbachForCheckViewItem> {
                override fun createFromParcel(source: Parcel): CategoryCashbachForCheckViewItem {
                    return CategoryCashbachForCheckViewItem(
                        iconRes = source.readInt(),
                        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        selected = source.readInt() != 0
                    )
                }

                // Returns an array of nulls of the requested size, as the Creator contract
                // expects.
                override fun newArray(size: Int) = arrayOfNulls<CategoryCashbachForCheckViewItem>(size)
            }
    }
}
