/*
 * Fetches SBP transfer data from the card service and turns each typed response into an Outcome,
 * either success or a mapped failure. Several calls pass their failure through retryAfterDelay,
 * which sleeps and repeats the same call when the failure is a RuleFailure carrying retryAfter.
 * The bank list for the default participants request is cached: requestV2SbpParticipants saves an
 * expiry in preferences and replaces the bank table, and sbpV2Participants serves that table until
 * the expiry passes. The overload taking scenario and role goes to the service each time and
 * touches neither the table nor the expiry.
 */
package ru.quasano.money.transfers.repository

import account.prefs.AppPreferences
import api.error.TechnicalFailure
import api.result.Outcome
import app.cards.client.CardApi
import app.dao.SbpBankDao
import app.datetime.format.SleepUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.database.entity.SbpBankEntity
import ru.quasano.money.transfers.api.model.AgreementStateType
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import ru.quasano.money.transfers.api.model.SbpBank
import transfer.options.RuleFailure
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferErrorMapper
import transfers.api.GetSbpMe2MeAgreementsErrorResponse
import transfers.api.GetSbpMe2MeAgreementsSuccessResponse
import transfers.api.Me2MeAgreementsEndpoint
import transfers.api.PostSbpMe2MeAgreementsErrorResponse
import transfers.api.PostSbpMe2MeAgreementsRequest
import transfers.api.PostSbpMe2MeAgreementsSuccessResponse
import transfers.api.SbpDefaultBankErrorResponse
import transfers.api.SbpDefaultBankRequest
import transfers.api.SbpDefaultBankSuccessResponse
import transfers.api.SbpRecipientConfirmErrorResponse
import transfers.api.SbpRecipientConfirmRequest
import transfers.api.SbpRecipientConfirmSuccessResponse
import transfers.api.SbpRequestIdErrorResponse
import transfers.api.SbpRequestIdRequest
import transfers.api.SbpRequestIdSuccessResponse
import transfers.api.SbpV2ParticipantsErrorResponse
import transfers.api.SbpV2ParticipantsRequest
import transfers.api.SbpV2ParticipantsSuccessResponse

/***
 * Sbp api repository impl
 */
