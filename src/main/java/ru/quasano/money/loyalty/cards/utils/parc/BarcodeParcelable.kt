/*
 * Wraps a Barcode so it can travel in a Parcel. writeToParcel writes the type as a Serializable
 * and then the value as a string, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package ru.quasano.money.loyalty.cards.utils.parc

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

class BarcodeParcelable(val barcode: Barcode) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes must match the reads in the Parcel constructor.
        dest.writeSerializable(barcode.type)
        dest.writeString(barcode.value)
    }

    /**
     * Throws IllegalStateException if the value string read back is null.
     */
    constructor(parcel: Parcel) : this(
        barcode = Barcode(
            type = parcel.readSerializable() as BarcodeType,
            value = checkNotNull(parcel.readString())
        )
    )

    companion object CREATOR : Parcelable.Creator<BarcodeParcelable> {
        override fun createFromParcel(parcel: Parcel): BarcodeParcelable = BarcodeParcelable(parcel)
        override fun newArray(size: Int): Array<BarcodeParcelable?> = arrayOfNulls(size)
    }

}
