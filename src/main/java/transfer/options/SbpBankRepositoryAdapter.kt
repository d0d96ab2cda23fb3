/*
 * Answers both repository interfaces without the network. Each transfer, token, request id,
 * recipient, default bank and agreement call returns a new TechnicalFailure. Both participant-bank
 * calls read the bank table on every call and wrap its rows as a success, so an empty table gives
 * a success with an empty list, not a failure.
 */
package transfer.options

import api.error.TechnicalFailure
import api.result.Outcome
import app.dao.SbpBankDao
import app.transfer.model.ConfirmationAttrsRedirect
import app.transfer.model.Recipient
import app.transfer.model.Source
import ru.quasano.money.transfers.api.model.AgreementStateType
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import ru.quasano.money.transfers.api.model.RecipientTypeOption
import ru.quasano.money.transfers.api.model.SbpBank
import transfers.api.GetSbpMe2MeAgreementsSuccessResponse
import transfers.api.PostSbpMe2MeAgreementsSuccessResponse
import transfers.api.SbpDefaultBankSuccessResponse
import transfers.api.SbpRecipientConfirmSuccessResponse
import transfers.api.SbpRequestIdSuccessResponse
import transfers.api.SbpV2ParticipantsSuccessResponse
import transfers.api.TokensSuccessResponse
import transfers.api.TransferOptionSuccessResponse
import transfers.api.TransfersResponse

/**
 * Transfer repositories of mock mode: no network calls are made. The sbp participant banks are
 * served from the local bank table; every other call fails with a technical error.
 */
class SbpBankRepositoryAdapter(
    private val bank: SbpBankDao,
) : TransferApiRepository, SbpTransferApiRepository {

    /**
     * The parameters are ignored here and in the calls below; the failure is the same whatever the
     * input.
     */
    override fun transfers(
        paymentToken: String,
        confirmation: ConfirmationAttrsRedirect,
        personalInfo: Map<String, String>?,
    ): Outcome<TransfersResponse> = Outcome.Failure(TechnicalFailure())

    /**
     * This fails even when amount is null, so no transfer options are offered in this mode.
     */
    override fun transferOptions(
        recipient: Recipient,
        amount: MonetaryAmount?,
    ): Outcome<TransferOptionSuccessResponse> = Outcome.Failure(TechnicalFailure())

    /**
     * Recipient types have no local table, so this call fails rather than returning an empty list.
     */
    override fun recipientTypeOptions(): Outcome<List<RecipientTypeOption>> =
        Outcome.Failure(TechnicalFailure())

    /**
     * tokens fails too, so no payment token is ever produced for transfers to use.
     */
    override fun tokens(
        source: Source,
        recipient: Recipient,
        amount: MonetaryAmount,
        tmxSessionId: String,
        message: String?,
        senderEmail: String?,
        recipientEmail: String?,
    ): Outcome<TokensSuccessResponse> = Outcome.Failure(TechnicalFailure())

    /**
     * The interface makes this the first sbp step, so this adapter never supplies the request id
     * that sbpRecipientConfirm and sbpDefaultBank take.
     */
    override fun sbpRequestId(): Outcome<SbpRequestIdSuccessResponse> =
        Outcome.Failure(TechnicalFailure())

    /**
     * Grants and revokes both fail, so no agreement state is changed or stored here.
     */
    override fun postSbpMe2MeAgreements(
        bankId: String,
        state: AgreementStateType,
    ): Outcome<PostSbpMe2MeAgreementsSuccessResponse> = Outcome.Failure(TechnicalFailure())

    override fun sbpRecipientConfirm(
        requestId: String,
        bankId: String,
        amount: MonetaryAmount?,
        message: String?,
    ): Outcome<SbpRecipientConfirmSuccessResponse> = Outcome.Failure(TechnicalFailure())

    override fun sbpDefaultBank(
        requestId: String,
        phone: String,
    ): Outcome<SbpDefaultBankSuccessResponse> = Outcome.Failure(TechnicalFailure())

    /**
     * The banks cached in the local table.
     */
    override fun sbpV2Participants(): Outcome<SbpV2ParticipantsSuccessResponse> =
        Outcome.Success(SbpV2ParticipantsSuccessResponse(bank.getAll().map { SbpBank(it.bankId, it.bankName) }))

    /**
     * Scenario and role are not kept locally: the same cached banks are served for every pair.
     */
    override fun sbpV2Participants(
        scenario: ParticipantsScenarioType,
        role: ParticipantsRoleType,
    ): Outcome<SbpV2ParticipantsSuccessResponse> = sbpV2Participants()

    /**
     * Agreements are not read from the table either; only participant banks have local data in
     * this adapter.
     */
    override fun getSbpMe2MeAgreements(): Outcome<GetSbpMe2MeAgreementsSuccessResponse> =
        Outcome.Failure(TechnicalFailure())
}
