/*
 * Stateless singleton list entry that parcels as a single int and unparcels back to the same
 * object instance, so identity comparisons survive a parcel round trip.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable

object LastOperationsTitle: Item() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<LastOperationsTitle> {
        override fun createFromParcel(parcel: Parcel): LastOperationsTitle {
            // The int is read and discarded only to keep the read matched with the single int
            // writeToParcel writes.
            parcel.readInt()
            return LastOperationsTitle
        }

        override fun newArray(size: Int): Array<LastOperationsTitle?> {
            return arrayOfNulls(size)
        }
    }
}
