/*
 * Parcelable list item whose only state is a selection flag, parcelled as a single int.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcel
import android.os.Parcelable

data class OffersItem (val isSelected: Boolean = false) : OnboardingMainItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0, and reading maps any nonzero int back to true.
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    /**
     * Returns a fresh instance with the given flag and leaves this one unchanged.
     */
    fun withSelected (isSelected: Boolean) = OffersItem(isSelected)

    companion object CREATOR : Parcelable.Creator<OffersItem> {

        override fun createFromParcel(parcel: Parcel): OffersItem {

            val isSelected = parcel.readInt() != 0
            return OffersItem(isSelected)
        }

        override fun newArray(size: Int): Array<OffersItem?> {
            return arrayOfNulls(size)
        }
    }

}
