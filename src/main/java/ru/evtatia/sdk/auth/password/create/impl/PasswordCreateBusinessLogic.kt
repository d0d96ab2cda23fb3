/*
 * Handles each action only within the Content state and returns the next step: the state copy to
 * keep, input blocks that yield the next action and output blocks for effects. isProgress is the
 * only guard against a second request, and each of the three results of setPassword clears it
 * while keeping the password typed.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the password creation screen.
 *
 * The password typed is kept in the state. Sending it marks the content as in progress until the result, which
 * opens the next registration step, shows the broken rule or shows the failure. While in progress, no second
 * request is sent.
 */
class PasswordCreateBusinessLogic(
    val showState: suspend (PasswordCreate.State) -> PasswordCreate.Action,
    val showEffect: suspend (PasswordCreate.Effect) -> Unit,
    val source: suspend () -> PasswordCreate.Action,
    val interactor: PasswordCreateInteractor,
) : (PasswordCreate.State, PasswordCreate.Action) -> Reducer<PasswordCreate.State, PasswordCreate.Action> {

    /**
     * Content is the only State subclass, so every action goes to handleContent; a new subclass
     * needs its own branch here.
     */
    override fun invoke(
        state: PasswordCreate.State,
        action: PasswordCreate.Action,
    ): Reducer<PasswordCreate.State, PasswordCreate.Action> = when (state) {
        is PasswordCreate.State.Content -> handleContent(state, action)
    }

    private fun handleContent(
        state: PasswordCreate.State.Content,
        action: PasswordCreate.Action,
    ): Reducer<PasswordCreate.State, PasswordCreate.Action> {
        val logic = this
        return when (action) {
            is PasswordCreate.Action.PasswordChanged -> step(state.copy(password = action.password)) {
                // Only the password changes, so typing while a request is out keeps isProgress
                // true; the request already sent carries the password it had.
                input { logic.showContentState(this) }
            }

            is PasswordCreate.Action.CreatePassword -> if (state.isProgress) {
                // A second CreatePassword while in progress keeps the state and only waits for the
                // next action.
                step(state) { input(source) }
            } else {
                step(state.copy(isProgress = true)) {
                    input { logic.showContentStateRefresh(this) }
                    // state is the one before the copy, but the copy changes only isProgress, so
                    // Content("abc", false) sends setPassword(processId, "abc").
                    input { interactor.setPassword(action.processId, state.password) }
                }
            }

            is PasswordCreate.Action.RegistrationSetPasswordSuccess -> step(state.copy(isProgress = false)) {
                output { logic.registrationSuccessEffect(action) }
                input { logic.showContentStateUpdate(this) }
            }

            is PasswordCreate.Action.SetPasswordFail -> step(state.copy(isProgress = false)) {
                output { logic.showErrorEffect(action) }
                input { logic.showContentStateUpdate(this) }
            }

            is PasswordCreate.Action.PasswordCreateFailure -> step(state.copy(isProgress = false)) {
                output { logic.showFailureEffect(action) }
                input { logic.showContentStateUpdate(this) }
            }
        }
    }

    private fun <S : PasswordCreate.State> step(
        state: S,
        block: f_2.a_2<S, PasswordCreate.Action>.() -> Unit,
    ): Reducer<PasswordCreate.State, PasswordCreate.Action> = f_2(state, block)
}
