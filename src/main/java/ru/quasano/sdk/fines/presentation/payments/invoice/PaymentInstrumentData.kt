/*
 * Packs a chosen payment instrument, its position, two scheme numbers and the fine into
 * InvoiceData for passing through a Parcel. writeToParcel and PaymentInstrumentDataCreator walk
 * the fields in one fixed order: instrumentsScheme, position, paymentMethod, scheme, fine.
 * Changing the order on one side alone shifts every later read.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.adapters.paymentmethods.PaymentMethod

data class PaymentInstrumentData(
    val instrumentsScheme: Int,
    val position: Int,
    val paymentMethod: PaymentMethod,
    val scheme: Int,
    val fine: StateChargesGetResponse.Item
) : InvoiceData() {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(instrumentsScheme)
        out.writeInt(position)
        // writeParcelable records the class name, so readParcelable can rebuild the PaymentMethod
        // using the class loader that the creator passes in.
        out.writeParcelable(paymentMethod, flags)
        out.writeInt(scheme)
        out.writeSerializable(fine)
    }

    class PaymentInstrumentDataCreator : Parcelable.Creator<PaymentInstrumentData> {
        override fun createFromParcel(parcel: Parcel): PaymentInstrumentData {
            return PaymentInstrumentData(
                instrumentsScheme = parcel.readInt(),
                position = parcel.readInt(),
                paymentMethod = parcel.readParcelable<PaymentMethod>(PaymentInstrumentData::class.java.classLoader)!!,
                scheme = parcel.readInt(),
                fine = parcel.readSerializable() as StateChargesGetResponse.Item
            )
        }

        override fun newArray(size: Int): Array<PaymentInstrumentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInstrumentData> = PaymentInstrumentDataCreator()
    }
}
