/*
 * Turns the current questionnaire screen and an incoming action into an Out that holds the next
 * screen and the suspend blocks to run next. Only UpdateContent changes the answers. SelectAnswer
 * asks the interactor for a new selection. Finish sends the ticked answer ids. Retry shows the
 * screen again, and any other action keeps the state and waits on source.
 */
package ru.quasano.money.milanor.questionnaires.questionnaire.impl

import questionnaire.interactor.QuestionnaireActions
import questionnaire.state.QuestionnaireAction
import questionnaire.state.QuestionnaireConstants
import questionnaire.state.QuestionnaireScreen
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * showState draws a screen and yields the next action from it, and source yields the next action
 * without drawing anything.
 */
internal class QuestionnaireBusinessLogic(
    private val showState: suspend (QuestionnaireScreen) -> QuestionnaireAction,
    private val showEffect: suspend (QuestionnaireConstants) -> Unit,
    private val source: suspend () -> QuestionnaireAction,
    private val interactor: QuestionnaireActions
) : (QuestionnaireScreen, QuestionnaireAction) -> Out<QuestionnaireScreen, QuestionnaireAction> {

    override fun invoke(
        state: QuestionnaireScreen,
        action: QuestionnaireAction
    ): Out<QuestionnaireScreen, QuestionnaireAction> {
        // The when has no else branch, so it compiles only while Content is the sole
        // QuestionnaireScreen subtype; a new subtype needs a branch here.
        return when (state) {
            is QuestionnaireScreen.Content -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: QuestionnaireScreen.Content,
        action: QuestionnaireAction
    ): Out<QuestionnaireScreen, QuestionnaireAction> {
        return when (action) {
            is QuestionnaireAction.SelectAnswer -> Out(state) {
                // The state is left unchanged here; the new selection takes effect only when an
                // UpdateContent action brings the answers.
                input(source)

                input {
                    // Passes the current answers and the question's multi-select flag, so the
                    // interactor works from the answers as they are now.
                    interactor.selectAnswer(action.answerId, state.answers, state.questionnaire.question.isMultiSelect)
                }
            }
            is QuestionnaireAction.Finish -> Out(state) {
                input(source)
                // Sends only the ids of ticked answers: answers a (ticked), b (not ticked) and c
                // (ticked) give [a, c].
                output {
                    interactor.sendAnswer(
                        state.contentId,
                        state.questionnaire.question.id,
                        state.answers.filter {
                            it.ticked
                        }
                            .map {
                                it.id
                            }
                    )
                }
            }
            is QuestionnaireAction.UpdateContent -> Out(state.copy(answers = action.answers)) {
                // this.state reads the receiver's state, the copy that holds the new answers,
                // rather than the state parameter, which still has the old ones.
                input {
                    showState(this.state)
                }
            }
            is QuestionnaireAction.Retry -> {
                // Draws the unchanged screen again and waits for the next action from it.
                Out(state) {
                    input {
                        showState(this.state)
                    }
                }
            }
            else -> Out.skip(state, source)
        }
    }
}
