/*
 * Holds the values for an external payment: instance and request ids, the auth success and fail
 * URIs, a token flag, an optional card and an optional code.
 */
package payment.external

import com.yandex.money.api.model.ExternalCard

data class ExternalPayment(
    val instanceId: String,
    val requestId: String,
    val extAuthSuccessUri: String,
    val extAuthFailUri: String,
    val requestToken: Boolean,
    val externalCard: ExternalCard?,
    val code: String?
)
