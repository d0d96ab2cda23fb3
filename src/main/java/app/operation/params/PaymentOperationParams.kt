/*
 * Carries what the payment screen needs to repeat a payment with amount-editable options: form,
 * parameters, fetched payment options and session id.
 */
package app.operation.params

import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import ru.quasano.money.payments.model.PaymentForm

data class PaymentOperationParams(
    val operationId: String,
    val paymentParams: Map<String, String>,
    val paymentOptions: List<PaymentOption>,
    val repeatPaymentOptions: List<RepeatPaymentOption>?,
    val paymentForm: PaymentForm,
    val tmxSessionId: String
) : RepeatOperationParams()
