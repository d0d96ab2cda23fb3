/*
 * Reports the offline payment switch as on or off under the key paymentOffline; the flag and its
 * parceling live in CardLimitParameter.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class PaymentOffline : CardLimitParameter {

    constructor(enabled: Boolean) : super(enabled)

    override fun getAttributeName(): String {
        return "paymentOffline"
    }

    companion object CREATOR : Parcelable.Creator<PaymentOffline> {
        override fun createFromParcel(parcel: Parcel): PaymentOffline {
            return PaymentOffline(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOffline?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Used by CREATOR to rebuild the flag from CardLimitParameter's parceled form.
     */
    constructor(parcel: Parcel) : super(parcel)
}
