package datacheck

import api.result.Outcome
import app.confirm.state.ConfirmInnState
import identification.data.FnsRepository
import ru.quasano.money.rateme.RateMeLocation
import rateme.ui.RateMeController

internal class DataCheckEffectsImpl(
    private val identificationFnsRepository: FnsRepository,
    private val rateMePrefs: RateMeController
) : DataCheckEffects {

    override suspend fun onIdentificationFinished(isOnboardingInProgress: Boolean): ConfirmInnState {
        // The rate-me prompt is skipped while onboarding is in progress; the result is Idle either
        // way.
        if (!isOnboardingInProgress) {
            rateMePrefs.show(RateMeLocation.SUCCESS_IDENTIFICATION)
        }
        return ConfirmInnState.Idle
    }

    override suspend fun checkRequestStatus(requestId: String): ConfirmInnState {
        // Confirms the INN of the request; success maps to Loading, failure carries the error into
        // InnConfirmFail.
        val cancelFnsResponse = identificationFnsRepository.personifyFnsConfirmInn(requestId)
        return when (cancelFnsResponse) {
            is Outcome.Success -> ConfirmInnState.Loading
            is Outcome.Failure -> ConfirmInnState.InnConfirmFail(cancelFnsResponse.error)
        }
    }
}
