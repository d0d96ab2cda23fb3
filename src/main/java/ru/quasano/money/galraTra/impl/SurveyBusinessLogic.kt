/*
 * Maps each pair of current screen state and incoming action to a next state plus a block of
 * follow-up calls, and dispatches to one handler per state variant. Request and Confirmation go to
 * Confirmation on UpdateScore. Confirmation goes to ConfirmationWithProgress on SendWithComment,
 * which submits the answer through the interactor. ConfirmationWithProgress goes to Cancel on
 * Sent. In every state, Later calls showEffect with Dismissed and keeps the state, and any action
 * a handler does not match goes to f.b with the unchanged state and source.
 */
package ru.quasano.money.galraTra.impl

import marketing.survey.PollAnswer
import ru.quasano.money.galraTra.model.PollType
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i
import survey.SurveyInteractor

// Reduces the survey screen state on each incoming action
internal class SurveyBusinessLogic(
    val showState: suspend (SurveyScreenState) -> SurveyAction,
    val showEffect: suspend (SurveyOutcome) -> Unit,
    val source: suspend () -> SurveyAction,
    val interactor: SurveyInteractor,
    val pollType: PollType
) : (SurveyScreenState, SurveyAction) -> f<SurveyScreenState, SurveyAction> {

    /**
     * With no else branch, this when compiles only while it covers every state variant, so a new
     * variant needs a branch here; Cancel is routed to handleSuccess.
     */
    override fun invoke(state: SurveyScreenState, action: SurveyAction): f<SurveyScreenState, SurveyAction> {
        return when (state) {
            is SurveyScreenState.Request -> handleRequest(state, action)
            is SurveyScreenState.Confirmation -> handleConfirmation(state, action)
            is SurveyScreenState.ConfirmationWithProgress -> handleConfirmationWithProgress(state, action)
            is SurveyScreenState.Cancel -> handleSuccess(state, action)
        }
    }

    /**
     * Only UpdateScore leaves Request: the new Confirmation keeps pollIdentifier and comment from
     * the current state and takes only the score from the action.
     */
    private fun handleRequest(
        command: SurveyScreenState.Request,
        action: SurveyAction
    ): f<SurveyScreenState, SurveyAction> = when (action) {
        is SurveyAction.UpdateScore -> f.a(
            SurveyScreenState.Confirmation(
                pollIdentifier = command.pollIdentifier,
                score = action.score,
                comment = command.comment
            )
        ) {
            // shows the new state of this transition
            f { showState(c()) }
        }
        is SurveyAction.Later -> f.a(command) {
            i { showEffect(SurveyOutcome.Dismissed) }
            f(source)
        }
        is SurveyAction.Retry -> f.a(command) {
            // This reloads the same poll by its identifier and type. The state stays Request
            // until an UpdateScore action arrives.
            f { interactor.loadPoll(command.pollIdentifier, pollType) }
            f(source)
        }
        is SurveyAction.Displayed -> f.a(command) {
            f(source)
        }
        is SurveyAction.Close -> f.a(command) {
            // Close keeps the Request state and calls loadCurrentPoll, so unlike Retry it uses
            // neither pollIdentifier nor pollType.
            f { interactor.loadCurrentPoll() }
            f(source)
        }
        else -> f.b(command, source)
    }

    /**
     * UpdateScore here replaces only the score, so scoring 3 and then 5 leaves a Confirmation with
     * score 5 and the same identifier and comment.
     */
    private fun handleConfirmation(
        command: SurveyScreenState.Confirmation,
        action: SurveyAction
    ): f<SurveyScreenState, SurveyAction> = when (action) {
        is SurveyAction.UpdateScore -> f.a(
            SurveyScreenState.Confirmation(
                pollIdentifier = command.pollIdentifier,
                score = action.score,
                comment = command.comment
            )
        ) {
            f { showState(c()) }
        }
        is SurveyAction.SendWithComment -> f.a(
            SurveyScreenState.ConfirmationWithProgress(
                score = command.score,
                comment = action.comment
            )
        ) {
            // The answer carries the comment from the action, not from command.comment. The new
            // ConfirmationWithProgress state keeps the same comment from the action.
            f {
                // The answer takes pollIdentifier and score from the Confirmation being left,
                // because the new ConfirmationWithProgress state is built without pollIdentifier.
                interactor.submitAnswer(
                    PollAnswer(
                        command.pollIdentifier,
                        command.score,
                        action.comment
                    ),
                    pollType
                )
            }
            // In this block, showState is called after submitAnswer.
            f { showState(c()) }
        }
        is SurveyAction.Close -> f.a(command) {
            f { interactor.loadCurrentPoll() }
            f(source)
        }
        is SurveyAction.Later -> f.a(command) {
            i { showEffect(SurveyOutcome.Dismissed) }
            f(source)
        }
        else -> f.b(command, source)
    }

    /**
     * Only Sent moves forward, to Cancel; UpdateScore or SendWithComment arriving in this state
     * reach the else branch and keep the state.
     */
    private fun handleConfirmationWithProgress(
        command: SurveyScreenState.ConfirmationWithProgress,
        action: SurveyAction
    ): f<SurveyScreenState, SurveyAction> = when (action) {
        is SurveyAction.Sent -> f.a(SurveyScreenState.Cancel) {
            f { showState(c()) }
        }
        is SurveyAction.Close -> f.a(command) {
            f { interactor.loadCurrentPoll() }
            f(source)
        }
        is SurveyAction.Later -> f.a(command) {
            i { showEffect(SurveyOutcome.Dismissed) }
            f(source)
        }
        else -> f.b(command, source)
    }

    /**
     * Cancel handles only Later, so any other action, Close included, reaches the else branch and
     * keeps Cancel.
     */
    private fun handleSuccess(
        command: SurveyScreenState.Cancel,
        action: SurveyAction
    ): f<SurveyScreenState, SurveyAction> = when (action) {
        is SurveyAction.Later -> f.a(command) {
            i { showEffect(SurveyOutcome.Dismissed) }
            f(source)
        }
        else -> f.b(command, source)
    }
}
