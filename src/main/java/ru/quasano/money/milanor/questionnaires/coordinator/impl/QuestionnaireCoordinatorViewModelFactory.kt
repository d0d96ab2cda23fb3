/*
 * Each create call builds a new RuntimeViewModel. Its first block works out the starting state
 * from the page: Content placed at the first question with no selected answer, or Empty when there
 * is none. Its second block builds the reducer, in which analytics wraps
 * QuestionnaireCoordinatorBusinessLogic, and that logic is given the injected QuestionnaireStore.
 */
package ru.quasano.money.milanor.questionnaires.coordinator.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import questionnaire.logic.AnalyticsQuestionnaireReducer
import questionnaire.logic.QuestionnaireStore
import app.milanor.questionnaire.QuestionnaireAction
import app.milanor.questionnaire.QuestionnaireHolder
import app.milanor.questionnaire.QuestionnaireViewState
import questionnaires.hasSelectedAnswer
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.model.QuestionnaireCoordinatorPage
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f

/**
 * Factory for viewmodel questionnaire.
 *
 * @property analyticsSender analytics sender.
 * @property interactor questionnaire store.
 * @property questionnairePage current questionnaire page.
 */
class QuestionnaireCoordinatorViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val interactor: QuestionnaireStore,
    private val questionnairePage: QuestionnaireCoordinatorPage
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted. Because the cast is unchecked, a mismatched request fails
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<QuestionnaireViewState, QuestionnaireAction, QuestionnaireHolder>(
            "QuestionnaireCoordinator",
            {
                // Берём следующий возможный вопрос
                val questionWithSelectedAnswer = questionnairePage.questions.firstOrNull {
                    // Despite the variable name, this finds the first unanswered question. If the
                    // first two are answered and the rest are not, the third is picked.
                    !it.answers.hasSelectedAnswer()
                }

                // This branch is also taken when the page has no questions at all.
                if (questionWithSelectedAnswer == null) {
                    f(QuestionnaireViewState.Empty) {
                        // Show the current state and wait for the next action
                        f { this@RuntimeViewModel.b()(c()) }
                    }
                } else {
                    // indexOf gives the zero-based position, which is 2 in the example above.
                    val currentQuestionNumber = questionnairePage.questions.indexOf(
                        questionWithSelectedAnswer
                    )
                    f(
                        QuestionnaireViewState.Content(
                            questionnairePage.contentId,
                            questionnairePage.title,
                            questionnairePage.subtitle,
                            questionnairePage.questions,
                            currentQuestionNumber
                        )
                    ) {
                        f { this@RuntimeViewModel.b()(c()) }
                    }
                }
            },
            {
                // The business logic shares the interactor instance with every view model this
                // factory creates.
                AnalyticsQuestionnaireReducer(
                    analyticsSender,
                    QuestionnaireCoordinatorBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            }
        ) as T

    companion object
}
