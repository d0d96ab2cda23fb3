/*
 * Builds a PaymentFormState from raw payment parameters, payment options, session and referrer
 * data, and a title.
 */
package app.commands3

import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import payments.ui.PaymentFormState

interface PaymentParamsFactory {

    /**
     * Every argument is required and non-null.
     */
    fun create(
        paymentParams: Map<String, String>,
        paymentOptions: List<PaymentOption>,
        repeatPaymentOptions: List<RepeatPaymentOption>,
        tmxSessionId: String,
        referrerName: String,
        title: String
    ): PaymentFormState
}
