/*
 * Buckets the amount of a first payment under the key firstPayment, sharing the ranges and
 * parceling of Amount through AmountRanges.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class FirstPayment(amount: BigDecimal) : AmountRanges(amount) {

    /**
     * Reverses AmountRanges.writeToParcel, which stores the BigDecimal with writeSerializable; the
     * cast throws if anything else is read.
     */
    private constructor(parcel: Parcel) : this(parcel.readSerializable() as BigDecimal)

    override fun getAttributeName(): String {
        return "firstPayment"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstPayment> = object : Parcelable.Creator<FirstPayment> {
            override fun createFromParcel(parcel: Parcel): FirstPayment {
                return FirstPayment(parcel)
            }

            override fun newArray(size: Int): Array<FirstPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
