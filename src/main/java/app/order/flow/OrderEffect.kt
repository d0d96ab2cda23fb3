/*
 * One-off order-flow effects: unavailability with an update flag, an error with its Failure, or a
 * questionnaire launch.
 */
package app.order.flow

import api.error.Failure

sealed class OrderEffect {

    data class FunctionalUnavailable(val isUpdateAvailable: Boolean) : OrderEffect()

    data class Error(val failure: Failure) : OrderEffect()

    data class StartQuestionnaire(
        val questionnaireUrl: String,
        val issuanceId: String
    ) : OrderEffect()
}
