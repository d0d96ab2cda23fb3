package identification.logic

import app.showcase.state.ShowcaseViewAction

/**
 * Work of the FNS second-document screen; each call returns the next action of the screen.
 */
interface IdentificationEffects {

    /**
     * Loads the second-document form: [ShowcaseViewAction.SuccessLoadedShowcase] or
     * [ShowcaseViewAction.FailLoadedShowcase].
     */
    suspend fun loadIdentificationState(): ShowcaseViewAction

    /**
     * Appends the filled-in second document to the request [requestId]:
     * [ShowcaseViewAction.Initial] when it is accepted, [ShowcaseViewAction.FailSubmittedData] otherwise.
     */
    suspend fun submitData(requestId: String, fields: Map<String, String>): ShowcaseViewAction

    /**
     * Actions once the document is handed over: asks for a rating unless onboarding is in progress,
     * then [ShowcaseViewAction.Loading], which leads to the verification-in-progress screen.
     */
    suspend fun finishIdentification(isOnboardingInProgress: Boolean): ShowcaseViewAction
}
