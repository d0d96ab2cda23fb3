/*
 * Implements the transfer repository on top of a card service obtained through a supplier lambda.
 * Each of the four calls builds a request object, sends it to the service inside execute, and
 * turns the typed response into an Outcome. The success subtype becomes Success, the error subtype
 * is converted by TransferErrorMapper, and any other response type becomes a TechnicalFailure. No
 * state is kept between calls, so they can be made in any order.
 */
package ru.quasano.money.transfers.repository

import androidx.compose.runtime.internal.StabilityInferred
import transfers.api.PostTransferOptionsRequest
import transfers.api.RecipientTypesErrorResponse
import transfers.api.RecipientTypesRequest
import transfers.api.RecipientTypesSuccessResponse
import transfers.api.TokensErrorResponse
import transfers.api.TokensRequest
import transfers.api.TokensSuccessResponse
import transfers.api.TransferOptionErrorResponse
import transfers.api.TransferOptionSuccessResponse
import transfers.api.TransferRequest
import transfers.api.TransfersErrorResponse
import transfers.api.TransfersSuccessResponse
import app.cards.client.CardApi
import api.error.TechnicalFailure
import app.transfer.model.ConfirmationAttrsRedirect
import app.transfer.model.Recipient
import app.transfer.model.RecipientWallet
import app.transfer.model.Source
import transfer.options.TransferErrorMapper
import transfer.options.TransferApiRepository
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.RecipientTypeOption

@StabilityInferred(parameters = 0)
class TransferApiRepositoryImpl(
    private val getService: () -> CardApi
) : TransferApiRepository {

    override fun transfers(
        paymentToken: String,
        confirmation: ConfirmationAttrsRedirect,
        personalInfo: Map<String, String>?
    ): Outcome<TransfersSuccessResponse> {
        return execute {
            val request = TransferRequest(paymentToken, confirmation, personalInfo)
            // The when has three branches. The else arm covers a response that is neither the
            // success nor the error subtype of this endpoint and reports it as a TechnicalFailure
            // instead of throwing.
            when (val response = getService().getTransfers(request)) {
                is TransfersSuccessResponse -> Outcome.Success(response)
                is TransfersErrorResponse -> Outcome.Failure(TransferErrorMapper.toFailure(response.error))
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun transferOptions(
        recipient: Recipient,
        amount: MonetaryAmount?
    ): Outcome<TransferOptionSuccessResponse> {
        return execute {
            // The third request argument is always true here, so callers of transferOptions cannot
            // change it.
            when (val response = getService().postTransferOptions(PostTransferOptionsRequest(recipient, amount, true))) {
                is TransferOptionSuccessResponse -> Outcome.Success(response)
                is TransferOptionErrorResponse -> Outcome.Failure(TransferErrorMapper.toFailure(response.error))
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun recipientTypeOptions(): Outcome<List<RecipientTypeOption>> {
        return execute {
            when (val response = getService().getRecipientTypes(RecipientTypesRequest())) {
                is RecipientTypesSuccessResponse -> Outcome.Success(response.items)
                is RecipientTypesErrorResponse -> Outcome.Failure(TransferErrorMapper.toFailure(response.error))
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun tokens(
        source: Source,
        recipient: Recipient,
        amount: MonetaryAmount,
        tmxSessionId: String,
        message: String?,
        senderEmail: String?,
        recipientEmail: String?
    ): Outcome<TokensSuccessResponse> {
        return execute {
            // A wallet recipient is sent as a fresh copy
            val newRecipient = if (recipient is RecipientWallet) {
                // The copy carries only type, to and walletAutoselect, so any other data held by
                // the passed wallet object is not sent.
                RecipientWallet(
                    type = recipient.type,
                    to = recipient.to,
                    walletAutoselect = recipient.walletAutoselect
                )
            } else {
                recipient
            }
            // The last positional argument is always null. The named arguments before it sit in
            // their own positions, which is what lets a positional argument follow them.
            val request = TokensRequest(
                source = source,
                recipient = newRecipient,
                amount = amount,
                tmxSessionId = tmxSessionId,
                message = message,
                senderEmail = senderEmail,
                recipientEmail = recipientEmail,
                null
            )
            when (val response = getService().getTokens(request)) {
                is TokensSuccessResponse -> Outcome.Success(response)
                is TokensErrorResponse -> Outcome.Failure(TransferErrorMapper.toFailure(response.error))
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }
}
