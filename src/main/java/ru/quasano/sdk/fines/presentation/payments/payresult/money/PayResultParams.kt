/*
 * Carries the payment result code and message into the fragment's arguments as a Parcelable.
 */
package ru.quasano.sdk.fines.presentation.payments.payresult.money

import android.os.Parcel
import android.os.Parcelable

data class PayResultParams(
    val code: Int,
    val message: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the int and then the string. createFromParcel must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(message)
    }

    class ParamsCreator : Parcelable.Creator<PayResultParams> {
        override fun createFromParcel(parcel: Parcel): PayResultParams {
            return PayResultParams(
                code = parcel.readInt(),
                message = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PayResultParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParamsCreator()
    }
}
