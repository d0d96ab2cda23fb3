/*
 * Suspending checks for an SBP recipient and a granted bank agreement.
 */
package sbp.availability

import ui.state3.RecipientAction

interface SbpAvailabilityChecker {

    suspend fun hasAvailableRecipient(): RecipientAction
    suspend fun checkAgreementGranted(bankId: String): RecipientAction
}
