package identification.source

import webauth.state.WebAuthAction

/**
 * Source of identification states.
 */
interface IdentificationSource {
    /**
     * Method for getting identification state.
     * @return [WebAuthAction] based on the identification status.
     */
    suspend fun getIdentificationState(): WebAuthAction

    /**
     * Method for getting state with esia authorization url data.
     * @return [WebAuthAction.AuthorizationUrlReceivedSuccess] on success, otherwise [WebAuthAction.ReceivedFail].
     */
    suspend fun getEsiaState(): WebAuthAction
}
