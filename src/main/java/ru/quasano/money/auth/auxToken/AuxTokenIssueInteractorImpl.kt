/*
 * Adapts the transfer-data repository to the remote-source interface. It passes the token to
 * prepareData and turns the success value into a success result and the error into a failure
 * result.
 */
package ru.quasano.money.auth.auxToken

import app.auth3.AuxTokenRemoteSource
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.transferData.TransferDataRepository

class AuxTokenIssueInteractorImpl(private val repository: TransferDataRepository) :
    AuxTokenRemoteSource {
    override suspend fun fetchAuxToken(auxToken: String): PrepareTransferResult {
        // Both lambdas return from fetchAuxToken itself, so the value of fold is never used.
        repository.prepareData(auxToken).fold(
            {
                return PrepareTransferResult.PrepareTransferSuccess(it)
            },
            {
                // The cast throws ClassCastException instead of returning a result if the error is
                // not a Failure.
                return PrepareTransferResult.PrepareTransferFailure(it as Failure)
            }
        )
    }

}
