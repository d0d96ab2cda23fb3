/*
 * Parcelable list item carrying just a selection flag, parcelled as one int.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcel
import android.os.Parcelable

data class TopUpWalletItem (val isSelected: Boolean = false) : OnboardingMainItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Encoded as 1 or 0, and createFromParcel turns any nonzero value into true.
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    /**
     * Creates a new item with the given flag and does not modify the receiver.
     */
    fun withSelected (isSelected: Boolean) = TopUpWalletItem(isSelected)

    companion object CREATOR : Parcelable.Creator<TopUpWalletItem> {

        override fun createFromParcel(parcel: Parcel): TopUpWalletItem {

            val isSelected = parcel.readInt() != 0
            return TopUpWalletItem(isSelected)
        }

        override fun newArray(size: Int): Array<TopUpWalletItem?> {
            return arrayOfNulls(size)
        }
    }

}
