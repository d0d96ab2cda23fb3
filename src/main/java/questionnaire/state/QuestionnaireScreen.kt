/*
 * Models the questionnaire screen state. Its only variant, Content, pairs a content id with the
 * questionnaire and its answers.
 */
package questionnaire.state

import ru.quasano.money.milanor.questionnaires.domain.Answer
import ru.quasano.money.milanor.questionnaires.domain.QuestionnaireContent

/**
 * Состояние отображения текущей анкеты.
 */
internal sealed class QuestionnaireScreen {
    data class Content(
        val contentId: String,
        val questionnaire: QuestionnaireContent,
        val answers: List<Answer>
) : QuestionnaireScreen()
}
