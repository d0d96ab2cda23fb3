/*
 * Wraps Money for Parcel transport as the decimal amount followed by the currency as a
 * Serializable. The CREATOR companion lets Android rebuild the wrapper through the parcel
 * constructor.
 */
package ru.quasano.money.utils.parc

import android.os.Parcel
import android.os.Parcelable
import money.Money
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.core.utils.parc.readDecimal
import ru.quasano.money.core.utils.parc.writeDecimal

class MonetaryAmountParcelable : BaseParcelable<Money> {

    constructor(monetaryAmount: Money) : super(monetaryAmount)

    constructor(parcel: Parcel) : super(parcel)

    override fun read(source: Parcel): Money {
        // Reads in the same order write uses. The !! makes a null decimal fail with
        // NullPointerException instead of producing Money.
        return Money(source.readDecimal()!!, source.readSerializable() as Currency)
    }

    override fun write(value: Money, dest: Parcel, flags: Int) {
        // BaseParcelable writes the null flag itself and calls this only for a present value.
        dest.writeDecimal(value.amount)
        dest.writeSerializable(value.currency)
    }

    companion object CREATOR : Parcelable.Creator<MonetaryAmountParcelable> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmountParcelable = MonetaryAmountParcelable(parcel)
        override fun newArray(size: Int): Array<MonetaryAmountParcelable?> = arrayOfNulls(size)
    }
}
