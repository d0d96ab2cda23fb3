package questionnaire.interactor

import questionnaire.state.QuestionnaireAction
import ru.quasano.money.milanor.questionnaires.domain.Answer

/**
 * Represents the actions related to a questionnaire.
 */
interface QuestionnaireActions {
    /**
     * Sends the answers to a questionnaire.
     *
     * @param contentId The ID of the content.
     * @param questionId The ID of the question.
     * @param answersIds The IDs of the answers selected by the user.
     */
    suspend fun sendAnswer(contentId: String, questionId: String, answersIds: List<String>)

    /**
     * Selects an answer in a questionnaire.
     *
     * @param answerId The ID of the selected answer.
     * @param answers The list of available answers.
     * @param isMultiSelect True if multiple answers can be selected, false otherwise.
     * @return The action to be taken in the questionnaire state.
     */
    suspend fun selectAnswer(
        answerId: String,
        answers: List<Answer>,
        isMultiSelect: Boolean
    ): QuestionnaireAction
}
