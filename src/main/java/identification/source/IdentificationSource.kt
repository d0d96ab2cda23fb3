package identification.source

import webauth.state.WebAuthState

/**
 * Source of identification states.
 */
interface IdentificationSource {
    /**
     * Method for getting identification state.
     * @return [WebAuthState] based on the identification status.
     */
    suspend fun getIdentificationState(): WebAuthState

    /**
     * Method for getting state with esia authorization url data.
     * @return [WebAuthState.AuthorizationUrlReceivedSuccess] on success, otherwise [WebAuthState.ReceivedFail].
     */
    suspend fun getEsiaState(): WebAuthState
}
