package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

/**
 * The source a payment is made from, reported by its code under "paymentScheme".
 */
class PaymentScheme(private val paymentSource: AnalyticsPaymentSource) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        attributes["paymentScheme"] = paymentSource.code
    }

    /**
     * The source is parcelled by its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentSource.name)
    }

    private constructor(parcel: Parcel) : this(
        AnalyticsPaymentSource.valueOf(requireNotNull(parcel.readString()))
    )

    companion object CREATOR : Parcelable.Creator<PaymentScheme> {
        override fun createFromParcel(parcel: Parcel): PaymentScheme {
            return PaymentScheme(parcel)
        }

        override fun newArray(size: Int): Array<PaymentScheme?> {
            return arrayOfNulls(size)
        }
    }
}