class SbpTransferApiRepositoryImpl(
    private val getService: () -> CardApi,
    private val sbpBankRepository: SbpBankDao,
    private val prefs: AppPreferences
) : SbpTransferApiRepository {

    /**
     * Asks for the C2C push receiver list; on success it refreshes both the expiry and the stored
     * banks before returning, so the next sbpV2Participants call can read from the table.
     */
    private fun requestV2SbpParticipants(): Outcome<SbpV2ParticipantsSuccessResponse> {
        return when (val response = getService().getSbpV2Participants(
            SbpV2ParticipantsRequest(
                scenario = ParticipantsScenarioType.C2C_PUSH,
                role = ParticipantsRoleType.RECEIVER
            )
        )
        ) {
            is SbpV2ParticipantsSuccessResponse -> {
                // If the response carries no expired value, the previously stored expiry is kept.
                response.expired?.let { saveExpiry(it) }
                // Only each participant's id and name are kept in the table.
                cacheSbpBanks(response.items.map { SbpBankEntity(it.bankId, it.bankName) })
                Outcome.Success(response)
            }
            is SbpV2ParticipantsErrorResponse -> {
                // Retries through this same method, so a successful retry also refreshes the
                // cache.
                retryAfterDelay(
                    response = Outcome.Failure(TransferErrorMapper.toFailure(response.error)),
                    retryBlock = ::requestV2SbpParticipants
                )
            }
            else -> Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * Returns the given failure unchanged unless its error is a RuleFailure with a non-null
     * retryAfter; then it sleeps that long on the calling thread and returns whatever the repeated
     * call gives, and that call applies this same rule to its own failure.
     */
    private fun <T> retryAfterDelay(
        response: Outcome.Failure,
        retryBlock: () -> Outcome<T>,
    ): Outcome<T> {
        var result: Outcome<T> = response
        (response.error as? RuleFailure)?.retryAfter?.let { delay ->
            SleepUtils.sleep(delay)
            result = retryBlock()
        }
        return result
    }

    /**
     * Stores the earlier of the server expiry and now plus seven days, in epoch millis: a server
     * date thirty days ahead is cut to seven days, while one two days ahead is kept. A string not
     * in RFC 1123 form makes parse throw.
     */
    private fun saveExpiry(expired: String) {
        val fromServer = LocalDateTime
            .parse(expired, DateTimeFormatter.RFC_1123_DATE_TIME)
        val minimal = LocalDateTime.now(ZoneOffset.UTC).plusDays(7)
        val expiredAt = when {
            fromServer.isBefore(minimal) -> fromServer
            else -> minimal
        }
        // Both date-times are UTC wall time, so the stored millis match System.currentTimeMillis
        // whatever the device zone.
        prefs.sbpBanksCacheExpiresPreference().value = expiredAt.toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    /**
     * Clearing before inserting leaves the table holding exactly the latest list; an empty list
     * leaves it empty.
     */
    private fun cacheSbpBanks(sbpBanks: List<SbpBankEntity>) {
        sbpBankRepository.run {
            deleteAll()
            insertAll(sbpBanks)
        }
    }

    /**
     * first step in sbp transfer (get requet id)
     */
    override fun sbpRequestId(): Outcome<SbpRequestIdSuccessResponse> = execute {
        // Any response other than the two known types becomes a TechnicalFailure.
        when (val response = getService().getSbpRequestId(SbpRequestIdRequest())) {
            is SbpRequestIdSuccessResponse -> Outcome.Success(response)
            is SbpRequestIdErrorResponse -> {
                retryAfterDelay(
                    response = Outcome.Failure(TransferErrorMapper.toFailure(response.error)),
                    retryBlock = ::sbpRequestId
                )
            }
            else -> Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * set agreement for sbp payment from sbol to sbol
     */
    override fun postSbpMe2MeAgreements(
        bankId: String,
        state: AgreementStateType
    ): Outcome<PostSbpMe2MeAgreementsSuccessResponse> = execute {
        // Unlike most calls here, an error is mapped and returned without retrying.
        when (val response = getService().postSbpMe2MeAgreements(
            PostSbpMe2MeAgreementsRequest(
                bankId = bankId,
                state = state
            )
        )) {
            is PostSbpMe2MeAgreementsSuccessResponse -> Outcome.Success(response)
            is PostSbpMe2MeAgreementsErrorResponse -> Outcome.Failure(
                TransferErrorMapper.toFailure(
                    response.error
                )
            )
        }
    }

    /**
     * check person data from sbol
     */
    override fun sbpRecipientConfirm(
        requestId: String,
        bankId: String,
        amount: MonetaryAmount?,
        message: String?
    ): Outcome<SbpRecipientConfirmSuccessResponse> = execute {
        when (val response = getService().confirmSbpRecipient(
            SbpRecipientConfirmRequest(
                requestId = requestId,
                bankId = bankId,
                amount = amount,
                message = message
            )
        )) {
            is SbpRecipientConfirmSuccessResponse -> Outcome.Success(response)
            is SbpRecipientConfirmErrorResponse -> {
                // The lambda captures the original arguments, so the retry sends the same request.
                retryAfterDelay(
                    response = Outcome.Failure(TransferErrorMapper.toFailure(response.error)),
                    retryBlock = { sbpRecipientConfirm(requestId, bankId, amount, message) }
                )
            }
            else -> Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * find out default sbol
     */
    override fun sbpDefaultBank(
        requestId: String,
        phone: String
    ): Outcome<SbpDefaultBankSuccessResponse> = execute {
        when (val response = getService().getSbpDefaultBank(SbpDefaultBankRequest(requestId, phone))) {
            is SbpDefaultBankSuccessResponse -> Outcome.Success(response)
            is SbpDefaultBankErrorResponse -> {
                // Same retry path as sbpRecipientConfirm, repeating the call with the same
                // requestId and phone.
                retryAfterDelay(
                    response = Outcome.Failure(TransferErrorMapper.toFailure(response.error)),
                    retryBlock = { sbpDefaultBank(requestId, phone) }
                )
            }
            else -> Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * get sbp banks list
     */
    override fun sbpV2Participants(): Outcome<SbpV2ParticipantsSuccessResponse> = execute {
        // Zero is treated as no stored expiry, so the list is fetched; a value at or before the
        // current time also means the cache is stale.
        val expired = prefs.sbpBanksCacheExpiresPreference().value
        if (expired == 0L || expired <= System.currentTimeMillis()) {
            requestV2SbpParticipants()
        } else {
            // Only the bank list is rebuilt from the table, with each entity mapped back to an
            // SbpBank by id and name.
            Outcome.Success(
                SbpV2ParticipantsSuccessResponse(
                    sbpBankRepository.getAll().map { SbpBank(it.bankId, it.bankName) }
                )
            )
        }
    }

    /**
     * @see SbpTransferApiRepository.sbpV2Participants
     */
    override fun sbpV2Participants(
        scenario: ParticipantsScenarioType,
        role: ParticipantsRoleType
    ): Outcome<SbpV2ParticipantsSuccessResponse> = execute {
        // Scenario and role come from the caller here, not the fixed C2C push receiver pair used
        // by the cached path.
        when (val response = getService().getSbpV2Participants(
            SbpV2ParticipantsRequest(
                scenario,
                role
            )
        )
        ) {
            is SbpV2ParticipantsSuccessResponse -> {
                Outcome.Success(response)
            }
            is SbpV2ParticipantsErrorResponse -> {
                // Errors are mapped without retry, and this result is never cached.
                Outcome.Failure(TransferErrorMapper.toFailure(response.error))
            }
        }
    }

    override fun getSbpMe2MeAgreements(): Outcome<GetSbpMe2MeAgreementsSuccessResponse> = execute {
        // Errors are mapped and returned directly, with no retry.
        when (val response = getService().getSbpMe2MeAgreements(Me2MeAgreementsEndpoint)) {
            is GetSbpMe2MeAgreementsSuccessResponse -> Outcome.Success(response)
            is GetSbpMe2MeAgreementsErrorResponse -> Outcome.Failure(
                TransferErrorMapper.toFailure(
                    response.error
                )
            )
        }
    }
}
