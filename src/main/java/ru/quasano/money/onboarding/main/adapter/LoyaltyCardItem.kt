/*
 * Parcelable list item whose only state is a selection flag, stored as one int.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyCardItem (val isSelected: Boolean = false) : OnboardingMainItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    /**
     * Builds a new item rather than changing this one, giving the same result as copy(isSelected =
     * isSelected).
     */
    fun withSelected (isSelected: Boolean) = LoyaltyCardItem(isSelected)

    companion object CREATOR : Parcelable.Creator<LoyaltyCardItem> {

        override fun createFromParcel(parcel: Parcel): LoyaltyCardItem {

            val isSelected = parcel.readInt() != 0
            return LoyaltyCardItem(isSelected)
        }

        override fun newArray(size: Int): Array<LoyaltyCardItem?> {
            return arrayOfNulls(size)
        }
    }

}
