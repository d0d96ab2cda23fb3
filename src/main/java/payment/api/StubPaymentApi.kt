/*
 * Implements the payment API repository with no network or side effects: each of the seven methods
 * ignores its arguments and returns an Outcome.Failure holding a new TechnicalFailure2. Callers
 * take their failure path whether they load info, options or parameters, or process, confirm or
 * repeat a payment.
 */
package payment.api

import api.error.TechnicalFailure2
import api.result.Outcome
import payments.api.request.ConfirmationRequest
import payment.PaymentMethodData
import paymentoptions.PaymentOption
import payments.api.dto.PaymentSuccessResponse
import payments.api.dto.PrepareContractSuccessResponse
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import payments.api.dto.TokensSuccessResponse
import payments.api.error.PaymentApiRepository

// Every call fails with a technical error.
class StubPaymentApi : PaymentApiRepository {
    override fun getPaymentInfo(paymentUrl: String): Outcome<PrepareContractSuccessResponse> {
        // A fresh failure object is made per call, so no failure instance is shared between
        // callers.
        return Outcome.Failure(TechnicalFailure2())
    }

    override fun loadPaymentParameters(paymentParameters: Map<String, String>): Outcome<List<PaymentOption>> {
        return Outcome.Failure(TechnicalFailure2())
    }

    /**
     * A null tmxSessionId is accepted and ignored like the other arguments.
     */
    override fun processPayment(
        paymentMethodData: PaymentMethodData,
        paymentParameters: Map<String, String>,
        tmxSessionId: String?
    ): Outcome<TokensSuccessResponse> {
        return Outcome.Failure(TechnicalFailure2())
    }

    override fun processPaymentByUrl(
        paymentMethodData: PaymentMethodData,
        paymentUrl: String,
        tmxSessionId: String?
    ): Outcome<TokensSuccessResponse> {
        return Outcome.Failure(TechnicalFailure2())
    }

    /**
     * Null and non-null confirmation or additionalInfo give the same failure.
     */
    override fun confirmPayment(
        paymentToken: String,
        confirmation: ConfirmationRequest?,
        additionalInfo: Map<String, String>?
    ): Outcome<PaymentSuccessResponse> {
        return Outcome.Failure(TechnicalFailure2())
    }

    /**
     * All three ids may be null; any combination returns the same failure.
     */
    override fun repeatPaymentOptions(
        historyRecordId: String?,
        paymentId: String?,
        repeatToken: String?
    ): Outcome<RepeatPaymentOptionsSuccessResponse> {
        return Outcome.Failure(TechnicalFailure2())
    }

    /**
     * The URL is never read, so even an empty one fails the same way.
     */
    override fun loadPaymentOptions(paymentUrl: String): Outcome<List<PaymentOption>> {
        return Outcome.Failure(TechnicalFailure2())
    }
}
