/*
 * Turns payment-related calls into typed request objects, sends each through an ApiService, and
 * maps the reply into an Outcome. Every method follows the same path. It fetches the service from
 * getService and executes one request. It then matches the reply type: the matching success type
 * becomes Outcome.Success, and the matching error type becomes Outcome.Failure through toFailure.
 * In most methods any other reply becomes a TechnicalFailure. Each call runs inside the imported
 * execute wrapper, and no state is kept between calls.
 */
package ru.quasano.money.payments.api.repository

import payments.api.dto.PaymentErrorResponse
import payments.api.dto.PaymentOptionErrorResponse
import payments.api.dto.PaymentOptionsRequestWithParameters
import payments.api.dto.PaymentOptionsRequestWithPaymentUrl
import payments.api.dto.PaymentOptionsSuccessResponse
import payments.api.dto.PaymentRequest
import payments.api.dto.PaymentSuccessResponse
import payments.api.dto.PrepareContractErrorResponse
import payments.api.dto.PrepareContractRequest
import payments.api.dto.PrepareContractSuccessResponse
import payments.api.dto.RepeatPaymentOptionsErrorResponse
import payments.api.dto.RepeatPaymentOptionsRequest
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import payments.api.dto.TokensErrorResponse
import payments.api.dto.TokensRequestWithParameters
import payments.api.dto.TokensRequestWithPaymentUrl
import payments.api.dto.TokensSuccessResponse
import api.error.TechnicalFailure
import payments.api.request.ConfirmationRequest
import payment.PaymentMethodData
import paymentoptions.PaymentOption
import payments.api.error.PaymentApiRepository
import payments.api.error.toFailure
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import api.ApiService

/**
 * getService is invoked again inside every method rather than once at construction, so each
 * request uses whatever service the supplier returns at that moment.
 */
class PaymentApiRepositoryImpl(
    private val getService: () -> ApiService
) : PaymentApiRepository {
    override fun confirmPayment(
        paymentToken: String,
        confirmation: ConfirmationRequest?,
        additionalInfo: Map<String, String>?
    ): Outcome<PaymentSuccessResponse> {
        // The when below is the block's last expression, so its Outcome is the value handed back
        // through execute.
        return execute {
            val response = getService().execute(PaymentRequest(paymentToken, confirmation, additionalInfo))
            when (response) {
                is PaymentSuccessResponse -> Outcome.Success(response)
                is PaymentErrorResponse -> Outcome.Failure(response.error.toFailure())
                // any other response type is reported as a technical failure
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun processPayment(
        paymentMethodData: PaymentMethodData,
        paymentParameters: Map<String, String>,
        tmxSessionId: String?
    ): Outcome<TokensSuccessResponse> {
        return execute {
            // The method data and optional session id are forwarded unchanged. processPaymentByUrl
            // sends the same data with a payment URL in place of this parameter map, and both
            // expect the same token reply types.
            val response = getService().execute(
                TokensRequestWithParameters(
                    paymentMethodData,
                    paymentParameters,
                    tmxSessionId
                )
            )
            when (response) {
                is TokensSuccessResponse -> Outcome.Success(response)
                is TokensErrorResponse -> Outcome.Failure(response.error.toFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun loadPaymentOptions(paymentUrl: String): Outcome<List<PaymentOption>> {
        return execute {
            val response = getService().execute(PaymentOptionsRequestWithPaymentUrl(paymentUrl))
            // Only the options list is unwrapped on success, so callers never see the rest of the
            // success response; loadPaymentParameters does the same for a parameter-based request.
            when (response) {
                is PaymentOptionsSuccessResponse -> Outcome.Success(response.options)
                is PaymentOptionErrorResponse -> Outcome.Failure(response.error.toFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun processPaymentByUrl(
        paymentMethodData: PaymentMethodData,
        paymentUrl: String,
        tmxSessionId: String?
    ): Outcome<TokensSuccessResponse> {
        return execute {
            val response = getService().execute(
                TokensRequestWithPaymentUrl(
                    paymentMethodData,
                    paymentUrl,
                    tmxSessionId
                )
            )
            when (response) {
                is TokensSuccessResponse -> Outcome.Success(response)
                is TokensErrorResponse -> Outcome.Failure(response.error.toFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun repeatPaymentOptions(
        historyRecordId: String?,
        paymentId: String?,
        repeatToken: String?
    ): Outcome<RepeatPaymentOptionsSuccessResponse> {
        return execute {
            // All three identifiers are nullable and are forwarded as given, including when every
            // one of them is null.
            val response = getService().execute(RepeatPaymentOptionsRequest(
                historyRecordId = historyRecordId,
                paymentId = paymentId,
                repeatToken = repeatToken
            ))
            // There is no else branch here. Because this when is the lambda's value, it must be
            // exhaustive, so it compiles only while the reply type for this request allows just
            // these two cases. A new reply subtype would need its own branch.
            when(response) {
                is RepeatPaymentOptionsSuccessResponse -> Outcome.Success(response)
                is RepeatPaymentOptionsErrorResponse -> Outcome.Failure(response.error.toFailure())
            }
        }
    }

    override fun loadPaymentParameters(paymentParameters: Map<String, String>): Outcome<List<PaymentOption>> =
        execute {
            val response = getService().execute(PaymentOptionsRequestWithParameters(paymentParameters))
            when (response) {
                is PaymentOptionsSuccessResponse -> Outcome.Success(response.options)
                is PaymentOptionErrorResponse -> Outcome.Failure(response.error.toFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }

    override fun getPaymentInfo(paymentUrl: String): Outcome<PrepareContractSuccessResponse> =
        execute {
            val response = getService().execute(PrepareContractRequest(paymentUrl))
            // As in repeatPaymentOptions, there is no fallback to TechnicalFailure; the two listed
            // reply types must cover every case for this expression to compile.
            when (response) {
                is PrepareContractSuccessResponse -> Outcome.Success(response)
                is PrepareContractErrorResponse -> Outcome.Failure(response.error.toFailure())
            }
        }
}
