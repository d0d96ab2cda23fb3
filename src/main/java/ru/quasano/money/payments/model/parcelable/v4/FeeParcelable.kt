/*
 * Parcels a Fee as two MonetaryAmountParcelable entries, the service amount and then the
 * counterparty amount, and rebuilds it from them in the same order.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.Fee

class FeeParcelable : BaseParcelable<Fee> {
    /**
     * Takes a nullable Fee, the way BankCardOptionParcelable wraps an option's fee.
     */
    constructor(fee: Fee?) : super(fee)

    @Suppress("LocalVariableName")
    override fun read(source: Parcel): Fee {
        // Each wrapper must be present, but the amount it holds is passed to Fee without a null
        // check.
        val _service =
            requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader))
                .value
        val _counterparty =
            requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader))
                .value
        return Fee(
            service = _service,
            counterparty = _counterparty
        )
    }

    /**
     * Writes the service amount first because read takes the first amount as the service.
     */
    override fun write(value: Fee, dest: Parcel, flags: Int) {
        value?.let {
            dest.writeParcelable(MonetaryAmountParcelable(value.getService()), flags)
            dest.writeParcelable(MonetaryAmountParcelable(value.getCounterparty()), flags)
        }
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<FeeParcelable> {
        override fun createFromParcel(parcel: Parcel): FeeParcelable {
            return FeeParcelable(parcel)
        }

        override fun newArray(size: Int): Array<FeeParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
