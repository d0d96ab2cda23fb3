/*
 * Holds the state of one virtual-card entry in the onboarding list and makes it Parcelable by
 * hand. writeToParcel stores the two flags as ints around the nullable card id, and CREATOR's
 * ParcelCreator reads them back in that same order.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcel
import android.os.Parcelable

internal data class VirtualCardItem(
    val cardExist: Boolean,
    val cardId: String? = null,
    val isSelected: Boolean = false
) : OnboardingMainItem(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (cardExist) 1 else 0)
        out.writeString(cardId)
        out.writeInt(if (isSelected) 1 else 0)
    }

    internal class ParcelCreator : Parcelable.Creator<VirtualCardItem> {
        override fun createFromParcel(parcel: Parcel): VirtualCardItem {
            // Reads must follow the write order exactly (flag, id, flag), and any nonzero int
            // counts as true.
            val cardExist = parcel.readInt() != 0
            val cardId = parcel.readString()
            val isSelected = parcel.readInt() != 0
            return VirtualCardItem(cardExist, cardId, isSelected)
        }

        override fun newArray(size: Int): Array<VirtualCardItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualCardItem> = ParcelCreator()
    }

}
