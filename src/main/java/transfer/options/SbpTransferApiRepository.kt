package transfer.options

import api.result.Outcome
import ru.quasano.money.transfers.api.model.AgreementStateType
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import transfers.api.GetSbpMe2MeAgreementsSuccessResponse
import transfers.api.PostSbpMe2MeAgreementsSuccessResponse
import transfers.api.SbpDefaultBankSuccessResponse
import transfers.api.SbpRecipientConfirmSuccessResponse
import transfers.api.SbpRequestIdSuccessResponse
import transfers.api.SbpV2ParticipantsSuccessResponse

/**
 * Sbp transfer api: request id, default bank, recipient check, participant banks and me2me agreements.
 */
interface SbpTransferApiRepository {

    /**
     * First step of an sbp transfer: obtains the request id the following calls carry.
     */
    fun sbpRequestId(): Outcome<SbpRequestIdSuccessResponse>

    /**
     * Grants or revokes the me2me agreement with the bank; the answer holds the agreement as the server stored it.
     */
    fun postSbpMe2MeAgreements(
        bankId: String,
        state: AgreementStateType,
    ): Outcome<PostSbpMe2MeAgreementsSuccessResponse>

    /**
     * Checks the recipient's person data in the given bank.
     */
    fun sbpRecipientConfirm(
        requestId: String,
        bankId: String,
        amount: MonetaryAmount?,
        message: String?,
    ): Outcome<SbpRecipientConfirmSuccessResponse>

    /**
     * Finds out the default bank of the phone's owner.
     */
    fun sbpDefaultBank(
        requestId: String,
        phone: String,
    ): Outcome<SbpDefaultBankSuccessResponse>

    /**
     * Sbp participant banks, served from the local cache while it has not expired.
     */
    fun sbpV2Participants(): Outcome<SbpV2ParticipantsSuccessResponse>

    /**
     * Sbp participant banks for the scenario and role, always asked from the server.
     */
    fun sbpV2Participants(
        scenario: ParticipantsScenarioType,
        role: ParticipantsRoleType,
    ): Outcome<SbpV2ParticipantsSuccessResponse>

    /**
     * The user's me2me agreements with other banks.
     */
    fun getSbpMe2MeAgreements(): Outcome<GetSbpMe2MeAgreementsSuccessResponse>
}
