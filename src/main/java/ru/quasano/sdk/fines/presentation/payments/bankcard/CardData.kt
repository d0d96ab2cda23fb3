/*
 * Holds the card details entered on the new-card screen as one Parcelable value: number, expiry
 * year and month, whether to bind the card, and the security code. writeToParcel and
 * CardDataCreator must keep the same field order. bind is written as an int.
 */
package ru.quasano.sdk.fines.presentation.payments.bankcard

import android.os.Parcel
import android.os.Parcelable

class CardData(
    val pan: String,
    val year: Int,
    val month: Int,
    val bind: Boolean,
    val cvc: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardData) return false
        if (pan != other.pan) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (bind != other.bind) return false
        return if (cvc != other.cvc) false else true
    }

    override fun hashCode(): Int {
        var result = pan.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + month.hashCode()
        // The Boolean adds 1 or 0 to the hash, the same encoding used when bind is written to the
        // parcel.
        result = 31 * result + (if (bind) 1 else 0)
        result = 31 * result + cvc.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardData(pan=$pan, year=$year, month=$month, bind=$bind, cvc=$cvc)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pan)
        dest.writeInt(year)
        dest.writeInt(month)
        // bind is stored as 1 or 0, and the read side treats any nonzero value as true.
        dest.writeInt(if (bind) 1 else 0)
        dest.writeString(cvc)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CardData> = CardDataCreator()
    }

    class CardDataCreator : Parcelable.Creator<CardData> {

        override fun createFromParcel(source: Parcel): CardData {
            // Reads in write order: pan, year, month, bind, cvc. A null string for pan or cvc
            // throws through the non-null assertions.
            return CardData(
                source.readString()!!,
                source.readInt(),
                source.readInt(), source.readInt() != 0,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardData?> {
            return arrayOfNulls(size)
        }
    }
}
