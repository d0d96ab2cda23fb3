/*
 * Declares the remote calls of a transfer, each returning an Outcome that holds either the
 * response or an error. ProfiledTransferOptionsRepository calls transferOptions without an amount.
 * tokens takes a tmxSessionId like the one carried in TransferOptionsRepositoryResponse, and
 * transfers takes a payment token with confirmation attributes.
 */
package transfer.options

import app.transfer.model.ConfirmationAttrsRedirect
import app.transfer.model.Recipient
import app.transfer.model.Source
import api.result.Outcome
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.RecipientTypeOption
import transfers.api.TokensSuccessResponse
import transfers.api.TransferOptionSuccessResponse
import transfers.api.TransfersResponse

interface TransferApiRepository {

    fun transfers(
        paymentToken: String,
        confirmation: ConfirmationAttrsRedirect,
        personalInfo: Map<String, String>? = null,
    ): Outcome<TransfersResponse>

    fun transferOptions(
        recipient: Recipient,
        amount: MonetaryAmount? = null,
    ): Outcome<TransferOptionSuccessResponse>


    fun recipientTypeOptions(): Outcome<List<RecipientTypeOption>>

    fun tokens(
        source: Source,
        recipient: Recipient,
        amount: MonetaryAmount,
        tmxSessionId: String,
        message: String? = null,
        senderEmail: String? = null,
        recipientEmail: String? = null,
    ): Outcome<TokensSuccessResponse>

}
