/*
 * Drives the sms confirmation screen as a state machine: the class is itself a function that takes
 * the current state and an incoming action and returns an Out holding the next state plus blocks
 * that produce later actions or emit effects. invoke logs the pair, then hands it to one handler
 * per state kind, and each handler matches on the action. Session starts and code checks go
 * through interactor. Their results come back as actions such as SessionStarted or ConfirmFailed
 * and are matched again. Actions a state does not handle fall through to Out.skip with the
 * unchanged state and source.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmEffect
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

/**
 * Business logic for sms confirm screen.
 *
 * @property showState shows the given screen state and waits for the next action.
 * @property showEffect shows a one-off effect.
 * @property source action which should be executed for messages from external sources.
 * @property interactor performs the sms confirm requests.
 * @property analyticsLogger optional logger of every incoming state and action.
 */

internal class SmsConfirmBusinessLogic(
    val showState: suspend (SmsConfirmState) -> SmsConfirmAction,
    val showEffect: suspend (SmsConfirmEffect) -> Unit,
    val source: suspend () -> SmsConfirmAction,
    val interactor: SmsConfirmInteractor,
    private val analyticsLogger: SmsConfirmAnalyticsLogger?
) : (SmsConfirmState, SmsConfirmAction) -> Out<SmsConfirmState, SmsConfirmAction> {

    /**
     * Each call sees exactly one state and one action. The when below is an expression over the
     * state, so the five branches must cover every SmsConfirmState kind for it to compile.
     */
    override fun invoke(
        state: SmsConfirmState,
        action: SmsConfirmAction
    ): Out<SmsConfirmState, SmsConfirmAction> {

        // Logging happens before dispatch, so pairs that end up skipped are logged too. With a
        // null logger nothing is logged.
        analyticsLogger?.log(state, action)

        return when (state) {
            is SmsConfirmState.Init -> handleInit(state, action)
            is SmsConfirmState.InitialError -> handleInitialError(state, action)
            is SmsConfirmState.Confirm -> handleConfirm(state, action)
            is SmsConfirmState.Content -> handleContent(state, action)
            is SmsConfirmState.Error -> handleError(state, action)
        }
    }

    /**
     * Init waits for the session result. A started session opens Content with an empty code, and a
     * failed start keeps processId and the failure in InitialError.
     */
    private fun handleInit(
        state: SmsConfirmState.Init,
        action: SmsConfirmAction
    ): Out<SmsConfirmState, SmsConfirmAction> =
        when (action) {
            is SmsConfirmAction.SessionStarted -> Out(
                SmsConfirmState.Content(processId = state.processId, session = action.session, confirmCode = "")
            ) {
                // this.state is read from the block's receiver, not from the handler's old state
                // parameter.
                input { showState(this.state) }
            }
            is SmsConfirmAction.SessionStartFailed -> Out(
                SmsConfirmState.InitialError(
                    processId = state.processId,
                    failure = action.failure
                )
            ) {
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }

    /**
     * Start is the only way out of InitialError. It goes back to Init and asks interactor for a
     * new session, whose result Init then handles.
     */
    private fun handleInitialError(
        state: SmsConfirmState.InitialError,
        action: SmsConfirmAction
    ): Out<SmsConfirmState, SmsConfirmAction> =
        when (action) {
            is SmsConfirmAction.Start -> Out(
                SmsConfirmState.Init(
                    processId = state.processId
                )
            ) {
                // The Init screen is shown, and the session request runs in a separate input
                // block.
                input { showState(this.state) }
                input { interactor.startAuthSession(state.processId) }
            }
            else -> Out.skip(state, source)
        }

    /**
     * Content holds the code being typed. Only ConfirmCode moves it to Confirm, and only Start
     * moves it to Init.
     */
    private fun handleContent(
        state: SmsConfirmState.Content,
        action: SmsConfirmAction
    ): Out<SmsConfirmState, SmsConfirmAction> =
        when (action) {
            is SmsConfirmAction.CodeChanged -> Out(state) {
                // a complete code is confirmed right away, otherwise it is only stored
                input {
                    // With codeLength 6, the code "123456" yields ConfirmCode and "12345" yields
                    // UpdateCode. The state is not changed here, and the derived action is one of
                    // those handled below.
                    if (action.code.length == state.session.codeLength) {
                        SmsConfirmAction.ConfirmCode(action.code)
                    } else {
                        SmsConfirmAction.UpdateCode(action.code)
                    }
                }
                // No screen update happens here, so the next action comes from source.
                input(source)
            }
            is SmsConfirmAction.ConfirmCode -> Out(
                SmsConfirmState.Confirm(
                    processId = state.processId,
                    session = state.session,
                    confirmCode = action.code
                )
            ) {
                // Confirm carries the submitted code so the screen can show it while the check
                // runs.
                input { showState(this.state) }
                // The current attemptsLeft of the session is passed along with the code.
                input {
                    interactor.confirmCode(
                        state.processId,
                        action.code,
                        state.session.attemptsLeft
                    )
                }
            }
            is SmsConfirmAction.Start -> Out(
                SmsConfirmState.Init(processId = state.processId)
            ) {
                // Restarting drops the session and the typed code, because Init keeps only
                // processId.
                input { showState(this.state) }
                input { interactor.startAuthSession(state.processId) }
            }
            is SmsConfirmAction.UpdateCode -> Out(
                state.copy(
                    confirmCode = action.code
                )
            ) {
                // Only confirmCode changes, and the session with its codeLength is kept.
                input { showState(this.state) }
            }
            is SmsConfirmAction.Close -> Out(state) {
                // State stays as is. The effect is emitted and the next action comes from source.
                output { showEffect(SmsConfirmEffect.NavigateBack) }
                input(source)
            }
            else -> Out.skip(state, source)
        }

    /**
     * Confirm waits for the outcome of a code check. A repeated ConfirmCode sends the check again
     * without changing state.
     */
    private fun handleConfirm(
        state: SmsConfirmState.Confirm,
        action: SmsConfirmAction
    ): Out<SmsConfirmState, SmsConfirmAction> =
        when (action) {
            is SmsConfirmAction.ConfirmCode -> Out(state) {
                // Unlike the Content branch, no showState happens here, so the screen is not
                // redrawn.
                input {
                    interactor.confirmCode(
                        state.processId,
                        action.code,
                        state.session.attemptsLeft
                    )
                }
                input(source)
            }
            is SmsConfirmAction.Back -> Out(state) {
                // Back emits Complete while the state stays Confirm.
                output { showEffect(SmsConfirmEffect.Complete) }
                input(source)
            }
            is SmsConfirmAction.ConfirmFailed -> Out(
                SmsConfirmState.Error(
                    processId = state.processId,
                    session = state.session.copy(attemptsLeft = action.attemptsLeft),
                    confirmCode = "",
                    failure = action.failure
                )
            ) {
                // Entered state is Error. Its session copy takes attemptsLeft from the action, and
                // confirmCode is cleared.
                input { showState(this.state) }
            }
            is SmsConfirmAction.TechnicalFailed -> Out(
                SmsConfirmState.Content(
                    processId = state.processId,
                    session = state.session,
                    confirmCode = ""
                )
            ) {
                // A technical failure returns to Content with an empty code and unchanged
                // attemptsLeft. The failure is shown as an effect, not kept in state.
                output { showEffect(SmsConfirmEffect.ShowFailure(action.failure)) }
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }

    /**
     * Error shows a rejected code and waits for new typing, a restart or closing.
     */
    private fun handleError(
        state: SmsConfirmState.Error,
        action: SmsConfirmAction
    ): Out<SmsConfirmState, SmsConfirmAction> =
        when (action) {
            is SmsConfirmAction.CodeChanged -> Out(
                SmsConfirmState.Content(
                    processId = state.processId,
                    session = state.session,
                    confirmCode = action.code
                )
            ) {
                // Typing leaves Error at once for Content with the new code. The derived action
                // below is then one that handleContent accepts.
                input { showState(this.state) }
                // a complete code is confirmed right away, otherwise it is only stored
                input {
                    // Same length rule as in handleContent, checked against the session that
                    // carries the updated attemptsLeft.
                    if (action.code.length == state.session.codeLength) {
                        SmsConfirmAction.ConfirmCode(action.code)
                    } else {
                        SmsConfirmAction.UpdateCode(action.code)
                    }
                }
            }
            is SmsConfirmAction.Start -> Out(
                SmsConfirmState.Init(
                    processId = state.processId
                )
            ) {
                // As in the other Start branches, the session is requested again for the same
                // processId.
                input { showState(this.state) }
                input { interactor.startAuthSession(state.processId) }
            }
            is SmsConfirmAction.Close -> Out(state) {
                // As in Content, Close keeps the Error state and only emits NavigateBack.
                output { showEffect(SmsConfirmEffect.NavigateBack) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
}
