package app.identification3

import api.error.ApiFailure

sealed class IdentificationResult {

    object SuccessState : IdentificationResult()

    /**
     * Only Error carries data. The other states are singletons.
     */
    data class Error(
        val fail: ApiFailure
    ) : IdentificationResult()

    object IdleState : IdentificationResult()

    object LoadingState : IdentificationResult()

    object ContentState : IdentificationResult()
}
