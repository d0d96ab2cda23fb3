/*
 * Holds everything needed to render a finished payment and hands it to a WalletPaymentView when
 * invoked; errorCode may be null.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView
import ru.quasano.money.payments.model.PaymentFromWeb

internal class ShowPaymentResultOnView(private val id: String,
                                       private val status: String,
                                       private val message: String,
                                       private val paymentFromWeb: PaymentFromWeb,
                                       private val title: String,
                                       private val description: String,
                                       private val errorCode: Int?) : (WalletPaymentView) -> Unit {

    override fun invoke(view: WalletPaymentView) {
        // The last argument is always the literal "payment", so every result shown through this
        // command carries that tag whatever the constructor received.
        view.showPaymentResult(
            id, status, message, paymentFromWeb,
            title, description, errorCode, "payment"
        )
    }
}
