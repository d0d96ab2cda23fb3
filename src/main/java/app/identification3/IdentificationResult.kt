/*
 * Closed set of identification outcomes. Only Error carries data, a Failure; success, idle,
 * loading and content are singletons.
 */
package app.identification3

import api.error.Failure

sealed class IdentificationResult {

    object SuccessState : IdentificationResult()

    data class Error(
        val fail: Failure
    ) : IdentificationResult()

    object IdleState : IdentificationResult()

    object LoadingState : IdentificationResult()

    object ContentState : IdentificationResult()
}
