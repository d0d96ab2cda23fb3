/*
 * Maps questionnaire navigation requests to QuestionnaireAction values: advance, replace an edited
 * question, or step back. Only finishing on the last question reaches the repository, and a View
 * event is sent there before Closed is returned.
 */
package ru.quasano.money.milanor.questionnaires.coordinator.impl

import milanor.api.ContentRepository
import questionnaire.logic.QuestionnaireStore
import app.milanor.questionnaire.QuestionnaireAction
import ru.quasano.money.milanor.questionnaires.domain.Question
import milanor.StoriesEvent

/**
 * Implementation of [QuestionnaireStore].
 *
 * @property repository user action repository.
 */
internal class QuestionnaireCoordinatorInteractorImpl(
    private val repository: ContentRepository
) : QuestionnaireStore {

    /**
     * Indexes are zero-based, so the last one is totalCountQuestions - 1. With 5 questions, index
     * 3 gives CurrentQuestion(4) and index 4 finishes.
     */
    override suspend fun startQuestionnaire(
        contentId: String,
        currentQuestionNumber: Int,
        totalCountQuestions: Int
    ): QuestionnaireAction =
        if (currentQuestionNumber != totalCountQuestions - 1) {
            QuestionnaireAction.CurrentQuestion(currentQuestionNumber + 1)
        } else {
            // This call is awaited first, so a failing send propagates and no Closed action is
            // produced.
            finishQuestionnaire(contentId)

            QuestionnaireAction.Closed
        }

    override suspend fun showQuestion(
        currentQuestionNumber: Int,
        question: Question,
        questions: List<Question>
    ): QuestionnaireAction {
        // The edit goes into a copy, so the caller's list is left untouched. set throws
        // IndexOutOfBoundsException for an index outside the list.
        val questionsMutable = questions.toMutableList().apply {
            set(currentQuestionNumber, question)
        }

        return QuestionnaireAction.NextQuestionAfterUpdateQuestionnaire(questionsMutable)
    }

    /**
     * There is no lower bound check, so index 0 yields CurrentQuestion(-1).
     */
    override suspend fun skipQuestion(currentQuestionNumber: Int): QuestionnaireAction =
        QuestionnaireAction.CurrentQuestion(currentQuestionNumber - 1)

    private suspend fun finishQuestionnaire(contentId: String) {
        // Отправляем пустый action
        repository.sendUserAction(contentId, StoriesEvent.View())
    }
}
