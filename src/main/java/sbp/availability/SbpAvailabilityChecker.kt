package sbp.availability

import ui.state3.RecipientState

/**
 * Checks whether SBP can be used and whether a bank agreement has been granted.
 */
interface SbpAvailabilityChecker {

    suspend fun hasAvailableRecipient(): RecipientState
    suspend fun checkAgreementGranted(bankId: String): RecipientState
}
