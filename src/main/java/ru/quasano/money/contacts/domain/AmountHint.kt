/*
 * Holds an amount as a BigDecimal together with its currency code and carries it across a Parcel.
 * writeToParcel writes the value as a Serializable and then the currency name, and CREATOR reads
 * them back in that same order. equals and hashCode both use the two fields.
 */
package ru.quasano.money.contacts.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.quasano.money.transfers.api.model.CurrencyCode

/**
 * Подсказка по сумме.
 */
class AmountHint(
    val value: BigDecimal,
    val currency: CurrencyCode
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AmountHint> {

            // The read order must match writeToParcel. valueOf throws if the stored name matches
            // no constant, and the !! fails on a null string.
            override fun createFromParcel(parcel: Parcel): AmountHint {
                return AmountHint(
                    value = parcel.readSerializable() as BigDecimal,
                    currency = CurrencyCode.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<AmountHint?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(currency.name)
    }

    /**
     * BigDecimal equality also checks scale, so 1.0 and 1.00 make unequal hints.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountHint) return false

        if (value != other.value) return false
        if (currency != other.currency) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal hints get the same hash.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "AmountHint(value=" + value + ", currency=" + currency + ")"
    }

}
