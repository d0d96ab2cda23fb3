/*
 * Holds a scanned barcode's type and value and moves it through a Parcel. writeToParcel writes the
 * type's constant name and then the value, and CREATOR reads them back in that same order.
 */
package ru.quasano.money.loyalty.cards.api.models

import android.os.Parcel
import android.os.Parcelable

data class Barcode(
        val type: BarcodeType,
        val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Barcode> {
        override fun createFromParcel(source: Parcel): Barcode {
            return Barcode(
                    type = BarcodeType.valueOf(source.readString()!!),
                    value = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Barcode?> = arrayOfNulls(size)
    }
}
