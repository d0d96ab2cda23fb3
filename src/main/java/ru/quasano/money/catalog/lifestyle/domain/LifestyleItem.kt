/*
 * Holds a lifestyle item type and its selection flag, parcelled by hand: writeToParcel writes the
 * enum name, then the flag as 1 or 0, and CREATOR reads them back in that same order.
 */
package ru.quasano.money.catalog.lifestyle.domain

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LifestyleItem(
    val type: LifestyleItemType,
    val isSelected: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type.name)
        writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LifestyleItem> {
        /**
         * valueOf throws if the stored name matches no constant, so renaming a constant breaks
         * restoring saved parcels.
         */
        override fun createFromParcel(parcel: Parcel): LifestyleItem {
            return LifestyleItem(
                type = LifestyleItemType.valueOf(parcel.readString()!!),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LifestyleItem?> {
            return arrayOfNulls(size)
        }
    }
}
