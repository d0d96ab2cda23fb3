package cards.issuance.model

import cards.model.ApiError

/**
 * An issuance request answered with an error body; [error] says what failed.
 */
class IssuanceRequestFeatureFailedResponse(val error: ApiError) : IssuanceRequestResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssuanceRequestFeatureFailedResponse) return false
        return error == other.error
    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "IssuanceRequestFeatureFailedResponse(error=$error)"
}
