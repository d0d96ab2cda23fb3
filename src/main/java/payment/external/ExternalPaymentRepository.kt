package payment.external

import com.yandex.money.api.methods.payment.RequestExternalPayment
import com.yandex.money.api.model.ExternalCard
import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams

/**
 * Payments from a bank card of a payer without a wallet: the payment is requested first, then
 * processed with a new or a saved card. Every call blocks until the server answers.
 */
interface ExternalPaymentRepository {

    /**
     * Requests the payment.
     *
     * @param instanceId id of this installation of the application
     */
    fun requestPayment(instanceId: String, params: ExternalPaymentRequestParams): RequestExternalPayment

    /**
     * Processes the requested payment with a card the payer enters on the issuer's page.
     *
     * @param requestId id from [RequestExternalPayment]
     * @param saveCard `true` to keep the card for later payments
     */
    fun startPayment(instanceId: String, requestId: String, saveCard: Boolean): ProcessPaymentResponse

    /**
     * Processes the requested payment with a saved card.
     *
     * @param cvc security code of the card, if the payer entered it
     */
    fun startCardPayment(
        instanceId: String,
        requestId: String,
        externalCard: ExternalCard,
        cvc: String?
    ): ProcessPaymentResponse

    /**
     * Processes the payment that was started last once more, for its current status.
     */
    fun loadPendingPayment(): ProcessPaymentResponse

    /**
     * Forgets the payment that was started last.
     */
    fun clear()
}
