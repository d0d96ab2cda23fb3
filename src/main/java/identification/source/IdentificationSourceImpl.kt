package identification.source

import app.auth.IdentificationStatusSource
import identification.data.IdentificationFailure
import identification.data.ServiceRepository
import api.result.Outcome
import ru.quasano.money.auth.enrollment.GetEnrollmentResponse
import ru.quasano.money.auth.enrollment.IdentificationStatus
import webauth.state.WebAuthState

class IdentificationSourceImpl(
    private val identificationEsiaRepository: ServiceRepository,
    private val identificationStatusRepository: IdentificationStatusSource
): IdentificationSource {
    /**
     * IDENTIFIED always fails as already identified; Idle only when not reviewed and no reviewed
     * identification is in progress, otherwise personified.
     */
    private fun GetEnrollmentResponse.Success.mapEnrollment(): WebAuthState =
        when {
            identificationStatus == IdentificationStatus.IDENTIFIED -> WebAuthState.ReceivedFail(IdentificationFailure.AlreadyIdentified)
            identificationStatus != IdentificationStatus.REVIEWED && !reviewedIdentificationInProgress -> WebAuthState.Idle
            else -> WebAuthState.ReceivedFail(IdentificationFailure.Personified)
        }

    /**
     * Repository failures pass through unchanged as ReceivedFail; success carries both
     * authorization and redirect URLs.
     */
    override suspend fun getEsiaState(): WebAuthState =
        when (val result = identificationEsiaRepository.personifyEsiaGetAuthorizationUrl()) {
            is Outcome.Success -> WebAuthState.AuthorizationUrlReceivedSuccess(result.value.authorizationUrl, result.value.redirectUrl)
            is Outcome.Failure -> WebAuthState.ReceivedFail(result.error)
        }

    /**
     * A successful status response can still yield ReceivedFail through mapEnrollment.
     */
    override suspend fun getIdentificationState(): WebAuthState =
        when (val result = identificationStatusRepository.identificationStatus) {
            is Outcome.Success -> result.value.mapEnrollment()
            is Outcome.Failure -> WebAuthState.ReceivedFail(result.error)
        }
}
