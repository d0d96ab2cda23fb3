/*
 * An OperationDetailsAction holding a url string and a PaymentFromWeb that may be null.
 */
package app.operation.model

import ru.quasano.money.payments.model.PaymentFromWeb

data class WebPaymentContinueAction(
    val url: String,
    val paymentFromWeb: PaymentFromWeb?
) : OperationDetailsAction()
