/*
 * A card limit flag reported under the attribute "paymentOnline"; storing, parcelling and
 * restoring the flag are done by CardLimitParameter, and CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

/**
 * Card limit flag stored under "paymentOnline".
 */
class PaymentOnline : CardLimitParameter {

    constructor(enabled: Boolean) : super(enabled)

    override fun getAttributeName(): String {
        return "paymentOnline"
    }

    companion object CREATOR : Parcelable.Creator<PaymentOnline> {
        override fun createFromParcel(parcel: Parcel): PaymentOnline {
            return PaymentOnline(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOnline?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : super(parcel)
}
