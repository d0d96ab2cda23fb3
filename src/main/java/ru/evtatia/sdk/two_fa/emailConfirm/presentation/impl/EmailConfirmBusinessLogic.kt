/*
 * Drives the email-confirmation screen as a state machine: each call takes the current state and
 * an action and returns an Out holding the next state plus the suspend blocks that produce the
 * next actions. Within those blocks, showState renders a state and returns the user's next action.
 * The interactor returns the results of session start, code validation and confirmation as further
 * actions. The flow is Init, then Content or InitialError once a session starts. Retry moves
 * Content to Confirm, which ends in Error, Content or a Dismiss effect.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.emailConfirm.ActionHandler
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmEffect
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

/**
 * showState, source and the interactor all produce EmailConfirmAction values that feed back into
 * invoke. showEffect only emits one-way effects, and analyticsLogger is optional.
 */
internal class EmailConfirmBusinessLogic(
    val showState: suspend (EmailConfirmState) -> EmailConfirmAction,
    val showEffect: suspend (EmailConfirmEffect) -> Unit,
    val source: suspend () -> EmailConfirmAction,
    val interactor: EmailConfirmInteractor,
    private val analyticsLogger: ActionHandler?
) : (EmailConfirmState, EmailConfirmAction) -> Out<EmailConfirmState, EmailConfirmAction> {

    override fun invoke(
        state: EmailConfirmState,
        action: EmailConfirmAction
    ): Out<EmailConfirmState, EmailConfirmAction> {
        // The logger sees every state and action pair before any transition, including pairs that
        // the branches below skip.
        analyticsLogger?.handle(state, action)
        // The when covers all five states with no else, so each new EmailConfirmState subtype
        // needs its own handler here.
        return when (state) {
            is EmailConfirmState.Init -> handleInitState(state, action)
            is EmailConfirmState.InitialError -> handleInitialErrorState(state, action)
            is EmailConfirmState.Content -> handleContentState(state, action)
            is EmailConfirmState.Error -> handleErrorState(state, action)
            is EmailConfirmState.Confirm -> handleConfirmState(state, action)
        }
    }

    private fun handleInitState(
        state: EmailConfirmState.Init,
        action: EmailConfirmAction
    ): Out<EmailConfirmState, EmailConfirmAction> {
        return when (action) {
            is EmailConfirmAction.SessionStartSuccess -> {
                // A fresh session always opens Content with an empty code and the confirm action
                // disabled.
                Out(
                    EmailConfirmState.Content(
                        processId = state.processId,
                        session = action.session,
                        confirmCode = "",
                        enabledConfirmAction = false
                    )
                ) {
                    // this.state is the Out's new state, so the screen renders the state just
                    // built, and its returned action becomes the next input.
                    input { showState(this.state) }
                }
            }
            is EmailConfirmAction.SessionStartFail -> {
                Out(
                    EmailConfirmState.InitialError(
                        processId = state.processId,
                        failure = action.failure
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            else -> {
                // Other actions leave the state unchanged and wait for the next action from
                // source.
                Out.skip(state, source)
            }
        }
    }

    private fun handleInitialErrorState(
        state: EmailConfirmState.InitialError,
        action: EmailConfirmAction
    ): Out<EmailConfirmState, EmailConfirmAction> {
        return when (action) {
            is EmailConfirmAction.Initial -> {
                // Initial restarts the flow: the Init state is shown and a new session is
                // requested. Its SessionStartSuccess or SessionStartFail reply is then handled by
                // handleInitState.
                Out(EmailConfirmState.Init(state.processId)) {
                    input { showState(this.state) }
                    input { interactor.startAuthSession(state.processId) }
                }
            }
            else -> {
                Out.skip(state, source)
            }
        }
    }

    private fun handleContentState(
        state: EmailConfirmState.Content,
        action: EmailConfirmAction
    ): Out<EmailConfirmState, EmailConfirmAction> {
        return when (action) {
            is EmailConfirmAction.CodeChanged -> {
                Out(state) {
                    // The interactor answers with the UpdateCode that enables the confirm action
                    // once the code has the session's length.
                    input { interactor.validateCode(action.confirmCode, state.session.codeLength) }
                    // Source is also registered as an input, so a user action can still arrive
                    // while the state stays unchanged and validation is pending.
                    input(source)
                }
            }

            is EmailConfirmAction.UpdateCode -> {
                // Only the code and the enable flag change; processId and session carry over from
                // the current Content.
                Out(state.copy(confirmCode = action.confirmCode, enabledConfirmAction = action.enableConfirmAction)) {
                    input { showState(this.state) }
                }
            }

            is EmailConfirmAction.Retry -> {
                // The typed code and the session's attemptsLeft are passed to the interactor,
                // which answers with a confirmation action handled in handleConfirmState.
                Out(EmailConfirmState.Confirm(state.processId, state.session, state.confirmCode)) {
                    input { showState(this.state) }
                    input { interactor.confirmCode(state.processId, state.confirmCode, state.session.attemptsLeft) }
                }
            }

            is EmailConfirmAction.ResendCode -> {
                Out(state) {
                    // ResendCode here only emits the ResendCodeSuccess effect and keeps the state
                    // as it was.
                    output { showEffect(EmailConfirmEffect.ResendCodeSuccess) }
                    input(source)
                }
            }

            is EmailConfirmAction.Initial -> {
                Out(EmailConfirmState.Init(state.processId)) {
                    input { showState(this.state) }
                    input { interactor.startAuthSession(state.processId) }
                }
            }

            else -> {
                Out.skip(state, source)
            }
        }
    }

    private fun handleErrorState(
        state: EmailConfirmState.Error,
        action: EmailConfirmAction
    ): Out<EmailConfirmState, EmailConfirmAction> {
        return when (action) {
            is EmailConfirmAction.CodeChanged -> {
                Out(state) {
                    input { interactor.validateCode(action.confirmCode, state.session.codeLength) }
                    input(source)
                }
            }

            is EmailConfirmAction.UpdateCode -> {
                // Editing the code in Error returns the screen to Content and drops the failure.
                // The session keeps the attemptsLeft that ConfirmFail stored, so a later Retry
                // passes that reduced count.
                Out(
                    EmailConfirmState.Content(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = action.confirmCode,
                        enabledConfirmAction = action.enableConfirmAction
                    )
                ) {
                    input { showState(this.state) }
                }
            }

            is EmailConfirmAction.ResendCode -> {
                Out(state) {
                    output { showEffect(EmailConfirmEffect.ResendCodeSuccess) }
                    input(source)
                }
            }

            is EmailConfirmAction.Initial -> {
                Out(EmailConfirmState.Init(state.processId)) {
                    input { showState(this.state) }
                    input { interactor.startAuthSession(state.processId) }
                }
            }

            else -> {
                Out.skip(state, source)
            }
        }
    }

    private fun handleConfirmState(
        state: EmailConfirmState.Confirm,
        action: EmailConfirmAction
    ): Out<EmailConfirmState, EmailConfirmAction> {
        return when (action) {
            is EmailConfirmAction.Back -> {
                // Back is handled only while confirming: it emits Dismiss and keeps the Confirm
                // state.
                Out(state) {
                    output { showEffect(EmailConfirmEffect.Dismiss) }
                    input(source)
                }
            }

            is EmailConfirmAction.ConfirmFail -> {
                // The attempt count from the failure replaces the session's count. For example, a
                // session with 3 attempts whose confirmation fails with attemptsLeft 2 becomes
                // Error holding 2, and the next Retry passes 2.
                Out(
                    EmailConfirmState.Error(
                        processId = state.processId,
                        session = state.session.copy(attemptsLeft = action.attemptsLeft),
                        confirmCode = state.confirmCode,
                        failure = action.failure
                    )
                ) {
                    input { showState(this.state) }
                }
            }

            is EmailConfirmAction.TechnicalFailure -> {
                // A technical failure returns to Content with confirm enabled, so the same code
                // can be retried without retyping. The failure itself is shown through the effect,
                // not stored in state.
                Out(
                    EmailConfirmState.Content(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = state.confirmCode,
                        enabledConfirmAction = true
                    )
                ) {
                    output { showEffect(EmailConfirmEffect.ShowFailure(action.failure)) }
                    input { showState(this.state) }
                }
            }

            else -> {
                // Actions such as CodeChanged or Retry that arrive during Confirm are ignored, and
                // the state waits on source.
                Out.skip(state, source)
            }
        }
    }
}
