/*
 * Reports the cash withdrawal switch as on or off under the key cashWithdraw; the flag and its
 * parceling live in CardLimitParameter.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class CashWithdraw : CardLimitParameter {

    constructor(enabled: Boolean) : super(enabled)

    override fun getAttributeName(): String {
        return "cashWithdraw"
    }

    companion object CREATOR : Parcelable.Creator<CashWithdraw> {
        override fun createFromParcel(parcel: Parcel): CashWithdraw {
            return CashWithdraw(parcel)
        }

        override fun newArray(size: Int): Array<CashWithdraw?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Used by CREATOR to rebuild the flag from CardLimitParameter's parceled form.
     */
    constructor(parcel: Parcel) : super(parcel)
}
