/*
 * Parcels DebitInfo as its loyalty program list followed by the debit and credit amounts. Each
 * amount is wrapped in MonetaryAmountParcelable, and reading follows the same order.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import paymentoptions.DebitInfo
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.LoyaltyProgramData

class DebitParcelable : BaseParcelable<DebitInfo> {
    constructor(debit: DebitInfo?) : super(debit)

    @Suppress("LocalVariableName")
    override fun read(source: Parcel): DebitInfo {
        // readList fills this fresh list, using LoyaltyProgramData's class loader to rebuild the
        // elements that write stored with writeList.
        val _loyaltyPrograms = mutableListOf<LoyaltyProgramData>()
        source.readList(_loyaltyPrograms, LoyaltyProgramData::class.java.classLoader)
        // The debit amount and then the credit amount must both be present, as wrapper and value,
        // or reading throws.
        val _debitAmount = checkNotNull(
            requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader))
                .value
        )
        val _creditAmount = checkNotNull(
            requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader))
                .value
        )
        return DebitInfo(
            loyaltyPrograms = _loyaltyPrograms,
            debitAmount = _debitAmount,
            creditAmount = _creditAmount
        )
    }

    /**
     * The order here is loyalty programs, then debit, then credit; read depends on exactly this
     * sequence.
     */
    override fun write(value: DebitInfo, dest: Parcel, flags: Int) {
        value?.let {
            dest.writeList(value.loyaltyPrograms)
            dest.writeParcelable(MonetaryAmountParcelable(value.debitAmount), flags)
            dest.writeParcelable(MonetaryAmountParcelable(value.creditAmount), flags)
        }
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<DebitParcelable> {
        override fun createFromParcel(parcel: Parcel): DebitParcelable {
            return DebitParcelable(parcel)
        }

        override fun newArray(size: Int): Array<DebitParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
