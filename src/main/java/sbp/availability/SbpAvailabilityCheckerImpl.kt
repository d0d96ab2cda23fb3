/*
 * Answers both checks through remote repositories and turns each Outcome into a RecipientAction
 * for the caller.
 */
package sbp.availability

import api.result.Outcome
import ru.quasano.money.transfers.api.model.AgreementStateType
import ru.quasano.money.transfers.api.model.RecipientAvailabilityType
import ru.quasano.money.transfers.api.model.RecipientType
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import ui.state3.RecipientAction

class SbpAvailabilityCheckerImpl(
    private val sbpTransferApiRepository: SbpTransferApiRepository,
    private val transferApiRepository: TransferApiRepository
) : SbpAvailabilityChecker {

    override suspend fun hasAvailableRecipient(): RecipientAction {
        return when (val typesResult = transferApiRepository.recipientTypeOptions()) {
            is Outcome.Success -> {
                // True only when some option is SBP and AVAILABLE; an empty list gives
                // Enabled(false).
                val hasSbpRecipient = typesResult.value.any { type ->
                    type.type == RecipientType.SBP && type.availability == RecipientAvailabilityType.AVAILABLE
                }
                RecipientAction.Enabled(hasSbpRecipient)
            }
            is Outcome.Failure -> {
                // Forwards the repository error so the caller can show it.
                RecipientAction.FailRecipientTypes(typesResult.error)
            }
        }
    }

    override suspend fun checkAgreementGranted(bankId: String): RecipientAction {
        // Posts a request to grant the agreement for bankId, then judges the state the server
        // returns.
        return when (val agreementResult = sbpTransferApiRepository.postSbpMe2MeAgreements(
            bankId = bankId,
            state = AgreementStateType.GRANTED
        )) {
            is Outcome.Success -> {
                // A response whose state is not GRANTED gives Idle, the same as a failed request,
                // so callers cannot tell the two apart.
                if (agreementResult.value.agreement.state == AgreementStateType.GRANTED) {
                    RecipientAction.Completed
                } else {
                    RecipientAction.Idle
                }
            }
            is Outcome.Failure -> {
                RecipientAction.Idle
            }
        }
    }
}
