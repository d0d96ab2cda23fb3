/*
 * Implements the identification data-check effects. A finished identification may prompt a rate-me
 * dialog and then returns Idle. An INN check calls the FNS repository and maps its Outcome to an
 * action.
 */
package datacheck

import api.result.Outcome
import app.confirm.state.ConfirmInnAction
import identification.data.FnsRepository
import ru.quasano.money.rateme.RateMeLocation
import rateme.ui.RateMeController

internal class DataCheckEffectsImpl(
    private val identificationFnsRepository: FnsRepository,
    private val rateMePrefs: RateMeController
) : DataCheckEffects {

    override suspend fun onIdentificationFinished(isOnboardingInProgress: Boolean): ConfirmInnAction {
        // The rate-me prompt is shown only outside onboarding, and Idle is returned in both cases.
        if (!isOnboardingInProgress) {
            rateMePrefs.show(RateMeLocation.SUCCESS_IDENTIFICATION)
        }
        return ConfirmInnAction.Idle
    }

    override suspend fun checkRequestStatus(requestId: String): ConfirmInnAction {
        // Confirms the INN of the request; success maps to Loading, failure carries the error into
        // InnConfirmFail.
        val cancelFnsResponse = identificationFnsRepository.personifyFnsConfirmInn(requestId)
        return when (cancelFnsResponse) {
            is Outcome.Success -> ConfirmInnAction.Loading
            is Outcome.Failure -> ConfirmInnAction.InnConfirmFail(cancelFnsResponse.error)
        }
    }
}
