/*
 * Handles each action only within the Content state and returns the next step: the state to keep,
 * input blocks that yield the next action and output blocks for effects. EnterPassword and
 * RecoverPassword share the one isProgress flag, so while either request is out the other is
 * dropped too; any of the four results clears it, whichever request was sent.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the password entry screen.
 *
 * The password typed is kept in the state. Sending it, or asking to recover it, marks the content as in progress
 * until the result, which opens the next step or shows the failure. While in progress, no second request is sent.
 */
class PasswordEnterBusinessLogic(
    val showState: suspend (PasswordEnter.State) -> PasswordEnter.Action,
    val showEffect: suspend (PasswordEnter.Effect) -> Unit,
    val source: suspend () -> PasswordEnter.Action,
    val interactor: PasswordEnterInteractor,
) : (PasswordEnter.State, PasswordEnter.Action) -> Reducer<PasswordEnter.State, PasswordEnter.Action> {

    /**
     * Content is the only State subclass; a new subclass needs its own branch here.
     */
    override fun invoke(
        state: PasswordEnter.State,
        action: PasswordEnter.Action,
    ): Reducer<PasswordEnter.State, PasswordEnter.Action> = when (state) {
        is PasswordEnter.State.Content -> handleContent(state, action)
    }

    private fun handleContent(
        state: PasswordEnter.State.Content,
        action: PasswordEnter.Action,
    ): Reducer<PasswordEnter.State, PasswordEnter.Action> {
        // Inside a step block this is the block's receiver, so the reducer is kept as logic.
        val logic = this
        return when (action) {
            is PasswordEnter.Action.PasswordChanged -> step(state.copy(password = action.password)) {
                input { ShowContentState(logic, this) }
            }

            is PasswordEnter.Action.EnterPassword -> if (state.isProgress) {
                // Already in progress: the state is kept and only the next action of the view is
                // awaited.
                step(state) { input(source) }
            } else {
                step(state.copy(isProgress = true)) {
                    input { ShowContentStateAgain(logic, this) }
                    // Reads the password from the state before the copy; the copy changes only
                    // isProgress, so it is the password shown.
                    input { interactor.enterPassword(action.processId, state.password) }
                }
            }

            is PasswordEnter.Action.RecoverPassword -> if (state.isProgress) {
                step(state) { input(source) }
            } else {
                step(state.copy(isProgress = true)) {
                    input { ShowContentStateAlt(logic, this) }
                    input { interactor.recoverPassword(action.processId) }
                }
            }

            is PasswordEnter.Action.WriteToSupport -> step(state) {
                // Not guarded by isProgress, so support can be asked for while a request is out;
                // the state is kept.
                output { SendEmailEffect(logic) }
                input(source)
            }

            is PasswordEnter.Action.PasswordEnterSuccess -> step(state.copy(isProgress = false)) {
                // The effect is built here and handed straight to showEffect.
                output { showEffect(PasswordEnter.Effect.ShowLoginNextStep(action.process)) }
                input { ShowContentStateLatest(logic, this) }
            }

            is PasswordEnter.Action.PasswordEnterFailure -> step(state.copy(isProgress = false)) {
                // The password stays in the state, so the user can send it again once isProgress
                // is false.
                output { ShowEnterFailure(logic, action) }
                input { ShowContentStateNext(logic, this) }
            }

            is PasswordEnter.Action.PasswordRecoverySuccess -> step(state.copy(isProgress = false)) {
                output { RecoverySuccessEffect(logic, action) }
                input { ShowContentStateLatest(logic, this) }
            }

            is PasswordEnter.Action.PasswordRecoveryFailure -> step(state.copy(isProgress = false)) {
                output { ShowRecoveryFailure(logic, action) }
                input { ShowContentStateNext(logic, this) }
            }
        }
    }

    private fun <S : PasswordEnter.State> step(
        state: S,
        block: f_2.a_2<S, PasswordEnter.Action>.() -> Unit,
    ): Reducer<PasswordEnter.State, PasswordEnter.Action> = f_2(state, block)
}
