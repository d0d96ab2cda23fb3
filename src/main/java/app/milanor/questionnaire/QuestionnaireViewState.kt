/*
 * Models the questionnaire screen as Content, with id, title, optional subtitle, the question list
 * and current question number, or Empty, which prints as its class name.
 */
package app.milanor.questionnaire

import ru.quasano.money.milanor.questionnaires.domain.Question

sealed class QuestionnaireViewState {

    data class Content(
        val contentId: String,
        val title: String,
        val subtitle: String?,
        val questions: List<Question>,
        val currentQuestionNumber: Int,
    ) : QuestionnaireViewState()

    object Empty : QuestionnaireViewState() {
        override fun toString(): String = javaClass.simpleName
    }
}
