/*
 * Writes a MonetaryAmount as its decimal value followed by its Currency in Java-serialized form,
 * and reads them back in the same order.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.core.utils.parc.ParcelDecimals
import ru.quasano.money.payments.api.model.Currency
import ru.quasano.money.payments.api.model.MonetaryAmount

internal class MonetaryAmountParcelable : BaseParcelable<MonetaryAmount> {
    constructor(monetaryAmount: MonetaryAmount?) : super(monetaryAmount)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The decimal must be present, or requireNotNull throws IllegalArgumentException. The currency
     * is cast straight from readSerializable, so a null or differently typed object ends the read
     * with an exception.
     */
    override fun read(source: Parcel): MonetaryAmount {
        return MonetaryAmount(
            value = requireNotNull(ParcelDecimals.readDecimal(source)),
            currency = source.readSerializable() as Currency
        )
    }

    override fun write(value: MonetaryAmount, dest: Parcel, flags: Int) {
        value?.let {
            it.run {
                // this.value is needed here: inside run, a bare value would resolve to the write
                // parameter rather than the amount's own field.
                ParcelDecimals.writeDecimal(dest, this.value)
                dest.writeSerializable(currency)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MonetaryAmountParcelable> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmountParcelable {
            return MonetaryAmountParcelable(parcel)
        }

        override fun newArray(size: Int): Array<MonetaryAmountParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
