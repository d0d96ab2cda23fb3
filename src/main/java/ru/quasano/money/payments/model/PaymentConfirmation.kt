/*
 * Bundles the form, instrument and details of a payment being confirmed, and can be parcelled.
 * Factory.from builds the internal implementation. It is @JvmStatic so Java callers can invoke it
 * directly.
 */
package ru.quasano.money.payments.model

import android.os.Parcelable
import kotlin.jvm.JvmStatic
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

interface PaymentConfirmation : Parcelable {
    val paymentForm: PaymentForm
    val paymentInstrument: PaymentInstrument
    val paymentDetails: PaymentDetails

    object Factory {
        @JvmStatic
        fun from(
            form: PaymentForm,
            instrument: PaymentInstrument,
            details: PaymentDetails
        ): PaymentConfirmation {
            return PaymentConfirmationImpl(form, instrument, details)
        }
    }
}
