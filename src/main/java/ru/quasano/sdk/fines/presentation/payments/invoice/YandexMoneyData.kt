/*
 * Bundles a payment method, a scheme number and the fine as InvoiceData for passing through a
 * Parcel. The fields are written and read back in the same order: paymentMethod, scheme, fine.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.adapters.paymentmethods.PaymentMethod

data class YandexMoneyData(
    val paymentMethod: PaymentMethod,
    val scheme: Int,
    val fine: StateChargesGetResponse.Item
) : InvoiceData() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(paymentMethod, flags)
        out.writeInt(scheme)
        // The fine is written with Java serialization and read back with a cast to
        // StateChargesGetResponse.Item.
        out.writeSerializable(fine)
    }

    class YandexMoneyDataCreator : Parcelable.Creator<YandexMoneyData> {
        override fun createFromParcel(parcel: Parcel): YandexMoneyData {
            return YandexMoneyData(
                paymentMethod = parcel.readParcelable<PaymentMethod>(YandexMoneyData::class.java.classLoader)!!,
                scheme = parcel.readInt(),
                fine = parcel.readSerializable() as StateChargesGetResponse.Item
            )
        }

        override fun newArray(size: Int): Array<YandexMoneyData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YandexMoneyData> = YandexMoneyDataCreator()
    }
}
