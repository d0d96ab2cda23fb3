package app.milanor.questionnaire

import ru.quasano.money.milanor.questionnaires.domain.Question

sealed class QuestionnaireAction {

    /**
     * Singletons override toString so logs show the bare class name instead of the default
     * identity hash.
     */
    object Loading : QuestionnaireAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Closed : QuestionnaireAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * @property question актуальный вопрос анкеты
     *
     * Действие для обновления анкеты на экране
     */
    data class UpdateQuestionnaire(
        val question: Question,
    ) : QuestionnaireAction()

    /**
     * @property questions актуальные вопросы анкеты для показа
     *
     * Действие для представления следующего вопроса после обновления предыдущего
     */
    data class NextQuestionAfterUpdateQuestionnaire(
        val questions: List<Question>,
    ) : QuestionnaireAction()

    /**
     * Carries the number of the question now shown; no range check is made here.
     */
    data class CurrentQuestion(
        val currentQuestionNumber: Int,
    ) : QuestionnaireAction()
}
