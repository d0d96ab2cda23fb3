/*
 * Stateless singleton list entry that parcels as one int and unparcels to the same object
 * instance, so equality checks on it still hold after state is restored.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable

object NotAvailableTitleItem: Item() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NotAvailableTitleItem> {
        override fun createFromParcel(parcel: Parcel): NotAvailableTitleItem {
            // Reading the int keeps the parcel position in step with writeToParcel, and the
            // singleton itself is returned.
            parcel.readInt()
            return NotAvailableTitleItem
        }

        override fun newArray(size: Int): Array<NotAvailableTitleItem?> {
            return arrayOfNulls(size)
        }
    }
}
