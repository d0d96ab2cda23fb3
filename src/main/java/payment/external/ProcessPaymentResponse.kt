package payment.external

import com.yandex.money.api.methods.payment.BaseProcessPayment
import com.yandex.money.api.model.ExternalCard

/**
 * Answer to processing an external payment: the status, the page of the card issuer when the payer
 * has to pass it, how long to wait while it runs, and the card the payment was made with, if the
 * server returned one to keep.
 */
class ProcessPaymentResponse(
    status: Status,
    error: String?,
    acsUri: String?,
    acsParams: Map<String, String>?,
    nextRetry: Long,
    val externalCard: ExternalCard?
) : BaseProcessPayment(status, error, acsUri, acsParams, nextRetry)
