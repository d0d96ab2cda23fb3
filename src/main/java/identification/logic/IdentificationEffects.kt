package identification.logic

import app.showcase.state.ShowcaseLoadState

/**
 * Work of the FNS second-document screen; each call returns the next action of the screen.
 */
interface IdentificationEffects {

    /**
     * Loads the second-document form: [ShowcaseLoadState.SuccessLoadedShowcase] or
     * [ShowcaseLoadState.FailLoadedShowcase].
     */
    suspend fun loadIdentificationState(): ShowcaseLoadState

    /**
     * Appends the filled-in second document to the request [requestId]:
     * [ShowcaseLoadState.Initial] when it is accepted, [ShowcaseLoadState.FailSubmittedData] otherwise.
     */
    suspend fun submitData(requestId: String, fields: Map<String, String>): ShowcaseLoadState

    /**
     * Actions once the document is handed over: asks for a rating unless onboarding is in progress,
     * then [ShowcaseLoadState.Loading], which leads to the verification-in-progress screen.
     */
    suspend fun finishIdentification(isOnboardingInProgress: Boolean): ShowcaseLoadState
}
