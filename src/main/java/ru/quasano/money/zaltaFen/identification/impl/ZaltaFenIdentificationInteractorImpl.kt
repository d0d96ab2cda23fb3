/*
 * Turns identification events into ZaltaFenIdentificationAction values: extra data, failures,
 * activity result codes, address input, returned results and start-up. Calls that reach the
 * gateway go through mapResponse. There, a successful outcome becomes an action built from its
 * process field, and a failed one becomes Aborted with its error. Null inputs end as a cancelled
 * abort without any gateway call. No state is held beyond the injected gateway.
 */
package ru.quasano.money.zaltaFen.identification.impl

import android.app.Activity
import api.error.Failure
import api.error.TechnicalFailure
import app.errors.AuthGateway
import network.IdentificationRepository
import network.toSberIdIdentificationAction
import network.toSberPreIdentificationAdditionalAddress
import api.result.Outcome
import zaltafen.preidentification.SberPreIdentificationResponse
import zaltafen.preidentification.SberPreIdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import zaltafen.model.ZaltaFenResultModel

class ZaltaFenIdentificationInteractorImpl(
    private val repository: AuthGateway
) : IdentificationRepository {

    /**
     * Shared by appendAdditionalData, appendAddress and accept; initialize repeats the success
     * branch but handles failure itself.
     */
    private fun mapResponse(
        response: Outcome<SberPreIdentificationResponse>
    ): ZaltaFenIdentificationAction = when (response) {
        is Outcome.Success -> toSberIdIdentificationAction(response.value.process)
        is Outcome.Failure -> ZaltaFenIdentificationAction.Aborted(response.error)
    }

    override suspend fun appendAdditionalData(
        data: Map<String, String>?
    ): ZaltaFenIdentificationAction {
        // A null map means nothing was supplied, so this aborts as cancelled instead of calling
        // authorizeWithData.
        if (data == null) return ZaltaFenIdentificationAction.Aborted(SberPreIdentificationState.Cancelled)

        return mapResponse(repository.authorizeWithData(data))
    }

    override suspend fun handleFailure(failure: Failure): ZaltaFenIdentificationAction {
        // Only the listed state subtypes get specific actions; any other failure, including
        // unrelated Failure types, falls through to Pause.
        return when (failure) {
            is SberPreIdentificationState.Idle -> ZaltaFenIdentificationAction.NeedSupport()
            is SberPreIdentificationState.Started -> ZaltaFenIdentificationAction.Submit
            is SberPreIdentificationState.Retrying -> ZaltaFenIdentificationAction.Submit
            is SberPreIdentificationState.Expired -> ZaltaFenIdentificationAction.Cancel
            is SberPreIdentificationState.Resumed -> ZaltaFenIdentificationAction.Resume
            is SberPreIdentificationState.Blocked -> ZaltaFenIdentificationAction.Finish
            else -> ZaltaFenIdentificationAction.Pause
        }
    }

    /**
     * Besides the two standard Activity codes, 23 and 24 are matched literally; any unlisted code
     * aborts with a TechnicalFailure.
     */
    override suspend fun handleActivityResult(resultCode: Int) = when (resultCode) {
        Activity.RESULT_OK -> ZaltaFenIdentificationAction.Dismiss
        Activity.RESULT_CANCELED -> ZaltaFenIdentificationAction.Aborted(SberPreIdentificationState.Cancelled)
        23 -> ZaltaFenIdentificationAction.Dismiss
        24 -> ZaltaFenIdentificationAction.Retry
        else -> ZaltaFenIdentificationAction.Aborted(TechnicalFailure())
    }

    override suspend fun appendAddress(addressData: AppendAddressActivityResult?) = when (addressData) {
        is AppendAddressActivityResult.OpenSupport -> ZaltaFenIdentificationAction.NeedSupport(true)
        is AppendAddressActivityResult.AddressData -> mapResponse(repository.authorizeWithAddress(addressData.toSberPreIdentificationAdditionalAddress()))
        // No address result aborts as cancelled without contacting the gateway.
        null -> ZaltaFenIdentificationAction.Aborted(SberPreIdentificationState.Cancelled)
    }

    override suspend fun accept(
        result: ZaltaFenResultModel,
        savedState: String?
    ): ZaltaFenIdentificationAction {
        val returnedState = result.state
        // Both abort branches return from the function directly, so finalState can only be the
        // saved value. For example, saved "a1" and returned "a1" sends "a1" to handleAuthCallback.
        val finalState = when {
            savedState == null ->
                return ZaltaFenIdentificationAction.Aborted(TechnicalFailure())
            // A missing returned state, or one that differs from the saved
            // value, aborts.
            returnedState != savedState ->
                return ZaltaFenIdentificationAction.Aborted(TechnicalFailure())
            else -> savedState
        }
        return mapResponse(
            repository.handleAuthCallback(
                finalState,
                result.authCode,
                result.errorDescription
            )
        )
    }

    override suspend fun initialize(identificationInRegistrationProcess: Boolean) =
        when (val response = repository.init()) {
            is Outcome.Success -> toSberIdIdentificationAction(response.value.process)
            is Outcome.Failure -> {
                // On init failure, a flow running inside registration still gets Start, so the
                // error aborts only outside registration.
                if (identificationInRegistrationProcess) {
                    ZaltaFenIdentificationAction.Start
                } else {
                    ZaltaFenIdentificationAction.Aborted(response.error)
                }
            }
        }
}
