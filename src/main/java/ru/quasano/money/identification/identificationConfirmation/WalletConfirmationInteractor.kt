/*
 * Turns the personal data repository's Outcome result into a PrepareConfirmationAction for the
 * confirmation provider interface.
 */
package ru.quasano.money.identification.identificationConfirmation

import api.result.Outcome
import identification.data.PersonalDataRepository
import identification3.IdentificationConfirmationProvider

class WalletConfirmationInteractor(
    private val walletIdentificationRepository: PersonalDataRepository,
) : IdentificationConfirmationProvider {

    /**
     * This is a plain function, so the repository call runs on the caller's thread. A Failure
     * becomes Error with its error, and a Success becomes PersonalDataLoaded with its value.
     */
    override fun getConfirmationData(): PrepareConfirmationAction {
        return when (val result = walletIdentificationRepository.getPersonalData()) {
            is Outcome.Failure -> PrepareConfirmationAction.Error(failure = result.error)
            is Outcome.Success -> PrepareConfirmationAction.PersonalDataLoaded(confirmationDataResponse = result.value)
        }
    }
}
