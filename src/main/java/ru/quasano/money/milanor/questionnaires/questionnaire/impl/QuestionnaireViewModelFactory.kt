/*
 * Builds the questionnaire view model as a RuntimeViewModel named "Questionnaire". Its first
 * lambda creates the starting screen from the page, and its second creates the
 * QuestionnaireBusinessLogic that handles every later action.
 */
package ru.quasano.money.milanor.questionnaires.questionnaire.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import questionnaire.interactor.QuestionnaireActions
import questionnaire.state.QuestionnaireAction
import questionnaire.state.QuestionnaireConstants
import questionnaire.state.QuestionnaireScreen
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.model.QuestionnairePage
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class QuestionnaireViewModelFactory(
    private val interactor: QuestionnaireActions,
    private val questionnairePage: QuestionnairePage
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read, so the same kind of model is built whatever class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model: ViewModel = RuntimeViewModel<QuestionnaireScreen, QuestionnaireAction, QuestionnaireConstants>(
            "Questionnaire",
            {
                // Copies contentId, questionnaire and answers from the page into the first Content
                // screen, then draws it once to get the first action.
                Out(
                    QuestionnaireScreen.Content(
                        contentId = questionnairePage.contentId,
                        questionnaire = questionnairePage.questionnaire,
                        answers = questionnairePage.answers
                    )
                ) {
                    input {
                        showState(state)
                    }
                }
            },
            {
                // showState, showEffect and source come from the lambda's receiver and are passed
                // unchanged to the business logic, together with the interactor.
                QuestionnaireBusinessLogic(showState, showEffect, source, interactor)
            }
        )
        return model as T
    }

    companion object
}
