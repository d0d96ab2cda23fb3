/*
 * Holds an amount as a string together with its currency string. It parcels the two as value then
 * currency, and Article embeds it inline through these same calls.
 */
package ru.quasano.money.shopping.domain

import android.os.Parcel
import android.os.Parcelable

data class MonetaryAmount(
    val value: String,
    val currency: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryAmount> = MonetaryAmountCreator()
    }

    class MonetaryAmountCreator: Parcelable.Creator<MonetaryAmount> {

        override fun createFromParcel(parcel: Parcel): MonetaryAmount {
            // Arguments are evaluated left to right, so the first read is value; a null in either
            // slot throws.
            return MonetaryAmount(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MonetaryAmount?> {
            return arrayOfNulls(size)
        }
    }
}
