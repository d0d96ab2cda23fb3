/*
 * Holds one selectable region and writes it to a Parcel by hand, so lists of these items can
 * travel in Intent extras.
 */
package ru.quasano.money.identification.countrySelector

import android.os.Parcel
import android.os.Parcelable

data class RegionSelectorItem(
    val countryCode: String,
    val displayName: String,
    val isSelected: Boolean
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; the !! assertions rely on both
     * strings having been written non-null.
     */
    companion object CREATOR : Parcelable.Creator<RegionSelectorItem> {
        override fun createFromParcel(parcel: Parcel): RegionSelectorItem {
            return RegionSelectorItem(
                countryCode = parcel.readString()!!,
                displayName = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RegionSelectorItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(countryCode)
            writeString(displayName)
            // Writes the Boolean as 1 or 0; createFromParcel treats any nonzero value as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
