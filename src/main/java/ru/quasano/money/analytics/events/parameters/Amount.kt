/*
 * Buckets a money amount under the attribute key amount, using the ranges in AmountRanges, which
 * also does the parceling.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class Amount(amount: BigDecimal) : AmountRanges(amount) {

    /**
     * Reads back the value that AmountRanges.writeToParcel stored with writeSerializable; the cast
     * throws if anything else is at that position.
     */
    private constructor(parcel: Parcel) : this(parcel.readSerializable() as BigDecimal)

    override fun getAttributeName(): String {
        return "amount"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount {
                return Amount(parcel)
            }

            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
