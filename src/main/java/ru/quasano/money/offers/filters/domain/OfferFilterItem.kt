/*
 * A filter option with an id, a title and a selection flag, written to and rebuilt from an Android
 * Parcel by hand. writeToParcel and ItemCreator must read and write the fields in the same order.
 */
package ru.quasano.money.offers.filters.domain

import android.os.Parcel
import android.os.Parcelable

data class OfferFilterItem(
    val id: String,
    val title: String,
    val isSelected: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // The Boolean is stored as an Int. On reading, any nonzero value counts as selected.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferFilterItem> = ItemCreator()
    }

    class ItemCreator : Parcelable.Creator<OfferFilterItem> {

        override fun createFromParcel(parcel: Parcel): OfferFilterItem {
            return OfferFilterItem(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OfferFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
