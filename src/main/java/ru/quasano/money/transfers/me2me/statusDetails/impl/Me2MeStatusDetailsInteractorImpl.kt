/*
 * Turns a stored transfer token into a TransferStatusAction for the status-details screen. Each
 * start path sends a transfers request with a fixed redirect confirmation. It then maps the
 * Outcome: Failure becomes a fail action, and Success is mapped by its status through toResult.
 * The repeatable path waits 5 seconds and asks again for as long as the server reports PENDING.
 * confirmTransfer makes no request and only re-maps the status already held in params.
 */
package ru.quasano.money.transfers.me2me.statusDetails.impl

import app.transfer.model2.TransferStatusAction
import app.transfer.model.ConfirmationAttrsRedirect
import api.error.TechnicalFailure
import kotlinx.coroutines.delay
import transfers.api.TransfersResponse
import transfers.api.TransfersSuccessResponse
import api.result.Outcome
import transfer.options.TransferApiRepository
import ru.quasano.money.transfers.api.model.ConfirmationType
import ru.quasano.money.transfers.api.model.TransferStatus
import app.transfers.TransfersService
import transfer.status.Me2MeStatusDetailsParams

/**
 * Keeps no state between calls, so every request and every mapping depends only on the repository
 * and the params passed in.
 */
internal class Me2MeStatusDetailsInteractorImpl(
    private val transferApiRepository: TransferApiRepository
) : TransfersService {

    override suspend fun startTransfer(
        params: Me2MeStatusDetailsParams
    ): TransferStatusAction {
        // Fixed 5000 ms pause before the first request. Cancelling the calling coroutine here
        // throws CancellationException, and no request is sent.
        delay(5000)
        return startTransferWithRepeat(params)
    }

    override suspend fun startTransferWithRepeat(
        params: Me2MeStatusDetailsParams,
        isRepeatable: Boolean,
    ): TransferStatusAction {
        // Every attempt, including each repeat, sends the same token with a REDIRECT confirmation
        // and the same fixed returnUrl.
        val transferResponse =
            transferApiRepository.transfers(
                paymentToken = params.transferToken,
                confirmation = ConfirmationAttrsRedirect(
                    type = ConfirmationType.REDIRECT,
                    returnUrl = "http://success",
                )
            )
        val action = when (isRepeatable) {
            true -> handleTransferResponseRepeatable(transferResponse, params)
            else -> handleTransferResponse(transferResponse, params)
        }
        return action
    }

    private fun handleTransferResponse(
        transferResponse: Outcome<TransfersResponse>,
        params: Me2MeStatusDetailsParams
    ): TransferStatusAction {
        // The Success value is cast to TransfersSuccessResponse, so any other TransfersResponse
        // subtype throws ClassCastException here.
        return when (transferResponse) {
            is Outcome.Success -> toResult(transferResponse.value as TransfersSuccessResponse, params)
            is Outcome.Failure -> TransferStatusAction.ReceivedTransferResponseFail(transferResponse.error, params)
        }
    }

    private suspend fun handleTransferResponseRepeatable(
        transferResponse: Outcome<TransfersResponse>,
        params: Me2MeStatusDetailsParams
    ): TransferStatusAction {
        return when (transferResponse) {
            is Outcome.Success -> {
                val response = transferResponse.value as TransfersSuccessResponse
                if (response.status == TransferStatus.PENDING) {
                    // Still pending: wait and query the status again
                    delay(5000)
                    // isRepeatable is not passed here, so the default declared on TransfersService
                    // decides whether the next PENDING result is polled again.
                    return startTransferWithRepeat(params)
                } else {
                    toResult(response, params)
                }
            }
            is Outcome.Failure -> TransferStatusAction.ReceivedTransferResponseFail(transferResponse.error, params)
        }
    }

    private fun toResult(
        response: TransfersSuccessResponse,
        params: Me2MeStatusDetailsParams
    ): TransferStatusAction {
        // Null or unlisted statuses reach else and become a TechnicalFailure. For example, SENT
        // with a null walletInfo yields Delivered with a null history id.
        return when (response.status) {
            TransferStatus.DELIVERED, TransferStatus.SENT ->
                TransferStatusAction.ReceivedSuccessTransferStatusDelivered(response.walletInfo?.transferHistoryId)
            // checkNotNull cannot fail in this branch because status already matched a constant.
            // The copy records the server's status in the params that are handed on.
            TransferStatus.PENDING -> TransferStatusAction.ReceivedSuccessTransferStatusPending(params.copy(transferStatus = checkNotNull(response.status)))
            TransferStatus.CANCELED -> TransferStatusAction.ReceivedSuccessTransferStatusCanceled(params.copy(transferStatus = checkNotNull(response.status)))
            else -> TransferStatusAction.ReceivedTransferResponseFail(TechnicalFailure(), params)
        }
    }

    /**
     * Uses no network call: DELIVERED and SENT take transferHistoryId from params rather than from
     * a server response.
     */
    override suspend fun confirmTransfer(params: Me2MeStatusDetailsParams): TransferStatusAction {
        return when (params.transferStatus) {
            TransferStatus.PENDING -> TransferStatusAction.ReceivedSuccessTransferStatusPending(params)
            TransferStatus.DELIVERED, TransferStatus.SENT -> TransferStatusAction.ReceivedSuccessTransferStatusDelivered(params.transferHistoryId)
            TransferStatus.CANCELED -> TransferStatusAction.ReceivedSuccessTransferStatusCanceled(params)
        }
    }
}
