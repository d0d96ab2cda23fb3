/*
 * Supplies string resource ids for payment errors and cancellation reasons, plus a payment title
 * built from a name.
 */
package payment.flow

import ru.quasano.money.payments.api.model.CancellationDetailsReason

interface PaymentMessages {

    fun getUnknownErrorResId(): Int

    fun getNetworkUnavailableResId(): Int

    fun getPaymentTitle(name: String): String

    fun getCancellationReasonResId(error: CancellationDetailsReason): Int
}
