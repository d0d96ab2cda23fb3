/*
 * Reports the money transfer switch as on or off under the key moneyTransfer; the flag and its
 * parceling live in CardLimitParameter.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class MoneyTransfer : CardLimitParameter {

    constructor(enabled: Boolean) : super(enabled)

    override fun getAttributeName(): String {
        return "moneyTransfer"
    }

    companion object CREATOR : Parcelable.Creator<MoneyTransfer> {
        override fun createFromParcel(parcel: Parcel): MoneyTransfer {
            return MoneyTransfer(parcel)
        }

        override fun newArray(size: Int): Array<MoneyTransfer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Used by CREATOR to rebuild the flag from CardLimitParameter's parceled form.
     */
    constructor(parcel: Parcel) : super(parcel)
}
