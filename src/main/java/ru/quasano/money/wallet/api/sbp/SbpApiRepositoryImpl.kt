package ru.quasano.money.wallet.api.sbp

import network.converter.GsonProvider
import api.result.Outcome
import api.error.TechnicalFailure
import ru.quasano.money.client.api.errors.exception.execute
import sbp.defaultbank.SbpDefaultBankRepository
import sbp.defaultbank.SbpDefaultBankService
import sbperror.toSbpFailure
import sbpmodel.DefaultBankConfirmation
import sbpmodel.RequestIdInfo
import sbpmodel.CybeVioResponse
import sbpmodel.SbpSetDefaultBankConfirmErrorBody
import sbpmodel.SbpSetDefaultBankConfirmRequest
import sbpmodel.SbpSetDefaultBankErrorBody
import sbpmodel.SbpSetDefaultBankRequest

internal class SbpApiRepositoryImpl(
    private val service: SbpDefaultBankService
) : SbpDefaultBankRepository {

    override fun sbpRequestId(): Outcome<RequestIdInfo> {
        return execute {
            val responseBody = service.getRequestId()
                .execute()
                .body()
            // A null body, including any non-success response, becomes a technical failure.
            if (responseBody is RequestIdInfo) Outcome.Success(responseBody) else Outcome.Failure(TechnicalFailure())
        }
    }

    override fun sbpSetDefaultBank(requestId: String): Outcome<DefaultBankConfirmation> {
        return execute {
            val response = service.setDefaultBank(SbpSetDefaultBankRequest(requestId)).execute()
            // The error body is read only when there is no success body and is parsed as this
            // call's error shape.
            val responseBody = response.body() ?: response.errorBody()?.string()?.let { string ->
                GsonProvider.getGson().fromJson(string, SbpSetDefaultBankErrorBody::class.java)
            }
            // An error body that fails to match any expected type falls through to a technical
            // failure.
            when (responseBody) {
                is DefaultBankConfirmation -> Outcome.Success(responseBody)
                is SbpSetDefaultBankErrorBody -> Outcome.Failure(responseBody.error.toSbpFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun sbpSetDefaultBankConfirm(requestId: String, code: String): Outcome<CybeVioResponse> {
        return execute {
            val response = service.confirmSetDefaultBank(SbpSetDefaultBankConfirmRequest(requestId, code)).execute()
            // Same fallback as setting the default bank, but parsed with the confirm-specific
            // error body type.
            val responseBody = response.body() ?: response.errorBody()?.string()?.let { string ->
                GsonProvider.getGson().fromJson(string, SbpSetDefaultBankConfirmErrorBody::class.java)
            }
            when (responseBody) {
                is CybeVioResponse -> Outcome.Success(CybeVioResponse)
                is SbpSetDefaultBankConfirmErrorBody -> Outcome.Failure(responseBody.error.toSbpFailure())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }
}
