/*
 * Models bill loading as idle, in-progress or failed states. Each failed state keeps the failure
 * together with the uin or form parameters that were being loaded.
 */
package showcase5

import api.error.Failure

/**
 * Loading states for bill charges and the showcase.
 */
sealed interface BillState {

    object Idle : BillState

    data class LoadingCharges(
        val uin: String
    ) : BillState

    data class LoadingShowcaseByParameters(
        val formParameters: Map<String, String>
    ) : BillState

    data class LoadingChargesFailed(
        val failure: Failure,
        val uin: String
    ) : BillState

    data class LoadingShowcaseByParametersFailed(
        val failure: Failure,
        val formParameters: Map<String, String>
    ) : BillState
}
