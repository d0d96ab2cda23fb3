/*
 * A placeholder PaymentInstrument with type 6 that carries no data: no id, availability, balance
 * or loyalty reward, and its instrument is a bare Any object. Writing it to a parcel writes
 * nothing, and CREATOR builds a fresh instance without reading anything, so the two sides stay
 * aligned.
 */
package ru.quasano.money.payments.model.paymentInstrument

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import ru.quasano.money.payments.api.model.LoyaltyProgramReward

class EmptyPaymentInstrument : PaymentInstrument {
    private var instrument: Any = Any()

    // type id of the empty instrument
    override fun getType(): Int {
        return 6
    }

    /**
     * The cast is unchecked, so the returned object is only usable as a plain Any.
     */
    override fun <T> getInstrument(): T & Any = instrument as (T & Any)

    override fun getId(): String? = null

    override fun getAvailability(): PaymentInstrument.Availability? = null

    override fun getBalance(): BigDecimal? = null

    override fun getLoyaltyProgramReward(): LoyaltyProgramReward? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, which matches createFromParcel reading nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<EmptyPaymentInstrument> {
        override fun createFromParcel(parcel: Parcel): EmptyPaymentInstrument {
            return EmptyPaymentInstrument()
        }

        override fun newArray(size: Int): Array<EmptyPaymentInstrument?> {
            return arrayOfNulls(size)
        }
    }
}
