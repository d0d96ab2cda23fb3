/*
 * Lists the actions a questionnaire screen can receive: two carry data and three carry none.
 */
package questionnaire.state

import ru.quasano.money.milanor.questionnaires.domain.Answer

sealed class QuestionnaireAction {
    data class UpdateContent(val answers: List<Answer>) : QuestionnaireAction()

    data class SelectAnswer(val answerId: String) : QuestionnaireAction()
    object Dismiss : QuestionnaireAction() {
        /**
         * Returns the bare simple name, such as Dismiss, instead of the default class name with a
         * hash code. Finish and Retry do the same.
         */
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    object Finish : QuestionnaireAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    object Retry : QuestionnaireAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
