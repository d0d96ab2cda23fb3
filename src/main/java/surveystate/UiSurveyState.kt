package surveystate

import ru.quasano.money.galraTra.impl.SurveyScreenState

/**
 * What the NPS and CSI survey screens draw: the survey form with the chosen score, the comment and
 * whether the answer is being sent, or the success screen once it was sent.
 */
sealed class UiSurveyState {

    /**
     * The survey form; while [isLoading] the score and the comment can't be changed.
     */
    data class ContentLoaded(
        val score: Int,
        val comment: String?,
        val isLoading: Boolean
    ) : UiSurveyState()

    /**
     * The answer was sent.
     */
    object Success : UiSurveyState() {
        override fun toString(): String = javaClass.simpleName
    }
}

/**
 * Maps the state of the survey business logic to what the screen draws: a request or a confirmation
 * shows the form, a confirmation in progress shows it loading, and Cancel (set once the answer was
 * sent) shows the success screen.
 */
fun SurveyScreenState.toState(): UiSurveyState = when (this) {
    is SurveyScreenState.Request -> UiSurveyState.ContentLoaded(score, comment, isLoading = false)
    is SurveyScreenState.Confirmation -> UiSurveyState.ContentLoaded(score, comment, isLoading = false)
    is SurveyScreenState.ConfirmationWithProgress -> UiSurveyState.ContentLoaded(score, comment, isLoading = true)
    is SurveyScreenState.Cancel -> UiSurveyState.Success
}
