/*
 * Confirms an operation by its requestId through WalletOperationService inside execute. A
 * successful Outcome passes through unchanged, and any failure is replaced by a bare
 * TechnicalFailure.
 */
package ru.quasano.money.wallet.api

import api.error.TechnicalFailure
import api.result.Outcome
import confirmoperation.ConfirmOperationRequest
import confirmoperation.ConfirmOperationResponse
import ru.quasano.money.client.api.errors.exception.execute
import wallet.api.services.OperationStatusRepository
import wallet.api.services.WalletOperationService

class WalletOperationApiRepositoryImpl(
    private val service: WalletOperationService
) : OperationStatusRepository {
    override fun confirmOperation(requestId: String): Outcome<ConfirmOperationResponse> {
        return execute {
            // The service's error is dropped here, so callers cannot distinguish between causes of
            // failure.
            when (val result = service.confirmOperation(ConfirmOperationRequest(requestId))) {
                is Outcome.Success -> result
                is Outcome.Failure -> Outcome.Failure(TechnicalFailure())
            }
        }
    }
}
