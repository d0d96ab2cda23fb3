/*
 * Reducer for the questionnaire screen: from the current view state and an action it returns an
 * Out with the next state and suspend blocks, added through input, that each yield a further
 * QuestionnaireAction. Empty ignores the action and waits on source, while Content branches on the
 * action, rendering through showState and calling the interactor.
 */
package ru.quasano.money.milanor.questionnaires.coordinator.impl

import questionnaire.logic.QuestionnaireStore
import app.milanor.questionnaire.QuestionnaireAction
import app.milanor.questionnaire.QuestionnaireHolder
import app.milanor.questionnaire.QuestionnaireViewState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * Holds only val references, so each call's result depends on its two arguments, and side effects
 * stay inside the returned blocks.
 */
internal class QuestionnaireCoordinatorBusinessLogic(
    private val showState: suspend (QuestionnaireViewState) -> QuestionnaireAction,
    private val showEffect: suspend (QuestionnaireHolder) -> Unit,
    private val source: suspend () -> QuestionnaireAction,
    private val interactor: QuestionnaireStore
) : (QuestionnaireViewState, QuestionnaireAction) -> Out<QuestionnaireViewState, QuestionnaireAction> {

    override fun invoke(
        state: QuestionnaireViewState,
        action: QuestionnaireAction
    ): Out<QuestionnaireViewState, QuestionnaireAction> {
        return when (state) {
            is QuestionnaireViewState.Empty -> {
                // In Empty, every action is dropped: the state is kept and the next action comes
                // from source.
                Out.skip(state, source)
            }
            is QuestionnaireViewState.Content -> {
                this.handleContent(state, action)
            }
        }
    }

    // showState receives the builder's (new) state; interactor calls use the incoming state
    private fun handleContent(
        state: QuestionnaireViewState.Content,
        action: QuestionnaireAction
    ): Out<QuestionnaireViewState, QuestionnaireAction> {
        return when (action) {
            is QuestionnaireAction.Loading -> {
                // The state is returned unchanged, so question 3 stays 3 while the interactor is
                // asked to skip it.
                Out(state) {
                    input {
                        showState(this.state)
                    }
                    input {
                        interactor.skipQuestion(state.currentQuestionNumber)
                    }
                }
            }
            is QuestionnaireAction.CurrentQuestion -> {
                // Only the number changes, so Content at 2 with CurrentQuestion(5) is rendered as
                // Content at 5.
                Out(state.copy(currentQuestionNumber = action.currentQuestionNumber)) {
                    input {
                        showState(this.state)
                    }
                }
            }
            is QuestionnaireAction.Closed -> {
                // Closing discards all Content data, so the next action lands in the Empty branch.
                Out(QuestionnaireViewState.Empty) {
                    input {
                        showState(this.state)
                    }
                }
            }
            is QuestionnaireAction.UpdateQuestionnaire -> {
                Out(state) {
                    input(source)
                    input {
                        interactor.showQuestion(
                            state.currentQuestionNumber,
                            action.question,
                            state.questions
                        )
                    }
                }
            }
            is QuestionnaireAction.NextQuestionAfterUpdateQuestionnaire -> {
                // The returned state holds the new question list, but startQuestionnaire is given
                // the size of the incoming list.
                Out(state.copy(questions = action.questions)) {
                    input(source)
                    input {
                        interactor.startQuestionnaire(
                            state.contentId,
                            state.currentQuestionNumber,
                            state.questions.size
                        )
                    }
                }
            }
        }
    }
}
