/*
 * Confirms a pending operation for an incoming authentication message. It calls the authenticator
 * service with the message's requestId and a bearer token, then reduces the service's result to
 * Outcome<Unit>. Call failures pass through with their original error, while a successful call is
 * judged by its response body in mapResponse.
 */
package ru.quasano.money.valreRa.repository

import confirmation.OperationConfirmationRepository
import api.error.TechnicalFailure
import api.result.Outcome
import pendingconfirmations.PendingConfirmEmptyResponse
import pendingconfirmations.PendingConfirmErrorResponse
import pendingconfirmations.PendingConfirmRequest
import pendingconfirmations.PendingConfirmResponse
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import wallet.api.services.AuthenticatorOperationService

internal class ValreRaRepositoryImpl(
    private val valreRaService: AuthenticatorOperationService
) : OperationConfirmationRepository {

    override fun confirm(authenticationMessage: AuthenticationMessage, token: String): Outcome<Unit> {
        return execute {
            when (val result = valreRaService.confirmOperation(
                authorization = "Bearer $token",
                pendingConfirmRequest = PendingConfirmRequest(authenticationMessage.requestId)
            )) {
                is Outcome.Success -> mapResponse(result)
                is Outcome.Failure -> Outcome.Failure(result.error)
            }
        }
    }

    private fun mapResponse(response: Outcome.Success<PendingConfirmResponse>): Outcome<Unit> {
        return when (response.value) {
            is PendingConfirmEmptyResponse -> Outcome.Success(Unit)
            is PendingConfirmErrorResponse -> Outcome.Failure(TechnicalFailure())
        }
    }
}
