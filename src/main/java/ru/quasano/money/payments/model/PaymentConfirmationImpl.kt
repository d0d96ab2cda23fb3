/*
 * Data class implementing PaymentConfirmation, with Parcelable written out by hand. writeToParcel
 * writes the three parts as nested parcelables in a fixed order. Creator reads them back in that
 * same order.
 */
package ru.quasano.money.payments.model

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

internal data class PaymentConfirmationImpl(
    override val paymentForm: PaymentForm,
    override val paymentInstrument: PaymentInstrument,
    override val paymentDetails: PaymentDetails
) : PaymentConfirmation {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            // The order form, instrument, details must match the reads in createFromParcel.
            // Swapping it would unparcel the wrong types.
            writeParcelable(paymentForm, flags)
            writeParcelable(paymentInstrument, flags)
            writeParcelable(paymentDetails, flags)
        }
    }

    class Creator : Parcelable.Creator<PaymentConfirmationImpl> {
        override fun createFromParcel(parcel: Parcel): PaymentConfirmationImpl {
            return PaymentConfirmationImpl(
                parcel.readParcelable<PaymentForm>(PaymentConfirmationImpl::class.java.classLoader)!!,
                parcel.readParcelable<PaymentInstrument>(PaymentConfirmationImpl::class.java.classLoader)!!,
                parcel.readParcelable<PaymentDetails>(PaymentConfirmationImpl::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PaymentConfirmationImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfirmationImpl> = Creator()
    }
}
