/*
 * Declares the payment backend calls. Each is an ordinary blocking function, not a suspend
 * function, and wraps its typed response in Outcome. Some calls take a payment URL, and others
 * take method data, parameter maps or a payment token.
 */
package payments.api.error

import api.result.Outcome
import payments.api.dto.PaymentSuccessResponse
import payments.api.dto.PrepareContractSuccessResponse
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import payments.api.dto.TokensSuccessResponse
import payments.api.request.ConfirmationRequest
import payment.PaymentMethodData
import paymentoptions.PaymentOption

interface PaymentApiRepository {

    fun confirmPayment(
        paymentToken: String,
        confirmation: ConfirmationRequest?,
        additionalInfo: Map<String, String>?
    ): Outcome<PaymentSuccessResponse>

    /**
     * tmxSessionId is nullable here and in processPaymentByUrl, so callers may omit the session.
     */
    fun processPayment(
        paymentMethodData: PaymentMethodData,
        paymentParameters: Map<String, String>,
        tmxSessionId: String?
    ): Outcome<TokensSuccessResponse>

    fun loadPaymentOptions(paymentUrl: String): Outcome<List<PaymentOption>>

    fun processPaymentByUrl(
        paymentMethodData: PaymentMethodData,
        paymentUrl: String,
        tmxSessionId: String?
    ): Outcome<TokensSuccessResponse>

    /**
     * All three identifiers default to null, so a caller can pass only the ones it has.
     */
    fun repeatPaymentOptions(
        historyRecordId: String? = null,
        paymentId: String? = null,
        repeatToken: String? = null
    ): Outcome<RepeatPaymentOptionsSuccessResponse>

    fun loadPaymentParameters(paymentParameters: Map<String, String>): Outcome<List<PaymentOption>>

    fun getPaymentInfo(paymentUrl: String): Outcome<PrepareContractSuccessResponse>
}
