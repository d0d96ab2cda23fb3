/*
 * Closed set of payment-flow states, with singleton objects for states that carry no data and data
 * classes carrying what each state needs.
 */
package ui.payment.state

import paymentoptions.PaymentOption
import ru.quasano.money.showcase.model.ShowcaseReference

sealed class PaymentState {

    object Idle : PaymentState()
    object Completed : PaymentState()
    object Canceled : PaymentState()

    data class Transfer(val paymentParams: Map<String, String>) : PaymentState()

    data class PaymentByParams(
        val paymentParams: Map<String, String>,
        val paymentOptions: List<PaymentOption>,
        val tmxSessionId: String
    ) : PaymentState()

    data class ShowcasePayment(val showcaseReference: ShowcaseReference) : PaymentState()

    /**
     * Wraps any PaymentState as its parent, including another Progress.
     */
    data class Progress(val parentState: PaymentState) : PaymentState()

    data class Redirect(val redirectUrl: String) : PaymentState()

    data class Error(val error: CharSequence) : PaymentState()

    /**
     * position and selectedPositions are plain Ints with no range checks here.
     */
    data class Page(val position: Int, val selectedPositions: List<Int>) : PaymentState()

}
