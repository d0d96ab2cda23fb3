/*
 * Calls the SBP default-bank endpoints through SbpDefaultBankService with blocking Retrofit
 * execute() calls, each wrapped in execute, and converts the replies into Outcome values. The two
 * submitting methods share one pattern: use the success body if present, otherwise decode the
 * error body with Gson into an endpoint-specific error type, then map a recognised error through
 * toSbpFailure and anything else to TechnicalFailure. A request id obtained from getRequestId is
 * what the other two methods take as input.
 */
package ru.quasano.money.wallet.api.sbp

import network.converter.GsonProvider
import api.result.Outcome
import api.error.TechnicalFailure
import ru.quasano.money.client.api.errors.exception.execute
import sbp.defaultbank.SbpDefaultBankRepository
import sbp.defaultbank.SbpDefaultBankService
import wallet.sbp.error.toSbpFailure
import wallet.sbp.model.CybeVioResponse
import wallet.sbp.model.SbpRequestIdSuccessResponse
import wallet.sbp.model.SbpSetDefaultBankConfirmErrorResponse
import wallet.sbp.model.SbpSetDefaultBankConfirmRequest
import wallet.sbp.model.SbpSetDefaultBankErrorResponse
import wallet.sbp.model.SbpSetDefaultBankRequest
import wallet.sbp.model.SbpSetDefaultBankSuccessResponse

internal class SbpApiRepositoryImpl(
    private val service: SbpDefaultBankService
) : SbpDefaultBankRepository {

    override fun getRequestId(): Outcome<SbpRequestIdSuccessResponse> {
        return execute {
            val responseBody = service.getRequestId()
                .execute()
                .body()
            // No error body is parsed here, so a null body or any other response type yields a
            // plain TechnicalFailure.
            if (responseBody is SbpRequestIdSuccessResponse) Outcome.Success(responseBody) else Outcome.Failure(TechnicalFailure())
        }
    }

    override fun confirmSetDefaultBank(requestId: String): Outcome<SbpSetDefaultBankSuccessResponse> {
        return execute {
            val response = service.setDefaultBank(SbpSetDefaultBankRequest(requestId)).execute()
            // Retrofit leaves body() null for unsuccessful responses, so the error body is read as
            // a string and decoded as SbpSetDefaultBankErrorResponse. If both are absent the value
            // stays null and reaches the else branch.
            val responseBody = response.body() ?: response.errorBody()?.string()?.let { string ->
                GsonProvider.getGson().fromJson(string, SbpSetDefaultBankErrorResponse::class.java)
            }
            when (responseBody) {
                is SbpSetDefaultBankSuccessResponse -> Outcome.Success(responseBody)
                is SbpSetDefaultBankErrorResponse -> Outcome.Failure(responseBody.error.toSbpFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun setDefaultBank(requestId: String, code: String): Outcome<CybeVioResponse> {
        return execute {
            // The requestId and code pair goes to service.confirmSetDefaultBank, and an error body
            // here is decoded as the confirm-specific error type.
            val response = service.confirmSetDefaultBank(SbpSetDefaultBankConfirmRequest(requestId, code)).execute()
            val responseBody = response.body() ?: response.errorBody()?.string()?.let { string ->
                GsonProvider.getGson().fromJson(string, SbpSetDefaultBankConfirmErrorResponse::class.java)
            }
            when (responseBody) {
                is CybeVioResponse -> Outcome.Success(CybeVioResponse)
                is SbpSetDefaultBankConfirmErrorResponse -> Outcome.Failure(responseBody.error.toSbpFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }
}
