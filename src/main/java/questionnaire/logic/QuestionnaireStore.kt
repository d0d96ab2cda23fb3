/*
 * Suspending contract for the questionnaire steps, which are start, show a question and skip. Each
 * call returns a QuestionnaireAction for the caller to handle.
 */
package questionnaire.logic

import app.milanor.questionnaire.QuestionnaireAction
import ru.quasano.money.milanor.questionnaires.domain.Question

interface QuestionnaireStore {
    suspend fun startQuestionnaire(
        contentId: String,
        currentQuestionNumber: Int,
        totalCountQuestions: Int
    ): QuestionnaireAction

    suspend fun showQuestion(
        currentQuestionNumber: Int,
        question: Question,
        questions: List<Question>
    ): QuestionnaireAction

    suspend fun skipQuestion(
        currentQuestionNumber: Int
    ): QuestionnaireAction
}
