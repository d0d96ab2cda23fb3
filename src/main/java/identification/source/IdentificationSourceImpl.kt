/*
 * Maps repository results to WebAuthAction values. getEsiaState returns the authorization and
 * redirect URLs, and getIdentificationState maps the enrollment status through mapEnrollment.
 * Every Failure passes its error unchanged into ReceivedFail.
 */
package identification.source

import app.auth.IdentificationStatusSource
import identification.data.IdentificationFailure
import identification.data.ServiceRepository
import api.result.Outcome
import ru.quasano.money.auth.enrollment.GetEnrollmentResponse
import ru.quasano.money.auth.enrollment.IdentificationStatus
import webauth.state.WebAuthAction

class IdentificationSourceImpl(
    private val identificationEsiaRepository: ServiceRepository,
    private val identificationStatusRepository: IdentificationStatusSource
): IdentificationSource {
    private fun GetEnrollmentResponse.Success.mapEnrollment(): WebAuthAction =
        when {
            // Checked first, so an identified user gets AlreadyIdentified even while a review is
            // in progress.
            identificationStatus == IdentificationStatus.IDENTIFIED -> WebAuthAction.ReceivedFail(IdentificationFailure.AlreadyIdentified)
            // Idle only when the status is not REVIEWED and no reviewed identification is pending;
            // for example, REVIEWED, or any status with a review in progress, gives Personified.
            identificationStatus != IdentificationStatus.REVIEWED && !reviewedIdentificationInProgress -> WebAuthAction.Idle
            else -> WebAuthAction.ReceivedFail(IdentificationFailure.Personified)
        }

    override suspend fun getEsiaState(): WebAuthAction =
        when (val result = identificationEsiaRepository.personifyEsiaGetAuthorizationUrl()) {
            is Outcome.Success -> WebAuthAction.AuthorizationUrlReceivedSuccess(result.value.authorizationUrl, result.value.redirectUrl)
            is Outcome.Failure -> WebAuthAction.ReceivedFail(result.error)
        }

    override suspend fun getIdentificationState(): WebAuthAction =
        when (val result = identificationStatusRepository.identificationStatus) {
            is Outcome.Success -> result.value.mapEnrollment()
            is Outcome.Failure -> WebAuthAction.ReceivedFail(result.error)
        }
}
